/*
 * Tests the sign-up screen. A new account is created on the test server with a zero balance, its
 * trimmed profile is stored in preferences, and the main screen opens. Otherwise the first failing
 * field check, or the server's refusal, is shown as a dialog. The phone-state permission is
 * granted before each test, so the flow never stops at a permission request.
 */
package com.telsarex.activity;

import android.Manifest;

import com.telsarex.AppTestSupport;
import com.telsarex.util.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignupActivityTest extends AppTestSupport {

    private SignupActivity activity;

    @Before
    public void open() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        activity = Robolectric.buildActivity(SignupActivity.class).setup().get();
    }

    private void type(String name, String email, String phone, String password) {
        activity.signupBinding.edtUsername.setText(name);
        activity.signupBinding.edtEmail.setText(email);
        activity.signupBinding.edtNumber.setText(phone);
        activity.signupBinding.edtPassword.setText(password);
        activity.signupBinding.btnSignup.performClick();
        idle();
    }

    @Test
    public void signupStoresTheUserAndOpensMain() throws Exception {
        // Every field but the password is padded with spaces, and the stored values below are
        // trimmed.
        type(" Bob ", " bob@mail.example ", " 5550199 ", "pw");
        waitUntil(activity::isFinishing);

        // The stored id must name an account the server knows, and its balance starts at 0.
        assertEquals("0", server.balanceOf(prefs().getString(Constant.USER_ID)));
        assertEquals("Bob", prefs().getString(Constant.NAME));
        assertEquals("bob@mail.example", prefs().getString(Constant.EMAIL));
        assertEquals("5550199", prefs().getString(Constant.PHONE));
        assertEquals(MainActivity.class.getName(), next(activity));
    }

    @Test
    public void formIsCheckedNameEmailPhonePasswordInOrder() {
        // Each call fixes one more field, so each message shows which check comes next; a field of
        // only spaces counts as empty.
        type(" ", "bad", "", "");
        assertEquals("Name can not be empty", dialogMessage());
        latestDialog().dismiss();
        type("Bob", "bad", "", "");
        assertEquals("Email is not valid", dialogMessage());
        latestDialog().dismiss();
        type("Bob", "bob@mail.example", " ", "");
        assertEquals("Phone number can not be empty", dialogMessage());
        latestDialog().dismiss();
        type("Bob", "bob@mail.example", "5550199", " ");
        assertEquals("Password can not be empty", dialogMessage());
    }

    @Test
    public void takenEmailShowsTheServersMsg() throws Exception {
        signUpOnServer("ann@mail.example");
        type("Ann", "ann@mail.example", "5550100", "secret");
        // The refusal text comes from the server, and the screen stays open instead of moving on.
        waitForDialog("Email is already registered");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void imgLoginOpensLogin() {
        activity.signupBinding.imgLogin.performClick();
        assertEquals(LoginActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }
}
