/*
 * Builds a bare activity holding a RecyclerView with a linear layout manager, and puts either
 * history adapter in it, filled with copies of one row. The adapter's load-more calls are counted
 * in loads. scrollTo scrolls and then drains the main looper, so layout and scroll callbacks
 * finish before any assertion. Both adapters run through the same cases in one loop.
 */
package com.telsarex.adapter;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telsarex.R;
import com.telsarex.pojo.TransactionHistoryItem.TransactionItem;
import com.telsarex.pojo.WithdrawHistoryItem.WithdrawItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The load-more rule of both history adapters, and the redeem rows' status. */
@RunWith(RobolectricTestRunner.class)
public class TransactionAdapterTest {

    private RecyclerView list;
    /**
     * Counts load-more callbacks. The first test lets both adapters add to it, so 0 there means
     * neither asked.
     */
    private int loads;

    private RecyclerView.Adapter<?> show(int rows, boolean withdraws) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        RecyclerView.Adapter<?> adapter;
        if (withdraws) {
            // Status '1' is the paid state that the last test expects to show as Success.
            WithdrawItem paid = new Gson().fromJson("{status:'1'}", WithdrawItem.class);
            WithDrawAdapter withdraw = new WithDrawAdapter(activity, new ArrayList<>(Collections.nCopies(rows, paid)), list);
            withdraw.setOnLoadMoreListener(() -> loads++);
            adapter = withdraw;
        } else {
            TransactionAdapter transaction = new TransactionAdapter(activity,
                    new ArrayList<>(Collections.nCopies(rows, new TransactionItem())), list);
            transaction.setOnLoadMoreListener(() -> loads++);
            adapter = transaction;
        }
        list.setAdapter(adapter);
        scrollTo(0);
        return adapter;
    }

    private void scrollTo(int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fewerThanThirtyRowsNeverAskForMore() {
        for (boolean withdraws : new boolean[]{false, true}) {
            show(29, withdraws);
            // 29 rows scrolled to the last one: below 30 rows no request is made, even at the end.
            scrollTo(28);
        }
        assertEquals(0, loads);
    }

    @Test
    public void thirtyRowsAskOnceAtTheEndUntilLoaded() {
        for (boolean withdraws : new boolean[]{false, true}) {
            loads = 0;
            RecyclerView.Adapter<?> adapter = show(30, withdraws);
            // Reaching the end twice without setLoaded still gives a single request. After
            // setLoaded, the next arrival at the end asks again, making 2.
            scrollTo(29);
            scrollTo(0);
            scrollTo(29);
            assertEquals(1, loads);
            if (withdraws) {
                ((WithDrawAdapter) adapter).setLoaded();
            } else {
                ((TransactionAdapter) adapter).setLoaded();
            }
            scrollTo(0);
            scrollTo(29);
            assertEquals(2, loads);
        }
    }

    @Test
    public void paidRedeemRowShowsSuccess() {
        show(1, true);
        assertEquals("Success", ((TextView) list.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
    }
}
