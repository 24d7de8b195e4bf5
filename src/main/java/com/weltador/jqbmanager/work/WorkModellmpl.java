/*
 * Sends check-in requests to the server with Volley and hands the parsed replies back to a
 * CallBack. Every method follows the same steps: show a loading dialog, build a JSON body with a
 * Common helper and POST it to the base URL with an action query. On reply it dismisses the dialog
 * and parses the JSON into WorkEnity with Gson. A code of "200" calls listener.run with a fixed
 * tag per method, which the activities compare against. Any other code shows a warning with the
 * server's code and description, and network failures go to Common.handlerErrorMessage.
 */
package com.weltador.jqbmanager.work;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.weltador.jqbmanager.app.Common;
import com.weltador.jqbmanager.app.MApplication;
import com.weltador.jqbmanager.base.CallBack;
import com.weltador.jqbmanager.bean.WorkEnity;
import com.weltador.jqbmanager.ui.CustomProgress;
import com.weltador.jqbmanager.utils.CONFIG;
import com.weltador.jqbmanager.utils.MDialogShowUitl;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkModellmpl implements WorkModel {

    /**
     * Loading dialog of the most recent request. Each method replaces it before sending, and its
     * callbacks dismiss the dialog this field holds.
     */
    private CustomProgress mDialog;


    @Override
    public void workOn(final Activity mContext, final String id, final String status, final String countnum, final String usecountnum, final String questioncountnum, final CallBack listener) {
        try {
            mDialog = CustomProgress.show(mContext, "加载中...", false, null);
            mDialog.show();
            // workOut sends "2" to the same check action instead of "1". The list screen's type
            // column labels records with these two values.
            String postjson = Common.addWorkPost("DevicerentCheck","1",countnum,usecountnum,questioncountnum,id);
            // If the helper's string is not valid JSON, the JSONException is caught below and no
            // request is queued.
            JSONObject jobject = new JSONObject(postjson);
            String url = CONFIG.get("BaseUrl") + "?g=Api&m=Devicerent&a=check";
            // Volley delivers both callbacks on the main thread, so the listener may update views
            // directly.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, url, jobject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    mDialog.dismiss();
                    Log.e("LoginEntity", " LoginEntity "+response.toString());
                    // String.valueOf gives the reply's JSON text, which Gson maps onto WorkEnity's
                    // fields by name.
                    WorkEnity mbean= new Gson().fromJson(String.valueOf(response),WorkEnity.class);
                    // Only code "200" reaches the listener. "workon" is the tag
                    // WorkOn_Activity.run tests for.
                    if(mbean.getCode().equals("200")){
                        listener.run(mbean,"workon");
                    }else {
                        MDialogShowUitl.showWarning(mContext,mbean.getCode(),mbean.getDescription());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mDialog.dismiss();
                    Common.handlerErrorMessage(mContext, error);
                }
            });
            // The request goes on the application-wide Volley queue. The method returns at once,
            // and the result arrives later through the callbacks.
            MApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void workOut(final Activity mContext, final String id, final String status,final String countnum,final String usecountnum,final String questioncountnum, final CallBack listener) {
        try {
            mDialog = CustomProgress.show(mContext, "加载中...", false, null);
            mDialog.show();
            // Same request as workOn but with type "2". Successful replies carry the tag
            // "workout".
            String postjson = Common.addWorkPost("DevicerentCheck","2",countnum,usecountnum,questioncountnum,id);
            JSONObject jobject = new JSONObject(postjson);
            String url = CONFIG.get("BaseUrl") + "?g=Api&m=Devicerent&a=check";
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, url, jobject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    mDialog.dismiss();
                    Log.e("LoginEntity", " LoginEntity "+response.toString());
                    WorkEnity mbean= new Gson().fromJson(String.valueOf(response),WorkEnity.class);
                    if(mbean.getCode().equals("200")){
                        listener.run(mbean,"workout");
                    }else {
                        MDialogShowUitl.showWarning(mContext,mbean.getCode(),mbean.getDescription());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mDialog.dismiss();
                    Common.handlerErrorMessage(mContext, error);
                }
            });
            MApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void workList(final Activity mContext, final String id, final String month, final CallBack listener) {
        try {
            mDialog = CustomProgress.show(mContext, "加载中...", false, null);
            mDialog.show();
            // month is passed through unchanged. WorkList_Activity sends "" on first load and a
            // picked month string afterwards.
            String postjson = Common.get_Check_List("DevicerentCheckList",id,month);
            Log.e("postJson","postJson   >>>>"+postjson);
            JSONObject jobject = new JSONObject(postjson);
            String url = CONFIG.get("BaseUrl") + "?g=Api&m=Devicerent&a=checkList";
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, url, jobject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    mDialog.dismiss();
                    Log.e("LoginEntity", " LoginEntity "+response.toString());
                    WorkEnity mbean= new Gson().fromJson(String.valueOf(response),WorkEnity.class);
                    if(mbean.getCode().equals("200")){
                        // Tag "worklist" makes WorkList_Activity rebuild its table.
                        listener.run(mbean,"worklist");
                    }else {
                        MDialogShowUitl.showWarning(mContext,mbean.getCode(),mbean.getDescription());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mDialog.dismiss();
                    Common.handlerErrorMessage(mContext, error);
                }
            });
            MApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void workCheck(final Activity mContext, final String id, final String type, final CallBack listener) {
        try {
            mDialog = CustomProgress.show(mContext, "加载中...", false, null);
            mDialog.show();
            // type goes into the body. WorkOn_Activity passes its status, "1".
            String postjson = Common.get_work_status("DevicerentIsCheck",type,id);
            JSONObject jobject = new JSONObject(postjson);
            String url = CONFIG.get("BaseUrl") + "?g=Api&m=Devicerent&a=isCheck";
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, url, jobject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    mDialog.dismiss();
                    Log.e("LoginEntity", " LoginEntity "+response.toString());
                    WorkEnity mbean= new Gson().fromJson(String.valueOf(response),WorkEnity.class);
                    if(mbean.getCode().equals("200")){
                        // The "workCheck" reply fills WorkOn_Activity's counts and button state.
                        listener.run(mbean,"workCheck");
                    }else {
                        MDialogShowUitl.showWarning(mContext,mbean.getCode(),mbean.getDescription());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mDialog.dismiss();
                    Common.handlerErrorMessage(mContext, error);
                }
            });
            MApplication.getInstance().addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void workMonth(final Activity mContext, String id, final CallBack listener) {

        try {
            mDialog = CustomProgress.show(mContext, "加载中...", false, null);
            mDialog.show();
            String url = CONFIG.getString("BaseUrl") + "?g=Api&m=Devicerent&a=checkMonth";
            // Only the item id is sent. WorkList_Activity reads the reply's months as
            // WorkMonthEnity items.
            String postjson = Common.get_check_months("DevicerentCheckMonth",id);
            JSONObject jsonObject = new JSONObject(postjson);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, url,
                    jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            mDialog.dismiss();
                            Log.e("LoginEntity", " LoginEntity "+response.toString());
                            WorkEnity mbean= new Gson().fromJson(String.valueOf(response),WorkEnity.class);
                            if(mbean.getCode().equals("200")){
                                // Tag "month" makes WorkList_Activity show its month picker.
                                listener.run(mbean,"month");
                            }else {
                                MDialogShowUitl.showWarning(mContext,mbean.getCode(),mbean.getDescription());
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            mDialog.dismiss();
                            Common.handlerErrorMessage(mContext, error);
                        }
                    });
            MApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

}
