/*
 * Drives the main screen. Cached balances are shown at creation and later replaced by the
 * server's, and the ad unit comes from the server or, failing that, from a string resource. The
 * screen also runs the three-wheel spin with its per-wheel worth and interstitial, cashes pending
 * coins in on the thirtieth ad, and prompts for a rating every third start. Each round calls spin,
 * then close or closeAndFly: spin leaves an interstitial showing, and closing it and running the
 * view animations adds the wheel values to pending.
 */
package com.telsarex.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsarex.AppTestSupport;
import com.telsarex.R;
import com.telsarex.util.Constant;
import com.telsarex.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestSupport {

    /**
     * Worth of each wheel item, indexed by the wheel's current item. For example, item 3 is worth
     * 3, item 9 is worth 1, and every even item is worth 0.
     */
    private static final int[] WORTH = {0, 2, 0, 3, 0, 4, 0, 5, 0, 1};

    private MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The interstitial up now, found by its "Advertisement" text. */
    private static Dialog ad() {
        // Walks every dialog recorded as shown and returns only one still showing, so an
        // interstitial closed earlier is never returned; null means none is up.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            ArrayList<View> found = new ArrayList<>();
            dialog.getWindow().getDecorView().findViewsWithText(found, "Advertisement", View.FIND_VIEWS_WITH_TEXT);
            if (dialog.isShowing() && !found.isEmpty()) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void balancesShowCachedThenTheServersAndTheAdUnitIsFetched() throws Exception {
        String userId = signUpOnServer("ann@mail.example");
        addCoins(userId, "7.5", "t1");
        prefs().setInt("pending_balance", 40);
        Constant.API_AdId = null;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        final MainActivity activity = controller.get();
        // Only create has run, so these show cached values before any server reply: 0 for the main
        // balance and the stored 40 for pending.
        assertEquals("0", text(activity.mainBinding.tvMainBalance));
        assertEquals("40", text(activity.mainBinding.tvPendingBalance));
        controller.start().postCreate(null).resume().visible();
        // The ad id and the server balance both arrive asynchronously, so the test waits for both
        // rather than asserting after one idle.
        waitUntil(() -> Constant.API_AdId != null && text(activity.mainBinding.tvMainBalance).equals("7.5"));
        assertEquals("7.5", prefs().getString("current_balance"));
        assertEquals("stand-in-interstitial-" + activity.getPackageName(), Constant.API_AdId);
        assertEquals(Constant.API_AdId, ReflectionHelpers.getField(activity.interstitialAd, "adUnitId"));
        assertTrue(activity.mainBinding.adView.isShown());

        addCoins(userId, "2.5", "t2");
        // A second activity, created after more coins were added on the server, still shows 7.5,
        // so creation reads the cached balance rather than the server's.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).create().get();
        assertEquals("7.5", text(again.mainBinding.tvMainBalance));
    }

    @Test
    public void withoutTheServerTheCachedBalanceStaysAndTheBuiltInAdUnitIsUsed() throws Exception {
        prefs().setString("current_balance", "4");
        server.stop();
        final MainActivity activity = open();
        waitForDialog("Failed to retrieve data");
        waitUntil(() -> ReflectionHelpers.getField(activity.interstitialAd, "adUnitId") != null);
        // With the server unreachable, the ad unit falls back to the app's own string resource and
        // the cached 4 stays on screen.
        assertEquals(activity.getString(R.string.interstitial_ad), ReflectionHelpers.getField(activity.interstitialAd, "adUnitId"));
        assertEquals("4", text(activity.mainBinding.tvMainBalance));
    }

    private static void close() {
        clickText(ad().getWindow().getDecorView(), "Close");
    }

    private static void closeAndFly(MainActivity activity) {
        close();
        runViewAnimations(activity.mainBinding.tvWheel1, activity.mainBinding.tvWheel2,
                activity.mainBinding.tvWheel3, activity.mainBinding.tvWallet);
    }

    /** Spins until the wheels stop and the interstitial shows. */
    private static void spin(MainActivity activity) {
        // Pausing the choreographer stops automatic frames, so the wheels move only as idleFor
        // advances the clock and each 100 ms sample falls at a known time.
        ShadowChoreographer.setPaused(true);
        activity.mainBinding.spinNow.performClick();
        assertTrue(activity.player.isPlaying());
        // A second tap while the wheels turn must not start another spin; it only shows a wait
        // toast.
        activity.mainBinding.spinNow.performClick();
        assertEquals("Please wait", ShadowToast.getTextOfLatestToast());
        WheelView[] wheels = {activity.mainBinding.wheel1, activity.mainBinding.wheel2, activity.mainBinding.wheel3};
        String[] trail = {"", "", ""};
        // 45 steps of 100 ms give 4.5 s of clock time for the wheels to stop, appending each
        // wheel's current item at every step.
        for (int step = 0; step < 45; step++) {
            idleFor(100);
            for (int i = 0; i < 3; i++) {
                trail[i] += wheels[i].getCurrentItem();
            }
        }
        for (int i = 0; i < 3; i++) {
            int worth = WORTH[wheels[i].getCurrentItem()];
            // The trail must hold some item other than the final one, which proves the wheel
            // really turned instead of starting on its result.
            assertTrue(trail[i].replace("" + wheels[i].getCurrentItem(), "").length() > 0);
            assertEquals("" + worth, text(values(activity)[i]));
            assertEquals(activity.getResources().getIdentifier("slot_" + worth, "drawable", activity.getPackageName()),
                    shadowOf(((ImageView) wheels[i].getChildAt(1)).getDrawable()).getCreatedFromResId());
        }
        assertNotNull(ad());
        ShadowChoreographer.setPaused(false);
    }

    private static TextView[] values(MainActivity activity) {
        return new TextView[]{activity.mainBinding.tvWheel1, activity.mainBinding.tvWheel2, activity.mainBinding.tvWheel3};
    }

    @Test
    public void spinShowsEachWheelsWorthAndClosingTheAdFliesItToPending() {
        prefs().setInt("pending_balance", 7);
        MainActivity activity = open();
        // An interstitial is already showing right after opening, so it is closed before the first
        // spin.
        close();
        int pending = 7;
        Set<String> seen = new HashSet<>();
        // spins until all six worths and a nonzero worth on each wheel have come up
        for (int spins = 1; seen.size() < 9; spins++) {
            // Caps the loop below 60 spins, so a wheel that never lands on some worth fails the
            // test instead of looping forever.
            assertTrue("seen only " + seen, spins < 60);
            // Resetting the counter each round makes one spin leave it at exactly 1, whatever
            // earlier rounds did.
            prefs().setInt("adCounter", 0);
            spin(activity);
            assertEquals(1, prefs().getInt("adCounter"));
            for (int i = 0; i < 3; i++) {
                String value = text(values(activity)[i]);
                pending += Integer.parseInt(value);
                seen.add(value);
                // Nonzero values also add a per-wheel tag, so the set reaches 9 entries only with
                // the six values 0 to 5 plus three tags.
                seen.add(value.equals("0") ? "0" : "wheel " + i);
            }
            closeAndFly(activity);
            assertEquals("" + pending, text(activity.mainBinding.tvPendingBalance));
            assertEquals(pending, prefs().getInt("pending_balance"));
        }
    }

    @Test
    public void tappingTheThirtiethAdCashesPendingCoinsIn() throws Exception {
        final String userId = signUpOnServer("ann@mail.example");
        prefs().setInt("adCounter", 29);
        prefs().setInt("pending_balance", 250);
        final MainActivity activity = open();
        close();
        spin(activity);
        closeAndFly(activity);
        // Unlike a normal round, closing this ad leaves pending at 250.
        assertEquals("250", text(activity.mainBinding.tvPendingBalance));
        spin(activity);
        // Tapping the ad's own text, not Close, cashes in: the 250 pending coins become a server
        // balance of 2.5, and pending and its stored copy drop to 0.
        clickText(ad().getWindow().getDecorView(), "Advertisement");
        waitUntil(() -> text(activity.mainBinding.tvMainBalance).equals("2.5"));
        assertEquals("2.5", server.balanceOf(userId));
        assertEquals("0", text(activity.mainBinding.tvPendingBalance));
        assertEquals(0, prefs().getInt("pending_balance"));
        assertEquals(1, prefs().getInt("adCounter"));
    }

    @Test
    public void aFailedCashInKeepsThePendingCoins() throws Exception {
        signUpOnServer("ann@mail.example");
        prefs().setInt("adCounter", 29);
        prefs().setInt("pending_balance", 250);
        MainActivity activity = open();
        close();
        spin(activity);
        server.stop();
        clickText(ad().getWindow().getDecorView(), "Advertisement");
        waitForDialog("Failed to retrieve data");
        assertEquals("250", text(activity.mainBinding.tvPendingBalance));
        // Both the view and the stored value keep 250, so pending is cleared only after a
        // successful reply.
        assertEquals(250, prefs().getInt("pending_balance"));
    }

    @Test
    public void ratingShowsEveryThirdStartAndRateAndContactOpenTheirPages() {
        MainActivity activity = null;
        // Three fresh starts: no alert exists before any of them, and the third shows the rating
        // prompt and resets the stored counter to 0.
        for (int start = 0; start < 3; start++) {
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            activity = open();
        }
        AlertDialog rating = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rating.isShowing());
        assertEquals("Rate this app", shadowOf(rating).getTitle());
        assertEquals(0, prefs().getInt(Constant.SHOW_RATING));

        activity.mainBinding.rateBtn.performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                rate.getDataString());
        activity.mainBinding.contactUsBtn.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }
}
