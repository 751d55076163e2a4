/*
 * Checks, under Robolectric, that the invite screen shows the stored user id as the referral code,
 * copies it to the clipboard with a toast, shares it through a plain-text send chooser, and closes
 * on the back icon. The single test runs these steps on one activity, so each click relies on the
 * screen still being open after the one before.
 */
package com.telsarex.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.telsarex.AppTestSupport;
import com.telsarex.util.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest extends AppTestSupport {

    @Test
    public void referralCodeIsShownCopiedAndShared() {
        // The id is stored before the activity is built so that the first display already carries
        // it. The same value is then checked in the view, the clipboard and the share text.
        prefs().setString(Constant.USER_ID, "1007");
        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class).setup().get();
        idle();
        assertEquals("1007", text(activity.inviteBinding.tvInvite));

        activity.inviteBinding.ivCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("1007", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Referral code copied Successfully", ShadowToast.getTextOfLatestToast());

        activity.inviteBinding.inviteFriends.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("my referral code is 1007"));

        activity.inviteBinding.ivBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
