package com.telsarex.util;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;

import com.telsarex.api.API;

import java.nio.charset.Charset;
import java.security.KeyManagementException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Helpers shared by the screens: device info, the API clients, and the text forms the server
 * expects.
 */
public class AndroidUtils {

    /**
     * Settings that point the app at its servers. Constant.BASE_URL and AD_BASE_URL stay hidden;
     * a run sets these system properties to the server stand-in on this machine.
     */
    public static final String SERVER_URL_SETTING = "telsarex.server_url";
    public static final String AD_SERVER_URL_SETTING = "telsarex.ad_server_url";
    private static final String DEFAULT_SERVER_URL = "http://localhost:8080/";

    /**
     * Replies are handed to the main thread, where the screens update their views.
     */
    private static final Executor MAIN_THREAD = new Executor() {
        @Override
        public void execute(Runnable command) {
            // Each reply is posted to the main looper and runs later, never on the thread that got
            // it.
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    public static String getDeviceInfo(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The id part is left out when the platform gives no ANDROID_ID.
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + (deviceId == null ? "" : ", id " + deviceId);
    }

    public static API callAPI() throws NoSuchAlgorithmException, KeyManagementException {
        // The setting is read on every call, so a property set later is used by the next client.
        return createAPI(System.getProperty(SERVER_URL_SETTING, DEFAULT_SERVER_URL));
    }

    public static API callAdAPI() throws NoSuchAlgorithmException, KeyManagementException {
        // The ad setting wins. Without it the ad API uses the main server setting, then the local
        // default.
        return createAPI(System.getProperty(AD_SERVER_URL_SETTING,
                System.getProperty(SERVER_URL_SETTING, DEFAULT_SERVER_URL)));
    }

    private static API createAPI(String baseUrl) {
        // Retrofit rejects a base URL whose path does not end in "/".
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .callbackExecutor(MAIN_THREAD)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(API.class);
    }

    /**
     * Takes one of Constant's hidden byte arrays and returns its text as it stands, trimmed, so
     * the endpoint name reaches the server unread.
     */
    public static String endpointName(byte[] value) {
        // trim drops whitespace and control characters at either end, so padding in the bytes
        // never reaches the request.
        return new String(value, Charset.forName("UTF-8")).trim();
    }

    /**
     * Reads the ad server's reply: the Base64 of the interstitial's unit id.
     */
    public static String decodeString(String encoded) {
        // Bad Base64 throws IllegalArgumentException. Bytes that are not valid UTF-8 become
        // replacement characters.
        return new String(Base64.decode(encoded.trim(), Base64.DEFAULT), Charset.forName("UTF-8"));
    }

    /**
     * The lower-case hex MD5 of the text, as the add-coin request's "sig".
     */
    public static String convertPassMd5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // The mask stops a negative byte printing as ffffff.., and %02x keeps the leading
                // zero: byte 10 gives "0a". The result is always 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to occur.
            throw new IllegalStateException(e);
        }
    }
}
