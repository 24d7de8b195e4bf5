/*
 * Saved logins sit in their own "accounts" preferences file, keyed by account name with the
 * password as the value, so saving an account again overwrites its password.
 */
package com.weltador.jqbmanager.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.weltador.jqbmanager.app.MApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * The saved accounts (account to password) of the login screen, and small view helpers.
 */
public class PublicHelper {

    private static SharedPreferences accounts() {
        return MApplication.getInstance().getSharedPreferences("accounts", Context.MODE_PRIVATE);
    }

    public static HashMap getdbList() {
        Map<String, ?> all = accounts().getAll();
        // An empty store gives null and not an empty map, so callers must check for null;
        // otherwise they get a new HashMap holding the stored entries.
        return all.isEmpty() ? null : new HashMap<>(all);
    }

    public static void savedbvalueByName(String account, String pwd) {
        accounts().edit().putString(account, pwd).apply();
    }

    public static void removebvalueByName(String account) {
        accounts().edit().remove(account).apply();
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
