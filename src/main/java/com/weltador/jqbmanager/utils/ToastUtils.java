/*
 * Shows the message through Toast.LENGTH_SHORT, built on the given context and shown at once.
 */
package com.weltador.jqbmanager.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts.
 */
public class ToastUtils {

    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
