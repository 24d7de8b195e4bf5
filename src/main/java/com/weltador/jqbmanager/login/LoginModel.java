/*
 * Contract for logging in with credentials and a push id, reporting success through a CallBack.
 */
package com.weltador.jqbmanager.login;

import android.app.Activity;

import com.weltador.jqbmanager.base.CallBack;

public interface LoginModel {
    void getLoginInfo(Activity activity, String user_name, String password, String rid, CallBack callBack);
}
