package com.weltador.jqbmanager.utils;

import android.app.Activity;
import android.content.Intent;

import com.weltador.jqbmanager.login.LoginActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * The server's answers as dialogs: a warning with its description and code, where 302 and 303
 * (session expired) lead back to the login screen on confirm, and a success note.
 */
public class MDialogShowUitl {

    public static void showWarning(final Activity activity, final String code, String description) {
        new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(description + "\n异常提示码: " + code)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        if ("302".equals(code) || "303".equals(code)) {
                            activity.startActivity(new Intent(activity, LoginActivity.class));
                            activity.finish();
                        }
                    }
                })
                .show();
    }

    public static void showSuccess(Activity activity, String message) {
        new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(message)
                .show();
    }
}
