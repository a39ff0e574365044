/*
 * Static wrappers over one private SharedPreferences file named "ZD". Each call looks the file up
 * by name. Writes use commit and return its result. Reads return the caller's default when the key
 * is absent.
 */
package com.caldelor.merchant.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    public static boolean putString(Context c, String key, String value) {
        SharedPreferences sp = c.getSharedPreferences("ZD", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);

        // commit writes synchronously on the calling thread and returns false if the write fails.
        return editor.commit();
    }

    public static String getString(Context c, String key) {
        // With a null default, a missing key returns null.
        return getStringOrDefault(c, key, null);
    }

    public static String getStringOrDefault(Context c, String key, String defaultValue) {
        SharedPreferences sp = c.getSharedPreferences("ZD", Context.MODE_PRIVATE);
        return sp.getString(key, defaultValue);
    }

    public static boolean putInt(Context c, String key, int value) {
        SharedPreferences sp = c.getSharedPreferences("ZD", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);

        return editor.commit();
    }

    /**
     * SharedPreferences throws ClassCastException if the key holds a value of another type.
     */
    public static int getInt(Context c, String key, int defaultValue) {
        SharedPreferences sp = c.getSharedPreferences("ZD", Context.MODE_PRIVATE);
        return sp.getInt(key, defaultValue);
    }

    public static boolean putBoolean(Context c, String key, boolean value) {
        SharedPreferences sp = c.getSharedPreferences("ZD", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);

        return editor.commit();
    }

    /**
     * Returns defaultValue when the key was never written.
     */
    public static boolean getBoolean(Context c, String key, boolean defaultValue) {
        SharedPreferences sp = c.getSharedPreferences("ZD", Context.MODE_PRIVATE);
        return sp.getBoolean(key, defaultValue);
    }
}
