/*
 * Sends device-rental API calls through Volley and passes each successful parsed reply to the
 * caller's CallBack. Every method builds a JSON body string with a Common helper that is given an
 * action name, then POSTs it to CONFIG's BaseUrl plus an action query. The reply is parsed into
 * DeviceEnity with Gson. Only a code of "200" reaches callBack.run, along with a tag string that
 * says which call answered; any other code shows a warning dialog instead. Volley transport errors
 * go to Common.handlerErrorMessage. Some methods open a progress dialog and close it when the
 * reply or the error arrives.
 */
package com.weltador.jqbmanager.manager;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.weltador.jqbmanager.app.Common;
import com.weltador.jqbmanager.app.MApplication;
import com.weltador.jqbmanager.base.CallBack;
import com.weltador.jqbmanager.bean.DeviceEnity;
import com.weltador.jqbmanager.ui.CustomProgress;
import com.weltador.jqbmanager.utils.CONFIG;
import com.weltador.jqbmanager.utils.MDialogShowUitl;
import com.weltador.jqbmanager.utils.NullStringToEmptyAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class ManagerInfoMPL implements ManagerInfoModel{
    /**
     * Holds the dialog most recently opened by get_device_status_list, powerControl or getFence;
     * update_car_status and the callbacks of powerControl and getFence dismiss whatever this holds
     * when their reply arrives.
     */
    private CustomProgress mDialog;
    /**
     * Asks for devices in the given status, paged from start, and delivers the result under tag
     * "deviceList".
     */
    public void get_device_status_list(final Activity activity, final String status, final String token, final String start, final CallBack callBack) {
        try {
            // mDialog is one field shared by every method here, so this request's callbacks
            // dismiss their own local reference to the dialog they opened.
            final CustomProgress dialog = CustomProgress.show(activity, "加载中...",false, null);
            mDialog = dialog;
            dialog.show();
            String url = CONFIG.get("BaseUrl")+"?g=Api&m=Devicerent&a=deviceStatus";
            // The helper returns JSON text, and new JSONObject parses it; invalid text throws
            // JSONException before any request is queued.
            String value = Common.get_device_list_by_status("DevicerentDeviceStatus",status,token,start);
            JSONObject jsonObject = new JSONObject(value);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("getMenuList","getMenuList >>=="+response.toString());
                    Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                    DeviceEnity homeModel = gson.fromJson(String.valueOf(response), DeviceEnity.class);
                   // getCode is compared as the string "200". For example, code "200" runs the
                   // callback, while code "500" shows a warning built from the code and
                   // description, and the callback is not run.
                   if (homeModel.getCode().equals("200")){
                        callBack.run(homeModel,"deviceList");
                   }else {
                       MDialogShowUitl.showWarning(activity, homeModel.getCode(), homeModel.getDescription());
                   }
                    // The dialog is dismissed after the callback or warning, so the callback runs
                    // while the dialog is still on screen.
                    dialog.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    dialog.dismiss();
                    Common.handlerErrorMessage(activity, error);
                }
            });
            // Queuing returns at once, and both listeners run later when Volley delivers the
            // response or the error.
            MApplication.getInstance().addToRequestQueue(request);
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }


    /**
     * Fetches the position data for one device under tag "gpslist"; it opens no progress dialog,
     * so neither callback dismisses one.
     */
    public void get_lat_lon_listinfo(final Activity activity, final String device_id, final CallBack callBack) {
        try {
            Log.e("itemId_map","itemId_map   "+device_id);

            String url = CONFIG.get("BaseUrl")+"?g=Api&m=Devicerent&a=getPosition";
            String value = Common.get_lat_lon_list("DevicerentGetPosition",device_id);
            JSONObject jsonObject = new JSONObject(value);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("getMenuList","getMenuList >>=="+response.toString());
                    Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                    DeviceEnity homeModel = gson.fromJson(String.valueOf(response), DeviceEnity.class);
                   if (homeModel.getCode().equals("200")){
                       callBack.run(homeModel,"gpslist");
                   }else {
                       MDialogShowUitl.showWarning(activity, homeModel.getCode(), homeModel.getDescription());
                   }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Common.handlerErrorMessage(activity, error);
                }
            });
            MApplication.getInstance().addToRequestQueue(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes a rented device's status and delivers under tag "update"; it opens no dialog of its
     * own but dismisses mDialog in both callbacks.
     */
    public void update_car_status(final Activity activity, final String rentDeviceId, final String token, final  String deviceStatus1, final String phoneNumber, final CallBack callBack) {
        try {
            String url = CONFIG.get("BaseUrl")+"?g=Api&m=Devicerent&a=deviceStatusChange";
            // The helper takes token, phoneNumber, rentDeviceId, deviceStatus1 in that order,
            // which is not the order of this method's parameters.
            String value = Common.change_status_rent("DevicerentDeviceStatusChange",token,phoneNumber,rentDeviceId,deviceStatus1);
            JSONObject jsonObject = new JSONObject(value);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("getMenuList","getMenuList >>=="+response.toString());
                    Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                    DeviceEnity homeModel = gson.fromJson(String.valueOf(response), DeviceEnity.class);
                   if (homeModel.getCode().equals("200")){
                       callBack.run(homeModel,"update");
                   }else {
                       MDialogShowUitl.showWarning(activity, homeModel.getCode(), homeModel.getDescription());
                   }
                    mDialog.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mDialog.dismiss();
                    Common.handlerErrorMessage(activity, error);
                }
            });
            MApplication.getInstance().addToRequestQueue(request);
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * Sends a power command for the rented device and delivers under tag "powercontrol".
     */
    public void powerControl(final Activity activity, final String rentDeviceId, final String  deviceStatus1, final  String phoneNumber, final CallBack callBack) {
        try {
            mDialog = CustomProgress.show(activity, "加载中...",false, null);
            mDialog.show();
            String url = CONFIG.get("BaseUrl")+"?g=Api&m=Devicerent&a=powerControl";
            String value = Common.get_powerControl("DevicerentPowerControl",rentDeviceId,deviceStatus1,phoneNumber);
            Log.e("DevicerentPowerControl","DevicerentPowerControl >> "+value);
            JSONObject jsonObject = new JSONObject(value);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // Here the dialog is closed before parsing, so the callback or warning runs
                    // with it already gone.
                    mDialog.dismiss();
                    Log.e("getMenuList","getMenuList >>=="+response.toString());
                    Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                    DeviceEnity homeModel = gson.fromJson(String.valueOf(response), DeviceEnity.class);
                   if (homeModel.getCode().equals("200")){
                        callBack.run(homeModel,"powercontrol");
                   }else {
                       MDialogShowUitl.showWarning(activity, homeModel.getCode(), homeModel.getDescription());
                   }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mDialog.dismiss();
                    Common.handlerErrorMessage(activity, error);
                }
            });
            MApplication.getInstance().addToRequestQueue(request);
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * Requests the device's fence data under tag "getFence"; the helper receives token before
     * rentDeviceId.
     */
    public void getFence(final Activity activity, final String rentDeviceId, final String  token, final CallBack callBack) {
        try {
            mDialog = CustomProgress.show(activity, "加载中...",false, null);
            mDialog.show();
            String url = CONFIG.get("BaseUrl")+"?g=Api&m=Devicerent&a=getFence";
            String value = Common.getFence("DevicerentGetFence",token,rentDeviceId);
            Log.e("getFence","getFence  value +  "+value);
            JSONObject jsonObject = new JSONObject(value);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("getFence","getFence  JSONObject +  "+response);
                    mDialog.dismiss();
                    Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                    DeviceEnity homeModel = gson.fromJson(String.valueOf(response), DeviceEnity.class);
                   if (homeModel.getCode().equals("200")){
                        callBack.run(homeModel,"getFence");
                   }else {
                       MDialogShowUitl.showWarning(activity, homeModel.getCode(), homeModel.getDescription());
                   }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mDialog.dismiss();
                    Common.handlerErrorMessage(activity, error);
                }
            });
            MApplication.getInstance().addToRequestQueue(request);
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

}
