/*
 * Requests the menu for a zone and item with a Volley POST and shows a progress dialog while it
 * runs. A response whose code is "200" is parsed into a MenuEmity and handed to the callback's
 * getmenu(); any other code shows a warning with the code and description. Both the response path
 * and the error path dismiss the dialog.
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
import com.weltador.jqbmanager.bean.MenuEmity;
import com.weltador.jqbmanager.ui.CustomProgress;
import com.weltador.jqbmanager.utils.CONFIG;
import com.weltador.jqbmanager.utils.MDialogShowUitl;
import com.weltador.jqbmanager.utils.NullStringToEmptyAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class IndexFragmentMpl implements IndexFragmentModel {

    /**
     * Shared by the response and error listeners so either can dismiss the dialog opened for the
     * request.
     */
    private CustomProgress mDialog;


    @Override
    public void getMenuList(final Activity activity, String zoneId, String itemId, final MMenuCallBack mViewCallBack) {

        try {
            mDialog = CustomProgress.show(activity, "加载中...", false,null);
            mDialog.show();
            // The request body is built from the action name, the stored token, the client type,
            // the app version and the zone and item ids, then parsed into a JSONObject.
            final String $getData = Common.get_menu_info("DevicerentGetMenu", CONFIG.getString("token"), "mobile", Common.mVersion, zoneId, itemId);
            JSONObject mObj = new JSONObject($getData);
            String $IndexPath = CONFIG.get("BaseUrl") + "?g=Api&m=Devicerent&a=getMenu";
            Log.e("getMenuList", "getMenuList __mObj  ==>>" + mObj);
            JsonObjectRequest mMFRequest = new JsonObjectRequest(Request.Method.POST, $IndexPath, mObj, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    Log.e("getMenuList", "getMenuList >>==" + response.toString());
                    // Gson is built with the app's NullStringToEmptyAdapterFactory registered for
                    // mapping the response into MenuEmity.
                    Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create();
                    MenuEmity mTs = gson.fromJson(String.valueOf(response), MenuEmity.class);
                    // The status code is compared as a string, so only the exact text "200" counts
                    // as success.
                    if (mTs.getCode().equals("200")){
                        mViewCallBack.getmenu(mTs);
                    }else {
                        MDialogShowUitl.showWarning(activity,mTs.getCode(),mTs.getDescription());

                    }
                    // Reached in both branches, so the dialog closes whether the callback ran or a
                    // warning was shown.
                    mDialog.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    mDialog.dismiss();
                    Common.handlerErrorMessage(activity,error);

                }
            });
            // The request is queued and runs asynchronously; the listeners above run when it
            // completes.
            MApplication.getInstance().addToRequestQueue(mMFRequest);

        } catch (JSONException e) {
            e.printStackTrace();

        }
    }
}
