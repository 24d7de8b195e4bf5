/*
 * Sends the device-rental order requests to the server over Volley and hands the parsed replies
 * back to the caller. Every public method follows one pattern. It shows a modal progress dialog,
 * builds the action URL from the configured base URL, has a Common helper build the JSON body, and
 * posts the request on the app-wide queue. The reply is parsed into an OderEnity. Code "200" goes
 * to the CallBack together with a fixed tag naming the action, any other code goes to a warning
 * dialog, and a network error goes to Common.handlerErrorMessage. The progress dialog of all
 * requests is kept in one shared field.
 */
package com.weltador.jqbmanager.order;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.weltador.jqbmanager.app.Common;
import com.weltador.jqbmanager.app.MApplication;
import com.weltador.jqbmanager.base.CallBack;
import com.weltador.jqbmanager.bean.OderEnity;
import com.weltador.jqbmanager.ui.CustomProgress;
import com.weltador.jqbmanager.utils.CONFIG;
import com.weltador.jqbmanager.utils.MDialogShowUitl;
import com.weltador.jqbmanager.utils.NullStringToEmptyAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The only state is the progress dialog, so a screen can simply create its own instance, as
 * Change_Car_Activity does.
 */
public class Car_And_Oder_InfoMPL implements Car_And_Oder_InfoModel {

    /**
     * Each method overwrites this before queueing, and the listeners read the field when the reply
     * arrives instead of capturing a local. So if two calls overlap on one instance, both replies
     * dismiss the dialog stored by the later call.
     */
    private CustomProgress mDialog;

    /**
     * Queries the order list with search filters, a time range and a page number, and passes a
     * successful reply on with tag "carlist".
     */
    @Override
    public void getMainInfo(final Activity activity, String keywords, String number, String name, int page, String mobile, String deviceId, String orderid, String exceptionType, String startTime, String endTime, final CallBack callBack) {
        try {
            // The dialog goes up before anything else, so it also covers building the request body
            // and stays up for the whole round trip.
            mDialog = CustomProgress.show(activity, "加载中...", false, null);
            mDialog.show();
            // The action is chosen by the query string, giving for example
            // <base>?g=Api&m=Devicerent&a=orderQuery.
            String catch_url = CONFIG.get("BaseUrl");
            String url = catch_url + "?g=Api&m=Devicerent&a=orderQuery";
            // page + "" turns the int into text, so page 2 is sent as "2". The helper receives the
            // request name DevicerentOrderQuery and then the filters in the order declared.
            String params = Common.add_value_of_oder_query("DevicerentOrderQuery", keywords, number, name, page + "", mobile, deviceId, orderid, exceptionType, startTime, endTime);
            JSONObject sendData = null;
            // Parsing the helper's string is what can throw JSONException. If it does, the catch
            // below only prints the trace: no request is queued and the callback is never run.
            sendData = new JSONObject(params);
            //创建request
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, sendData,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject object) {
                            Log.e("getMenuList", "getMenuList >>==" + object.toString());
                            // Only this method parses with a Gson registered with
                            // NullStringToEmptyAdapterFactory. The other methods use a plain Gson,
                            // so null string fields in their replies keep whatever plain Gson
                            // gives them.
                            OderEnity mOderEntity = new GsonBuilder()
                                    .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<OderEnity>()).create()
                                    .fromJson(object.toString(), OderEnity.class);
                            // The code is compared as the exact string "200". Any other value, for
                            // example "500", shows a warning with the server's code and
                            // description, and the callback is not run.
                            if (mOderEntity.getCode().equals("200")) {
                                callBack.run(mOderEntity, "carlist");
                            } else {
                                MDialogShowUitl.showWarning(activity, mOderEntity.getCode(), mOderEntity.getDescription());
                            }
                            // Here the dialog is dismissed after the callback or warning, while
                            // the other methods dismiss it first. The dialog therefore stays up
                            // while the callback runs.
                            mDialog.dismiss();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a Volley error such as a timeout, no connection or an HTTP error status,
                    // the dialog is closed and Common.handlerErrorMessage shows the error. The
                    // callback is not run.
                    mDialog.dismiss();
                    Common.handlerErrorMessage(activity, error);
                }
            });
            // 将请求加入全局队列中
            MApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the details of one order from activatedOrderInfo and passes them on with tag
     * "carinfo". Change_Car_Activity calls this on start and again after a device change.
     */
    @Override
    public void get_car_oder_by_oid_info(final Activity activity, String oid, final CallBack callBack) {
        try {
            mDialog = CustomProgress.show(activity, "请求中...", false, null);
            mDialog.show();
            String catch_url = CONFIG.get("BaseUrl");
            String url = catch_url + "?g=Api&m=Devicerent&a=activatedOrderInfo";
            // The body carries only the request name DevicerentActivatedOrderInfo and the order
            // id.
            String params = Common.add_value_of_oder_by_oid("DevicerentActivatedOrderInfo", oid);
            Log.e("oid_info", "oid_info ==" + params);
            JSONObject sendData = null;
            sendData = new JSONObject(params);
            //创建request
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, sendData,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject object) {
                            // The dialog is closed before parsing, so it is already gone even if
                            // the handling below throws.
                            mDialog.dismiss();
                            Log.e("getMenuList", "getMenuList >>==" + object.toString());
                            OderEnity mOderEntity = new Gson().fromJson(object.toString(), OderEnity.class);
                            if (mOderEntity.getCode().equals("200")) {
                                callBack.run(mOderEntity, "carinfo");
                            } else {
                                MDialogShowUitl.showWarning(activity, mOderEntity.getCode(), mOderEntity.getDescription());
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mDialog.dismiss();
                    Common.handlerErrorMessage(activity, error);
                }
            });
            // 将请求加入全局队列中
            MApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the deviceChange action to put another device on an order, with a note, and passes a
     * successful reply on with tag "changecar".
     */
    @Override
    public void change_car_by_deviceid_and_orderid(final Activity activity, String oid, String deivceid, String mark, String orderid, final CallBack callBack) {
        try {
            mDialog = CustomProgress.show(activity, "提交中...", false, null);
            mDialog.show();
            String catch_url = CONFIG.get("BaseUrl");
            String url = catch_url + "?g=Api&m=Devicerent&a=deviceChange";
            // Common.changeCarByUser receives oid, device id, mark and orderid in the same order
            // as this method's parameters.
            String params = Common.changeCarByUser("DevicerentDeviceChange", oid, deivceid, mark, orderid);
            JSONObject sendData = null;
            sendData = new JSONObject(params);
            //创建request
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, sendData,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject object) {
                            Log.e("getMenuList", "getMenuList >>==" + object.toString());
                            // The reply is parsed before the dialog is dismissed, one step earlier
                            // than in most methods here.
                            OderEnity mOderEntity = new Gson().fromJson(object.toString(), OderEnity.class);
                            mDialog.dismiss();
                            if (mOderEntity.getCode().equals("200")) {
                                callBack.run(mOderEntity, "changecar");
                            } else {
                                MDialogShowUitl.showWarning(activity, mOderEntity.getCode(), mOderEntity.getDescription());
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mDialog.dismiss();
                    Common.handlerErrorMessage(activity, error);
                }
            });
            // 将请求加入全局队列中
            MApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a password for the given id to the manage action, and passes a successful reply on
     * with tag "setpwd".
     */
    @Override
    public void check_password_by_itemid(final Activity activity, String oid, String pwd, final CallBack callBack) {
        try {
            mDialog = CustomProgress.show(activity, "加载中...", false, null);
            mDialog.show();
            String catch_url = CONFIG.get("BaseUrl");
            String url = catch_url + "?g=Api&m=Devicerent&a=manage";
            // Common.sendPwd takes the request name, the id and the password in that order.
            String params = Common.sendPwd("DevicerentManage", oid, pwd);
            JSONObject sendData = null;
            sendData = new JSONObject(params);
            //创建request
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, sendData,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject object) {
                            mDialog.dismiss();
                            Log.e("setpwd", "setpwd >>==" + object.toString());
                            OderEnity mOderEntity = new Gson().fromJson(object.toString(), OderEnity.class);
                            if (mOderEntity.getCode().equals("200")) {
                                callBack.run(mOderEntity, "setpwd");
                            } else {
                                MDialogShowUitl.showWarning(activity, mOderEntity.getCode(), mOderEntity.getDescription());
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mDialog.dismiss();
                    Common.handlerErrorMessage(activity, error);
                }
            });
            // 将请求加入全局队列中
            MApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the finishOrder action to end an order, and passes a successful reply on with tag
     * "finish".
     */
    @Override
    public void finish_order_by_oid(final Activity activity, String oid, final CallBack callBack) {
        try {
            mDialog = CustomProgress.show(activity, "加载中...", false, null);
            mDialog.show();
            // From this method on, the base URL is read with CONFIG.getString instead of
            // CONFIG.get, always with the same key BaseUrl.
            String catch_url = CONFIG.getString("BaseUrl");
            String url = catch_url + "?g=Api&m=Devicerent&a=finishOrder";
            String params = Common.set_Oder_Info_By_Id("DevicerentFinishOrder", oid);
            JSONObject sendData = null;
            sendData = new JSONObject(params);
            //创建request
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, sendData,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject object) {
                            mDialog.dismiss();
                            Log.e("setpwd", "setpwd >>==" + object.toString());
                            OderEnity mOderEntity = new Gson().fromJson(object.toString(), OderEnity.class);
                            if (mOderEntity.getCode().equals("200")) {
                                callBack.run(mOderEntity, "finish");
                            } else {
                                MDialogShowUitl.showWarning(activity, mOderEntity.getCode(), mOderEntity.getDescription());
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mDialog.dismiss();
                    Common.handlerErrorMessage(activity, error);
                }
            });
            // 将请求加入全局队列中
            MApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a change to an order through orderModify, carrying an amount, a type and a
     * description, and passes a successful reply on with tag "payinorout".
     */
    @Override
    public void payin_or_payout_by_oid(final Activity activity, String oid, String itemid, String value, String type, String desc, final CallBack callBack) {
        try {
            mDialog = CustomProgress.show(activity, "加载中...", false, null);
            mDialog.show();
            String catch_url = CONFIG.getString("BaseUrl");
            String url = catch_url + "?g=Api&m=Devicerent&a=orderModify";
            // The helper takes itemid before oid, the reverse of this method's parameter order, so
            // keep the two in this position when editing the call.
            String params = Common.set_payin_or_payout("DevicerentOrderModify", itemid, oid, value, type, desc);
            Log.e("payin_or_payout_by_oid", "payin_or_payout_by_oid___" + params);
            JSONObject sendData = null;
            sendData = new JSONObject(params);
            //创建request
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, sendData,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject object) {
                            mDialog.dismiss();
                            Log.e("pay", "pay >>==" + object.toString());
                            OderEnity mOderEntity = new Gson().fromJson(object.toString(), OderEnity.class);
                            if (mOderEntity.getCode().equals("200")) {
                                callBack.run(mOderEntity, "payinorout");
                            } else {
                                MDialogShowUitl.showWarning(activity, mOderEntity.getCode(), mOderEntity.getDescription());
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mDialog.dismiss();
                    Common.handlerErrorMessage(activity, error);
                }
            });
            // 将请求加入全局队列中
            MApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    //结算账单
    @Override
    public void account_Order(final Activity activity, String orderId, final CallBack callBack) {
        // Posts the order id to the accountOrder action, and passes a successful reply on with tag
        // "accountorder".
        try {
            mDialog = CustomProgress.show(activity, "加载中...", false, null);
            mDialog.show();
            String catch_url = CONFIG.getString("BaseUrl");
            String url = catch_url + "?g=Api&m=Devicerent&a=accountOrder";
            // The body is the request name DevicerentAccountOrder plus the order id.
            String params = Common.account_Order_by_id("DevicerentAccountOrder", orderId);
            JSONObject sendData = null;
            sendData = new JSONObject(params);
            //创建request
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, sendData,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject object) {
                            mDialog.dismiss();
                            Log.e("pay", "pay >>==" + object.toString());
                            OderEnity mOderEntity = new Gson().fromJson(object.toString(), OderEnity.class);
                            if (mOderEntity.getCode().equals("200")) {
                                callBack.run(mOderEntity, "accountorder");
                            } else {
                                MDialogShowUitl.showWarning(activity, mOderEntity.getCode(), mOderEntity.getDescription());
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mDialog.dismiss();
                    Common.handlerErrorMessage(activity, error);
                }
            });
            // 将请求加入全局队列中
            MApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //订单退款
    @Override
    public void order_Refund(final Activity activity, String orderId, final CallBack callBack) {
        // Posts the order id to the orderRefund action, and passes a successful reply on with tag
        // "orderrefund".
        try {
            mDialog = CustomProgress.show(activity, "加载中...", false, null);
            mDialog.show();
            String catch_url = CONFIG.getString("BaseUrl");
            String url = catch_url + "?g=Api&m=Devicerent&a=orderRefund";
            String params = Common.order_Refund_by_id("DevicerentOrderRefund", orderId);
            JSONObject sendData = null;
            sendData = new JSONObject(params);
            //创建request
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, sendData,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject object) {
                            mDialog.dismiss();
                            Log.e("pay", "pay >>==" + object.toString());
                            OderEnity mOderEntity = new Gson().fromJson(object.toString(), OderEnity.class);
                            if (mOderEntity.getCode().equals("200")) {
                                callBack.run(mOderEntity, "orderrefund");
                            } else {
                                MDialogShowUitl.showWarning(activity, mOderEntity.getCode(), mOderEntity.getDescription());
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mDialog.dismiss();
                    Common.handlerErrorMessage(activity, error);
                }
            });
            // 将请求加入全局队列中
            MApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //激活订单
    @Override
    public void active_order(final Activity activity, String orderId, final CallBack callBack) {
        // Posts the order id to the activateOrder action, and passes a successful reply on with
        // tag "active". The interface calls this parameter oid, and Java binds it by position.
        try {
            mDialog = CustomProgress.show(activity, "加载中...", false, null);
            mDialog.show();
            String catch_url = CONFIG.getString("BaseUrl");
            String url = catch_url + "?g=Api&m=Devicerent&a=activateOrder";
            String params = Common.active_order_by_oid("DevicerentActivateOrder", orderId);
            JSONObject sendData = null;
            sendData = new JSONObject(params);
            //创建request
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, sendData,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject object) {
                            mDialog.dismiss();
                            Log.e("pay", "pay >>==" + object.toString());
                            OderEnity mOderEntity = new Gson().fromJson(object.toString(), OderEnity.class);
                            if (mOderEntity.getCode().equals("200")) {
                                callBack.run(mOderEntity, "active");
                            } else {
                                MDialogShowUitl.showWarning(activity, mOderEntity.getCode(), mOderEntity.getDescription());
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mDialog.dismiss();
                    Common.handlerErrorMessage(activity, error);
                }
            });
            // 将请求加入全局队列中
            MApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts the order id to the accountCheck action, and passes a successful reply on with tag
     * "accountCheck". It is the only tag here in mixed case, so receivers must match it exactly.
     */
    @Override
    public void accountCheck(final Activity activity, String orderId, final CallBack callBack) {
        try {
            // This dialog is shown with an empty message, while the other methods pass a loading
            // text.
            mDialog = CustomProgress.show(activity, "", false, null);
            mDialog.show();
            String catch_url = CONFIG.getString("BaseUrl");
            String url = catch_url + "?g=Api&m=Devicerent&a=accountCheck";
            String params = Common.accountCheck("DevicerentAccountCheck", orderId);
            JSONObject sendData = null;
            sendData = new JSONObject(params);
            //创建request
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, sendData,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject object) {
                            mDialog.dismiss();
                            // This listener does not log the raw reply before parsing it.
                            OderEnity mOderEntity = new Gson().fromJson(object.toString(), OderEnity.class);
                            if (mOderEntity.getCode().equals("200")) {
                                callBack.run(mOderEntity, "accountCheck");
                            } else {
                                MDialogShowUitl.showWarning(activity, mOderEntity.getCode(), mOderEntity.getDescription());
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mDialog.dismiss();
                    Common.handlerErrorMessage(activity, error);
                }
            });
            // 将请求加入全局队列中
            MApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
