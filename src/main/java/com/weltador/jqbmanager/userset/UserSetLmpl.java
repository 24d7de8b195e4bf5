/*
 * Account requests sent through Volley. Each public method builds its JSON body with a Common
 * helper and hands it to post. The request URL is BaseUrl with the action as parameter a. When a
 * reply arrives, the dialog is dismissed and the JSON is parsed into PostUserSetBean. Replies with
 * code "200", or any code when allCodes is true, reach the callback with the method's tag;
 * otherwise a warning dialog shows the code and description. Network errors dismiss the dialog and
 * go to Common.handlerErrorMessage without calling the callback.
 */
package com.weltador.jqbmanager.userset;

import android.app.Activity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.weltador.jqbmanager.app.Common;
import com.weltador.jqbmanager.app.MApplication;
import com.weltador.jqbmanager.base.CallBack;
import com.weltador.jqbmanager.ui.CustomProgress;
import com.weltador.jqbmanager.utils.CONFIG;
import com.weltador.jqbmanager.utils.MDialogShowUitl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Account settings requests (m=User). Each shows a progress dialog, posts the signed body and
 * parses the reply into PostUserSetBean. Tags: logout, changePwd, getCode, changePhone.
 */
public class UserSetLmpl {

    /**
     * Shared by post and its listeners. Each reply dismisses whichever dialog this field holds at
     * that moment.
     */
    private CustomProgress mDialog;

    /**
     * Every reply reaches the callback, which handles the non-200 codes itself.
     */
    public void user_logout(Activity activity, CallBack<PostUserSetBean> callBack) {
        // Logout is the only call that passes allCodes as true.
        post(activity, "logout", Common.user_logout("UserLogout"), "logout", true, callBack);
    }

    public void user_change_password(Activity activity, String oldPwd, String newPwd, CallBack<PostUserSetBean> callBack) {
        post(activity, "changePwd", Common.user_Change_Password("UserChangePwd", oldPwd, newPwd), "changePwd", false, callBack);
    }

    public void user_get_code(Activity activity, String phone, CallBack<PostUserSetBean> callBack) {
        post(activity, "getCode", Common.user_get_code("UserGetCode", phone), "getCode", false, callBack);
    }

    public void user_change_phone(Activity activity, String phone, String code, CallBack<PostUserSetBean> callBack) {
        post(activity, "changePhone", Common.user_change_phone("UserChangePhone", phone, code), "changePhone", false, callBack);
    }

    /**
     * action selects the server endpoint and tag is handed back to the callback. In each caller
     * shown, the two are the same string.
     */
    private void post(final Activity activity, String action, String postjson, final String tag, final boolean allCodes, final CallBack<PostUserSetBean> callBack) {
        try {
            // Not cancelable, so the user waits until a reply or an error dismisses it.
            mDialog = CustomProgress.show(activity, "加载中...", false, null);
            mDialog.show();
            // For example, action changePwd gives BaseUrl + "?g=Api&m=User&a=changePwd".
            String url = CONFIG.getString("BaseUrl") + "?g=Api&m=User&a=" + action;
            // new JSONObject throws JSONException if postjson is not valid JSON. The catch below
            // only prints it, no request is queued, and the callback never runs.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(postjson), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    mDialog.dismiss();
                    // String.valueOf turns the JSONObject back into text for Gson, which ignores
                    // any fields PostUserSetBean does not declare.
                    PostUserSetBean bean = new Gson().fromJson(String.valueOf(response), PostUserSetBean.class);
                    // A reply with code "401" still reaches the callback for logout, but for
                    // changePwd it shows a warning dialog instead.
                    if (allCodes || "200".equals(bean.getCode())) {
                        callBack.run(bean, tag);
                    } else {
                        MDialogShowUitl.showWarning(activity, bean.getCode(), bean.getDescription());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mDialog.dismiss();
                    Common.handlerErrorMessage(activity, error);
                }
            });
            // The request runs on the application's shared queue, and both listeners are called on
            // the main thread.
            MApplication.getInstance().addToRequestQueue(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
