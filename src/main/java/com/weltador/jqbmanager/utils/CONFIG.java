package com.weltador.jqbmanager.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide settings (base URL, token, saved account), kept in SharedPreferences so they survive restarts.
 */
public class CONFIG {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static String get(String key) {
        return preferences.getString(key, null);
    }

    public static String getString(String key) {
        return preferences.getString(key, "");
    }

    public static void set(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
