/*
 * Drives both history screens against the in-process game server. Each paging test seeds 31
 * entries through the API and opens the screen, then checks that the first page fills 30 rows,
 * newest first. It then checks that scrolling to the end adds a loading row and that the next page
 * arrives in a new adapter, below the first page. Rows are compared as their TextViews' texts
 * joined by "|". A user with no entries must keep the empty message and no list adapter.
 */
package com.telsarex.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telsarex.AppTestSupport;
import com.telsarex.R;
import com.telsarex.util.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivitiesTest extends AppTestSupport {

    /**
     * Matches a created_date of four-digit year, two-digit month and day, then hours, minutes and
     * seconds.
     */
    private static final String DATE = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d";

    /** The texts of the row at this position, joined by "|". */
    private static String row(RecyclerView list, int position) {
        // texts puts "|" before each text, so substring(1) drops the leading one: a row showing A
        // and B gives "|A|B", then "A|B". The position must be laid out, or
        // findViewHolderForAdapterPosition returns null.
        return texts(list.findViewHolderForAdapterPosition(position).itemView).substring(1);
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return "|" + ((TextView) view).getText();
        }
        StringBuilder all = new StringBuilder();
        // The instanceof check stops at leaves that are not TextViews, which add nothing; texts
        // are collected depth-first in child order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    private static int count(RecyclerView list) {
        // A list with no adapter yet counts as 0, so waitUntil can poll before the reply arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Opens the screen, checks its first page and its first row, scrolls to the end, checks the loading row, and that page 1 comes below page 0. */
    private void pages(Class<? extends Activity> screen, String first, String last) throws Exception {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        final RecyclerView list = activity.findViewById(screen == TransactionHistoryActivity.class
                ? R.id.rec_transaction : R.id.rec_withdraw);
        // With 31 entries seeded, the first page holds 30, and the test waits for all of them.
        waitUntil(() -> count(list) == 30);
        idle();
        assertTrue(row(list, 0), row(list, 0).matches(first));
        assertEquals(View.GONE, activity.findViewById(R.id.empty_data_msg).getVisibility());

        list.scrollToPosition(29);
        idle();
        final RecyclerView.Adapter firstPage = list.getAdapter();
        // Reaching the last row adds one more row, of view type 0, the loading row, so 30 becomes
        // 31.
        assertEquals(31, count(list));
        assertEquals(0, firstPage.getItemViewType(30));
        // Advances the main-looper clock by 3100 ms so that the screen's delayed next-page request
        // can run.
        idleFor(3100);
        // The screen sets a new adapter when page 1 arrives, so the wait compares against the
        // first-page adapter by identity.
        waitUntil(() -> list.getAdapter() != firstPage);
        idle();
        // Page 0's 30 rows plus page 1's single row give 31; row 0 still matching first shows that
        // page 1 went below page 0.
        assertEquals(31, count(list));
        assertTrue(row(list, 0), row(list, 0).matches(first));
        list.scrollToPosition(30);
        idle();
        assertTrue(row(list, 30), row(list, 30).matches(last));
    }

    @Test
    public void transactionHistoryShowsRowsAndLoadsTheNextPageAtTheEnd() throws Exception {
        String userId = signUpOnServer("ann@mail.example");
        // Amounts run 1 to 31, each with its own transaction id; the newest, 31, must be row 0 and
        // amount 1 must be row 30.
        for (int i = 1; i <= 31; i++) {
            addCoins(userId, String.valueOf(i), "t" + i);
        }
        pages(TransactionHistoryActivity.class, "Task Complete\\|" + DATE + "\\|31", "Task Complete\\|" + DATE + "\\|1");
    }

    @Test
    public void redeemHistoryShowsRowsAsPendingAndLoadsTheNextPageAtTheEnd() throws Exception {
        String userId = signUpOnServer("ann@mail.example");
        for (int i = 1; i <= 31; i++) {
            HashMap<String, String> map = new HashMap<>();
            map.put(Constant.PARAM_USER_ID, userId);
            // Amounts run 101 to 131 and numbers 5551 to 55531; the rows show Pending because the
            // server returns no status of "1".
            map.put(Constant.PARAM_AMOUNT, String.valueOf(100 + i));
            map.put(Constant.PARAM_NUMBER, "555" + i);
            map.put(Constant.PARAM_METHOD, "0");
            call(Constant.URL_MAKE_REQUEST, map);
        }
        pages(WithdrawHistoryActivity.class, "55531\\|" + DATE + "\\|131\\|Pending", "5551\\|" + DATE + "\\|101\\|Pending");
    }

    @Test
    public void emptyHistoriesKeepTheMessage() throws Exception {
        signUpOnServer("ann@mail.example");
        final TransactionHistoryActivity transactions = Robolectric.buildActivity(TransactionHistoryActivity.class).setup().get();
        final WithdrawHistoryActivity withdraws = Robolectric.buildActivity(WithdrawHistoryActivity.class).setup().get();
        // Both adapters being set shows that each screen has handled its empty reply; the
        // transaction list itself still gets no adapter.
        waitUntil(() -> transactions.transactionAdapter != null && withdraws.withDrawAdapter != null);
        assertEquals(View.VISIBLE, transactions.transactionBinding.emptyDataMsg.getVisibility());
        assertEquals(View.VISIBLE, withdraws.withdrawBinding.emptyDataMsg.getVisibility());
        assertNull(transactions.transactionBinding.recTransaction.getAdapter());
    }
}
