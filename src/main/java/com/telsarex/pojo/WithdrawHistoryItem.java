/*
 * Holds one redeem-history reply: a status, a message and a list of redeem rows. Each row holds a
 * payout number, an amount, a creation date and a status, all kept as strings. The class has no
 * setters, so its fields are filled by reflection. A missing key reads null.
 */
package com.telsarex.pojo;

import java.util.List;

/**
 * One page of the redeem history, as the server sends it.
 */
public class WithdrawHistoryItem {

    private String status;
    private String msg;
    private List<WithdrawItem> data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<WithdrawItem> getData() {
        return data;
    }

    public static class WithdrawItem {

        /**
         * The number sent with the redeem request; the history test sends "555" followed by the
         * request's index and reads it back here.
         */
        private String number;
        private String amount;
        /**
         * Text in the form year-month-day hours:minutes:seconds, which the history test matches.
         */
        private String created_date;
        /**
         * "1" once paid, anything else while pending.
         */
        private String status;

        public String getNumber() {
            return number;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreated_date() {
            return created_date;
        }

        public String getStatus() {
            return status;
        }
    }
}
