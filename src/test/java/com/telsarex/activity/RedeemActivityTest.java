/*
 * Covers the redeem form. An accepted request reaches the server's withdraw history and is
 * answered by a thanks dialog that cannot be cancelled; its buttons open the store page or close
 * the screen. The form refuses a missing amount, a missing detail and amounts under 100, checked
 * in that order. The chosen payment method changes the detail hint and the error wording, and is
 * sent as its spinner index. The activity is built once per test as a field, so every helper acts
 * on the same screen.
 */
package com.telsarex.activity;

import android.app.Dialog;
import android.content.Intent;

import com.telsarex.AppTestSupport;
import com.telsarex.util.Constant;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RedeemActivityTest extends AppTestSupport {

    private final RedeemActivity activity = Robolectric.buildActivity(RedeemActivity.class).setup().get();

    private void redeem(String amount, String detail) {
        activity.redeemBinding.amount.setText(amount);
        activity.redeemBinding.detail.setText(detail);
        activity.redeemBinding.btnRedeem.performClick();
        idle();
    }

    private void select(int method) {
        activity.redeemBinding.methodSpinner.setSelection(method);
        idle();
    }

    /**
     * Reads page 0 of the user's withdraw history straight from the server and returns its first
     * row, the request just made.
     */
    private JSONObject history(String userId) throws Exception {
        HashMap<String, String> map = new HashMap<>();
        map.put(Constant.PARAM_USER_ID, userId);
        map.put(Constant.PARAM_PAGE, "0");
        return call(Constant.URL_WITHDRAW_HISTORY, map).getJSONArray("data").getJSONObject(0);
    }

    @Test
    public void redeemRequestReachesTheServerAndThanks() throws Exception {
        String userId = signUpOnServer("ann@mail.example");
        // The amount is padded with spaces while the stored row reads 100, so the activity trims
        // it.
        redeem(" 100 ", "5550100");
        // The server reply is asynchronous, so the test waits for both a showing dialog and filled
        // message text.
        waitUntil(() -> latestDialog().isShowing() && !text(activity.successDialogBinding.txtMsg).isEmpty());
        Dialog thanks = latestDialog();
        assertTrue(text(activity.successDialogBinding.txtMsg).startsWith("Redeem Request Received."));
        assertFalse(shadowOf(thanks).isCancelable());

        JSONObject row = history(userId);
        // A new request has status 0; joining number, amount and status lets one assertion cover
        // all three.
        assertEquals("5550100 100 0", row.getString("number") + " " + row.getString("amount") + " " + row.getString("status"));

        activity.successDialogBinding.btnRateUs.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), store.getDataString());
        activity.successDialogBinding.btnOk.performClick();
        assertFalse(thanks.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void formIsRefusedAmountThenDetailThenMinimum() {
        redeem(" ", "");
        assertEquals("Please Enter Amount", dialogMessage());
        latestDialog().dismiss();
        // 99 with a blank detail stops at the detail check, and 99 with a detail stops at the 100
        // minimum, so the checks run amount, detail, minimum.
        redeem("99", " ");
        assertEquals("Please Enter Paytm Number", dialogMessage());
        latestDialog().dismiss();
        redeem("99", "5550100");
        assertEquals("You can make redeem request of minimum 100$.", dialogMessage());
    }

    @Test
    public void methodSetsHintAndMessageAndIsSentAsItsIndex() throws Exception {
        select(1);
        assertEquals("Enter Paypal Address", activity.redeemBinding.detail.getHint().toString());
        redeem("150", "");
        assertEquals("Please Enter Paypal Address", dialogMessage());
        latestDialog().dismiss();
        select(0);
        assertEquals("Enter Paytm Number", activity.redeemBinding.detail.getHint().toString());
        select(2);
        assertEquals("Enter Bitcoin Address", activity.redeemBinding.detail.getHint().toString());
        redeem("150", "");
        assertEquals("Please Enter Bitcoin Address", dialogMessage());
        latestDialog().dismiss();

        String userId = signUpOnServer("ann@mail.example");
        redeem("150", "bc1addr");
        waitUntil(() -> latestDialog().isShowing() && !text(activity.successDialogBinding.txtMsg).isEmpty());
        // Index 2, the third spinner entry, is the stored method value.
        assertEquals("2", history(userId).getString("method"));
    }
}
