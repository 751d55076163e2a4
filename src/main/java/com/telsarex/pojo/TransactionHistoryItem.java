/*
 * Holds one transaction-history reply: a status, a message and a list of rows, each with a title,
 * an amount and a creation date, all kept as strings. The class has no setters, so only
 * reflection-based parsing fills its fields. Any key missing from the reply reads null.
 */
package com.telsarex.pojo;

import java.util.List;

/**
 * One page of the transaction history, as the server sends it.
 */
public class TransactionHistoryItem {

    private String status;
    private String msg;
    private List<TransactionItem> data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<TransactionItem> getData() {
        return data;
    }

    public static class TransactionItem {

        private String title;
        private String amount;
        /**
         * The history test expects this as digits in the form year-month-day
         * hours:minutes:seconds.
         */
        private String created_date;

        public String getTitle() {
            return title;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreated_date() {
            return created_date;
        }
    }
}
