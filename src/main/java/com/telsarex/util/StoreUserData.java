/*
 * Wraps one private SharedPreferences file so that screens can store strings, ints and booleans by
 * key. apply updates the values in memory at once and writes to disk later, so a read right after
 * a write sees the new value.
 */
package com.telsarex.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's preferences. An unset string reads "" and an unset int reads 0.
 */
public class StoreUserData {

    private static final String PREFS_NAME = "telsarex_prefs";
    private SharedPreferences preferences;

    public StoreUserData(Context context) {
        // The file is opened by name, so every instance made from a context of this app shares the
        // same values.
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void setInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
