/*
 * Exercises the login screen against the test server. A valid sign-in stores the returned profile
 * in preferences and moves on to the main screen, while bad form input, a wrong password or an
 * unreachable server each end in a dialog message. The phone-state permission sits between the
 * form check and the request: tests either grant it up front through the application shadow or
 * answer the activity's own request with answerPermission. A refusal shows a dialog whose positive
 * button asks again.
 */
package com.telsarex.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;

import com.telsarex.AppTestSupport;
import com.telsarex.util.AndroidUtils;
import com.telsarex.util.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTestSupport {

    private static final String PHONE_STATE = Manifest.permission.READ_PHONE_STATE;

    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Fills both fields, submits, and drains the main looper, so the validation dialog or
     * permission request caused by the click exists before the caller asserts.
     */
    private void type(LoginActivity activity, String email, String password) {
        activity.loginBinding.edtEmail.setText(email);
        activity.loginBinding.edtPassword.setText(password);
        activity.loginBinding.btnLogin.performClick();
        idle();
    }

    /**
     * Plays the system's part in a permission prompt. It checks that the last request was for
     * phone state and grants it in the shadow only for a granted answer, so later permission
     * checks agree. It then hands the result to the activity with the request's own code.
     */
    private void answerPermission(LoginActivity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(PHONE_STATE, request.requestedPermissions[0]);
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(activity).grantPermissions(PHONE_STATE);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        // Android clears this when the system answers; the test answers in its place.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        idle();
    }

    @Test
    public void loginStoresTheUserAndOpensMain() throws Exception {
        String userId = signUpOnServer("ann@mail.example");
        // Clears any stored id so the check below shows the value written by this login.
        prefs().setString(Constant.USER_ID, "");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(PHONE_STATE);
        final LoginActivity activity = open();
        // The spaces around the email are intentional: the stored email below has none, so the
        // activity trims it.
        type(activity, " ann@mail.example ", "secret");
        waitUntil(activity::isFinishing);

        assertEquals(userId, prefs().getString(Constant.USER_ID));
        assertEquals("Ann", prefs().getString(Constant.NAME));
        assertEquals("ann@mail.example", prefs().getString(Constant.EMAIL));
        assertEquals("5550100", prefs().getString(Constant.PHONE));
        assertEquals(MainActivity.class.getName(), next(activity));
    }

    @Test
    public void formIsCheckedEmailFirstThenPassword() {
        LoginActivity activity = open();
        type(activity, "not-an-email", "");
        assertEquals("Email is not valid", dialogMessage());
        latestDialog().dismiss();

        type(activity, "ann@mail.example", "");
        assertEquals("Password can not be empty", dialogMessage());
        // No permission request was made, so both failures stopped the flow at the form check.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void refusedOrFailedLoginShowsWhy() throws Exception {
        signUpOnServer("ann@mail.example");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(PHONE_STATE);
        LoginActivity activity = open();
        type(activity, "ann@mail.example", "wrong");
        waitForDialog("Invalid email or password");
        latestDialog().dismiss();

        // With the server stopped, the same valid credentials fail on the network, which gives the
        // generic retrieval message rather than the server's refusal.
        server.stop();
        type(activity, "ann@mail.example", "secret");
        waitForDialog("Failed to retrieve data");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void permissionIsAskedForAndARefusalOffersToAskAgain() throws Exception {
        signUpOnServer("ann@mail.example");
        LoginActivity activity = open();
        type(activity, "ann@mail.example", "secret");
        answerPermission(activity, PackageManager.PERMISSION_DENIED);

        Dialog refusal = latestDialog();
        assertEquals("Without phone State Permission Application may not work properly. Please allow permission",
                dialogMessage());
        ((AlertDialog) refusal).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button starts a second permission request; idling lets it be recorded so
        // answerPermission finds the new one.
        idle();
        answerPermission(activity, PackageManager.PERMISSION_GRANTED);
        waitUntil(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), next(activity));
    }

    @Test
    public void imgSignupOpensSignup() {
        LoginActivity activity = open();
        activity.loginBinding.imgSignup.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignupActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
