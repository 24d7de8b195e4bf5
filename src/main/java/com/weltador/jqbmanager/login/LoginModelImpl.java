/*
 * Checks that the account and password are not empty, then POSTs a login body built by
 * Common.login_post_info. The body includes the push registration id and Common.mVersion, and it
 * goes to the BaseUrl in CONFIG with the User login query. A progress dialog the user cannot
 * cancel covers the request. The Gson-parsed LoginEntity reaches the CallBack only when its code
 * is "200". Other codes show a warning with the code and description, and Volley errors go to
 * Common.handlerErrorMessage.
 */
package com.weltador.jqbmanager.login;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.weltador.jqbmanager.app.Common;
import com.weltador.jqbmanager.app.MApplication;
import com.weltador.jqbmanager.base.CallBack;
import com.weltador.jqbmanager.bean.LoginEntity;
import com.weltador.jqbmanager.ui.CustomProgress;
import com.weltador.jqbmanager.utils.CONFIG;
import com.weltador.jqbmanager.utils.MDialogShowUitl;
import com.weltador.jqbmanager.utils.NullStringToEmptyAdapterFactory;
import com.google.gson.GsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginModelImpl implements LoginModel {
    private CustomProgress mDialog;

    @Override
    public void getLoginInfo(Activity activity, String userName, String password,String rid, CallBack callBack) {
        try {
            // Empty input is rejected with a toast before any dialog is created, so nothing needs
            // dismissing on these early returns.
            if (userName == null || userName.equals("")) {
                Toast.makeText(activity, "请输入账号", Toast.LENGTH_SHORT).show();
                return;
            }
            if (password == null || password.equals("")) {
                Toast.makeText(activity, "请输入密码", Toast.LENGTH_SHORT).show();
                return;
            }
            mDialog = CustomProgress.show(activity, "登陆中...", false, null);
            mDialog.show();
            String loginJson = Common.login_post_info(userName, password, "UserLogin", "mobile",  rid, Common.mVersion);
            JSONObject jsonObject = new JSONObject(loginJson);
            // BaseUrl has to be in CONFIG before this call, as LoginActivity.initData arranges;
            // the query string selects the login action.
            String mLoginURL = CONFIG.get("BaseUrl") + "?g=Api&m=User&a=login";
            JsonObjectRequest mJsonObjectRequest = new JsonObjectRequest(Request.Method.POST, mLoginURL, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // The dialog is dismissed first, so it closes whether the parsed code leads to
                    // the callback or to the warning.
                    mDialog.dismiss();
                    // the response carries the session token, so its body is not logged
                    Log.e("LoginEntity", " LoginEntity received");
                    LoginEntity wsBean = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<LoginEntity>()).create().fromJson(String.valueOf(response), LoginEntity.class);
                    if (wsBean.getCode().equals("200")) {
                        callBack.run(wsBean, "");
                    } else {
                        MDialogShowUitl.showWarning(activity, wsBean.getCode(), wsBean.getDescription());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("volleyError","volleyError  " +"0");
                    mDialog.dismiss();
                    Common.handlerErrorMessage(activity, error);
                }
            });
            MApplication.getInstance().addToRequestQueue(mJsonObjectRequest);
        } catch (JSONException e) {
            // When the body is not valid JSON, the request is never queued and the progress dialog
            // shown above stays open.
            e.printStackTrace();
        }
    }
}
