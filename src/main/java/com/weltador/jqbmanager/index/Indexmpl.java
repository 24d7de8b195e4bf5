/*
 * Fetches the zone item data for the main screen. It shows a progress dialog the user cannot
 * cancel, builds a JSON body with Common.get_index_info from the stored token and Common.mVersion,
 * and POSTs it with Volley to the BaseUrl stored in CONFIG plus the Devicerent zoneItem query.
 * Gson parses the response into IndexEmity, with NullStringToEmptyAdapterFactory registered. A
 * code of "200" hands the bean to the caller's CallBack with an empty second argument, and any
 * other code shows a warning with the code and description. Network errors dismiss the dialog and
 * go to Common.handlerErrorMessage.
 */
package com.weltador.jqbmanager.index;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.weltador.jqbmanager.app.Common;
import com.weltador.jqbmanager.app.MApplication;
import com.weltador.jqbmanager.base.CallBack;
import com.weltador.jqbmanager.shared_electric_car.bean.IndexEmity;
import com.weltador.jqbmanager.ui.CustomProgress;
import com.weltador.jqbmanager.utils.CONFIG;
import com.weltador.jqbmanager.utils.MDialogShowUitl;
import com.weltador.jqbmanager.utils.NullStringToEmptyAdapterFactory;
import com.google.gson.GsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class Indexmpl implements IndexModel {
    /**
     * Shared between getMainInfo and its Volley listeners, which read the field rather than a
     * captured local. Each call replaces it, so if calls overlap, only the latest dialog can still
     * be dismissed.
     */
    private CustomProgress mDialog;

    @Override
    public void getMainInfo(Activity activity, CallBack callBack) {
        try {
            mDialog = CustomProgress.show(activity, "加载中...", false, null);
            mDialog.show();
            String loginJson = Common.get_index_info("DevicerentZoneItem",
                    CONFIG.getString("token"),  "mobile", Common.mVersion);
            JSONObject jsonObject = new JSONObject(loginJson);
            String mLoginURL = CONFIG.get("BaseUrl") + "?g=Api&m=Devicerent&a=zoneItem";
            JsonObjectRequest mJsonObjectRequest = new JsonObjectRequest( Request.Method.POST,mLoginURL, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("IndexEmity", "IndexEmity >>==" + response.toString());
                    mDialog.dismiss();
                    IndexEmity wsBean = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<IndexEmity>()).create().fromJson(String.valueOf(response), IndexEmity.class);
                    if (wsBean.getCode().equals("200")) {
                        callBack.run(wsBean, "");
                    } else {
                        MDialogShowUitl.showWarning(activity, wsBean.getCode(), wsBean.getDescription());
                    }
                }
            },new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mDialog.dismiss();
                    Common.handlerErrorMessage(activity,error);
                }
            });
                MApplication.getInstance().addToRequestQueue(mJsonObjectRequest);
        } catch (JSONException e) {
            // When the body is not valid JSON, no request is queued, so the progress dialog shown
            // above stays open.
            e.printStackTrace();
        }
    }
}
