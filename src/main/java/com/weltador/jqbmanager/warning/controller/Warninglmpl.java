/*
 * Fetches one page of fence alarms. It shows a blocking progress dialog, builds the JSON body
 * through Common, POSTs it with Volley to the BaseUrl endpoint and parses the reply with Gson into
 * a FenceAlarmBean. A code of "200" hands the bean to the caller's CallBack tagged "fenceAlarm".
 * Any other code shows a warning dialog, and network errors go to Common's error handler. The
 * dialog is kept in a field so the asynchronous listeners can dismiss it.
 */
package com.weltador.jqbmanager.warning.controller;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.weltador.jqbmanager.app.Common;
import com.weltador.jqbmanager.app.MApplication;
import com.weltador.jqbmanager.base.CallBack;
import com.weltador.jqbmanager.ui.CustomProgress;
import com.weltador.jqbmanager.utils.CONFIG;
import com.weltador.jqbmanager.utils.MDialogShowUitl;
import com.weltador.jqbmanager.utils.NullStringToEmptyAdapterFactory;
import com.weltador.jqbmanager.warning.bean.FenceAlarmBean;
import com.weltador.jqbmanager.warning.model.WarningModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class Warninglmpl implements WarningModel {
    private CustomProgress mDialog;
    @Override
    public void getFenceAlarm(final Activity activity, String itemid, String querytime, String page, String num, String level, String deviceid, String beginTime, String endTime, final CallBack callBack) {
        try {
            mDialog = CustomProgress.show(activity, "", false, null);
            mDialog.show();
            String test = Common.getFenceAlarm("DevicerentGetFenceAlarm", itemid, querytime, page, num, level, deviceid, beginTime, endTime);
            // Common.getFenceAlarm returns the body as a JSON string. Parsing it here is what can
            // throw the JSONException caught below, and in that case no request is queued.
            JSONObject jsonObject = new JSONObject(test);


            String url = CONFIG.get("BaseUrl") + "?g=Api&m=Devicerent&a=getFenceAlarm";
            //取网络数据
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    mDialog.dismiss();
                    Log.e("LoginEntity", " LoginEntity " + response.toString());
                    Gson gson = new GsonBuilder()
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                            .create();
                    FenceAlarmBean fenceAlarmBean = gson.fromJson(String.valueOf(response), FenceAlarmBean.class);
                    // Success is only the exact string "200". The "fenceAlarm" tag passed to run
                    // lets the caller's switch select this result.
                    if (fenceAlarmBean.getCode().equals("200")) {
                        callBack.run(fenceAlarmBean, "fenceAlarm");
                    } else {
                        MDialogShowUitl.showWarning(activity, fenceAlarmBean.getCode(), fenceAlarmBean.getDescription());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mDialog.dismiss();
                    Common.handlerErrorMessage(activity,error);
                }
            });
            // The request goes through the application's shared queue, so this method returns
            // before either listener runs.
            MApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            Common.handlerErrorMessage(activity,"请求数据异常");
        }
    }
}
