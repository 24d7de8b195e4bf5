/*
 * Builds a progress dialog in code with a spinner and a message side by side, then applies the
 * cancel settings. show returns the dialog without displaying it, so the caller must still call
 * show() on the result.
 */
package com.weltador.jqbmanager.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small progress dialog with a message, shown while a request runs.
 */
public class CustomProgress extends Dialog {

    public CustomProgress(Context context) {
        super(context);
    }

    public static CustomProgress show(Context context, String message, boolean cancelable,
                                      DialogInterface.OnCancelListener cancelListener) {
        CustomProgress dialog = new CustomProgress(context);
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER_VERTICAL);
        // These values are raw pixels, not dp, so the padding looks smaller on denser screens.
        content.setPadding(32, 32, 32, 32);
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        content.addView(text);
        dialog.setContentView(content);
        // With cancelable false, neither the back key nor an outside touch dismisses the dialog.
        // The cancel listener then fires only if cancel() is called from code.
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        return dialog;
    }
}
