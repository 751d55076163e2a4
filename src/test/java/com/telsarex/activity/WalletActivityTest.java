/*
 * Checks the wallet screen and its link with the main screen. The wallet first shows the cached
 * balance and opens redeem for a result. On return it fetches the balance from the server and
 * stores it, and its two history buttons open their screens. The main screen, coming back from the
 * wallet, shows whatever balance is stored at that moment.
 */
package com.telsarex.activity;

import android.app.Activity;
import android.content.Intent;

import com.telsarex.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest extends AppTestSupport {

    @Test
    public void walletShowsTheBalanceRefreshesItAfterRedeemAndOpensTheHistories() throws Exception {
        addCoins(signUpOnServer("ann@mail.example"), "250", "t1");
        // The cached 7 differs from the server's 250, so the first display and the refresh can be
        // told apart.
        prefs().setString("current_balance", "7");
        final WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        assertEquals("7", text(activity.walletBinding.tvBalance));

        activity.walletBinding.btnRedeem.performClick();
        ShadowActivity.IntentForResult redeem = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RedeemActivity.class.getName(), redeem.intent.getComponent().getClassName());
        assertEquals(WalletActivity.REDEEM_FLAG, redeem.requestCode);
        // Even a cancelled redeem makes the wallet fetch the balance again.
        shadowOf(activity).receiveResult(redeem.intent, Activity.RESULT_CANCELED, null);
        waitUntil(() -> "250".equals(text(activity.walletBinding.tvBalance)));
        assertEquals("250", prefs().getString("current_balance"));

        activity.walletBinding.btnTransactionHistory.performClick();
        assertEquals(TransactionHistoryActivity.class.getName(), next(activity));
        activity.walletBinding.btnRedeemHistory.performClick();
        assertEquals(WithdrawHistoryActivity.class.getName(), next(activity));
    }

    @Test
    public void mainShowsTheStoredBalanceBackFromTheWallet() throws Exception {
        signUpOnServer("ann@mail.example");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for main's own server fetch to store 0 first, so that fetch cannot overwrite the
        // 90 set next.
        waitUntil(() -> "0".equals(prefs().getString("current_balance")));
        prefs().setString("current_balance", "90");
        main.mainBinding.llWallet.performClick();
        Intent wallet = shadowOf(main).getNextStartedActivity();
        assertEquals(WalletActivity.class.getName(), wallet.getComponent().getClassName());
        shadowOf(main).receiveResult(wallet, Activity.RESULT_CANCELED, null);
        assertEquals("90", text(main.mainBinding.tvMainBalance));
    }
}
