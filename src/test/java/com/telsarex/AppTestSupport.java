package com.telsarex;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.telsarex.util.AndroidUtils;
import com.telsarex.util.Constant;
import com.telsarex.util.StoreUserData;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

import gameserver.GameServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against the game-server stand-in, started in-process on a free port with the
 * app's server settings pointing at it.
 */
public abstract class AppTestSupport {

    protected GameServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 asks for a free port, and the URL below reads the real one back from getPort.
        server = new GameServer(0);
        server.start();
        // Screens pick this up on their next call, since callAPI reads the setting every time.
        System.setProperty(AndroidUtils.SERVER_URL_SETTING, "http://localhost:" + server.getPort() + "/");
        // Every data source gets 100 ms of media with no preparation delay, so the screens' sounds
        // can prepare and complete.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    @After
    public void stopServer() {
        server.stop();
        // Clearing the setting stops one test's port leaking into the next. callAdAPI also falls
        // back to this setting.
        System.clearProperty(AndroidUtils.SERVER_URL_SETTING);
    }

    protected static StoreUserData prefs() {
        return new StoreUserData(RuntimeEnvironment.getApplication());
    }

    protected static void idle() {
        // Only posts that are due now run; delayed ones wait for idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, while replies come in from the server. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // This is five seconds of wall-clock time, since the replies come from the server's own
        // threads. The loop sleeps and never moves the looper clock.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The message of the latest dialog, "" when it has none or is closed. */
    protected static String dialogMessage() {
        Dialog dialog = latestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return "";
        }
        TextView message = dialog.findViewById(android.R.id.message);
        // A dialog without the standard message view also gives "".
        return message == null ? "" : message.getText().toString();
    }

    protected static void waitForDialog(final String message) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return message.equals(dialogMessage());
            }
        });
    }

    /** Taps the view in the tree that shows exactly this text. */
    protected static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no view shows " + text, !found.isEmpty());
        // When several views match, the first in tree order is tapped.
        found.get(0).performClick();
        // Work the click posts runs before the test goes on.
        idle();
    }

    /** The class name of the screen that this one started last. */
    protected static String next(Activity activity) {
        // Each call takes the next started intent off the queue. It throws NullPointerException
        // when nothing was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Robolectric draws no frames, so the views' legacy animations are stepped here as drawing
     * would step them, until none is left.
     */
    protected static void runViewAnimations(View... views) {
        Transformation transformation = new Transformation();
        // 100 steps of 50 ms give five seconds of looper time. An animation longer than that is
        // left unfinished.
        for (int frame = 0; frame < 100; frame++) {
            idleFor(50);
            for (View view : views) {
                Animation animation = view.getAnimation();
                if (animation != null) {
                    // Passing the current uptime moves the animation on and fires its end listener
                    // once it is over.
                    animation.getTransformation(SystemClock.uptimeMillis(), transformation);
                }
            }
        }
    }

    /** Signs a user up on the server through the app's API and stores the id as login does. */
    protected static String signUpOnServer(String email) throws Exception {
        HashMap<String, String> map = new HashMap<>();
        map.put(Constant.PARAM_NAME, "Ann");
        map.put(Constant.PARAM_EMAIL, email);
        map.put(Constant.PARAM_PASSWORD, "secret");
        map.put("phone", "5550100");
        // This throws JSONException when the reply has no data.user_id.
        String userId = call(Constant.URL_SIGNUP, map).getJSONObject("data").getString("user_id");
        prefs().setString(Constant.USER_ID, userId);
        return userId;
    }

    /** Adds coins on the server through the app's API, signed as MainActivity signs them. */
    protected static JSONObject addCoins(String userId, String amount, String tnxId) throws Exception {
        HashMap<String, String> map = new HashMap<>();
        map.put(Constant.PARAM_USER_ID, userId);
        map.put(Constant.PARAM_TNX_ID, tnxId);
        // For example, user 7 and transaction t1 sign the MD5 of "7-YOUR_SIGNATURE_KEY-t1".
        map.put(Constant.PARAM_SIG, AndroidUtils.convertPassMd5(userId + "-YOUR_SIGNATURE_KEY-" + tnxId));
        map.put(Constant.PARAM_AMOUNT, amount);
        map.put(Constant.PARAM_TITLE, "Task Complete");
        return call(Constant.URL_ADD_COIN, map);
    }

    protected static JSONObject call(byte[] endpoint, HashMap<String, String> map) throws Exception {
        // execute runs on the test thread, so the callback executor is not used. body() is null
        // for a non-2xx reply.
        return new JSONObject(AndroidUtils.callAPI().common(AndroidUtils.endpointName(endpoint), map)
                .execute().body().string());
    }
}
