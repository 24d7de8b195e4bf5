/*
 * Sends the device-rental requests to the server. Each of the five methods does the same steps. It
 * shows a progress dialog and builds a JSON body through a Common helper. It then POSTs that body
 * with Volley to the BaseUrl from CONFIG plus a query that picks the server action, and queues the
 * request on the application's shared queue. A reply with code "200" is parsed into a DeviceEnity
 * and passed to the caller's CallBack with a tag naming the request. Any other code shows a
 * warning dialog, and network errors go to Common.handlerErrorMessage.
 */
package com.weltador.jqbmanager.device;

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

public class DeviceReportMPL implements DeviceReportModel {

    /**
     * Every method replaces this field before it sends a request, and both listeners dismiss
     * whatever it holds when they run. It therefore refers to the dialog of the most recent call.
     */
    private CustomProgress mDialog;

    @Override
    public void update_device_info(final Activity activity, String OfflineUserId,
                                   String mStringDeviceSn,
                                   String mFailureTypeId,
                                   String mFailureDesc,
                                   String mImgurl,
                                   String mStringRemark,
                                   final CallBack callBack) {
        try {
            mDialog = CustomProgress.show(activity, "加载中...", false, null);
            mDialog.show();
            // The server action is chosen by the a parameter, here reportFailure. The g and m
            // parameters are the same in all five methods.
            String url = CONFIG.get("BaseUrl") + "?g=Api&m=Devicerent&a=reportFailure";
            // The helper's argument order differs from this method's parameters: the offline user
            // id goes last. Keep that order when editing either side.
            String data = Common.sendContent("DevicerentReportFailure", mStringDeviceSn, mFailureTypeId, mFailureDesc,
                    mImgurl, mStringRemark, OfflineUserId);
            // If the helper's string is not valid JSON, this constructor throws JSONException. The
            // catch below then only prints the trace, so no request is queued and the callback
            // never runs.
            JSONObject jsonObject = new JSONObject(data);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    mDialog.dismiss();

                    // Only this request registers NullStringToEmptyAdapterFactory. The other four
                    // methods parse with a plain Gson.
                    Gson gson = new GsonBuilder()
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>())
                            .create();
                    // String.valueOf turns the reply into its JSON text, and Gson parses that text
                    // into the bean.
                    DeviceEnity loginBean = gson.fromJson(String.valueOf(response), DeviceEnity.class);
                    // The status code is compared as the string "200", not as a number. Callers
                    // tell the requests apart by the tag, which is "update" here.
                    if (loginBean.getCode().equals("200")) {
                        callBack.run(loginBean, "update");
                    } else {
                        // On any other code the callback is not run. The user only sees the
                        // server's code and description.
                        MDialogShowUitl.showWarning(activity, loginBean.getCode(), loginBean.getDescription());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mDialog.dismiss();
                    // The callback is not run on a network or HTTP error either.
                    Common.handlerErrorMessage(activity, error);
                }
            });
            // Queuing returns at once, so the result arrives later through one of the two
            // listeners above.
            MApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void get_device_type(final Activity activity, String encrypt, final CallBack callBack) {
        try {
            mDialog = CustomProgress.show(activity, "加载中...", false, null);
            mDialog.show();
            String url = CONFIG.get("BaseUrl") + "?g=Api&m=Devicerent&a=failureType";
            // This body carries only the action name and the encrypt value passed in by the
            // caller.
            String data = Common.get_fail_type("DevicerentFailureType", encrypt);
            JSONObject jsonObject = new JSONObject(data);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    mDialog.dismiss();
                    // Logs the whole reply at error level under the tag getMenuList. The scan
                    // request uses the same tag.
                    Log.e("getMenuList", "getMenuList >>==" + response.toString());
                    Gson gson = new Gson();
                    DeviceEnity loginBean = gson.fromJson(String.valueOf(response), DeviceEnity.class);
                    if (loginBean.getCode().equals("200")) {
                        // Failure-type results reach the callback with the tag "failure".
                        callBack.run(loginBean, "failure");
                    } else {
                        MDialogShowUitl.showWarning(activity, loginBean.getCode(), loginBean.getDescription());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mDialog.dismiss();
                    Common.handlerErrorMessage(activity, error);
                }
            });
            MApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void get_scan_code(final Activity activity, String offlineUserId, String scan_value, final CallBack callBack) {
        try {
            mDialog = CustomProgress.show(activity, "加载中...", false, null);
            mDialog.show();
            String url = CONFIG.get("BaseUrl") + "?g=Api&m=Devicerent&a=scan";
            // The body holds the offline user id and the raw scanned value, and the next line logs
            // it before sending.
            String data = Common.get_scan_code("DevicerentOrderStatus", offlineUserId, scan_value);
            Log.e("scan_value", "scan_value   " + data);
            JSONObject jsonObject = new JSONObject(data);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    mDialog.dismiss();
                    Log.e("getMenuList", "getMenuList >>==" + response.toString());
                    Gson gson = new Gson();
                    DeviceEnity loginBean = gson.fromJson(String.valueOf(response), DeviceEnity.class);
                    if (loginBean.getCode().equals("200")) {
                        // Scan results reach the callback with the tag "wxqr".
                        callBack.run(loginBean, "wxqr");
                    } else {
                        MDialogShowUitl.showWarning(activity, loginBean.getCode(), loginBean.getDescription());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mDialog.dismiss();
                    Common.handlerErrorMessage(activity, error);
                }
            });
            MApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void get_device_list_by_status(final Activity activity, String status, String offlineUserId, String showName, final CallBack callBack) {
        try {
            mDialog = CustomProgress.show(activity, "加载中...", false, null);
            mDialog.show();
            String url = CONFIG.get("BaseUrl") + "?g=Api&m=Devicerent&a=deviceStatus";
            // The body holds the status filter, the offline user id and showName, in that order
            // after the action name.
            String data = Common.get_device_list_by_status("DevicerentDeviceStatus", status, offlineUserId, showName);
            JSONObject jsonObject = new JSONObject(data);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    mDialog.dismiss();
                    Gson gson = new Gson();
                    DeviceEnity loginBean = gson.fromJson(String.valueOf(response), DeviceEnity.class);
                    if (loginBean.getCode().equals("200")) {
                        // Status-list results reach the callback with the tag "question".
                        callBack.run(loginBean, "question");
                    } else {
                        MDialogShowUitl.showWarning(activity, loginBean.getCode(), loginBean.getDescription());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mDialog.dismiss();
                    Common.handlerErrorMessage(activity, error);
                }
            });
            MApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void update_car_status(final Activity activity, String mDeviceSn, String mStringId, String mDeviceStatus, String mStringReturnRemark, final CallBack callBack) {
        try {
            mDialog = CustomProgress.show(activity, "加载中...", false, null);
            mDialog.show();
            String url = CONFIG.get("BaseUrl") + "?g=Api&m=Devicerent&a=deviceStatusChange";
            // The helper takes id, remark, serial number and status. The method's parameters come
            // as serial number, id, status and remark, so the order is rearranged here.
            String data = Common.change_status_rent("DevicerentDeviceStatusChange", mStringId, mStringReturnRemark, mDeviceSn, mDeviceStatus);
            Log.e("update_car", "update_car   " + data);
            JSONObject jsonObject = new JSONObject(data);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    mDialog.dismiss();
                    Gson gson = new Gson();
                    DeviceEnity loginBean = gson.fromJson(String.valueOf(response), DeviceEnity.class);
                    if (loginBean.getCode().equals("200")) {
                        // Status-change results reach the callback with the tag "changecar".
                        callBack.run(loginBean, "changecar");
                    } else {
                        MDialogShowUitl.showWarning(activity, loginBean.getCode(), loginBean.getDescription());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mDialog.dismiss();
                    Common.handlerErrorMessage(activity, error);
                }
            });
            MApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
