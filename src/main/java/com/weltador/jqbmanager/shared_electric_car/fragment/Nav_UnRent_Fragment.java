/*
 * Lists the devices of one item, loaded from the server with status "3", and lets the user act on
 * a row by changing its rent status or switching its power. initview reads the item id, the online
 * flag and the tag from the host activity's intent, sets up the RecyclerView and starts the first
 * load. Each of the three request methods shows the shared progress dialog and builds its JSON
 * body through Common. It posts that body to a BaseUrl action on the application's Volley queue
 * and sends code "200" down a success path, with every other code going to setWarning. A
 * successful rent-status change or power command reloads the list once the user confirms, and tag
 * and online decide which click handler each row gets.
 */
package com.weltador.jqbmanager.shared_electric_car.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.app.Common;
import com.weltador.jqbmanager.app.MApplication;
import com.weltador.jqbmanager.base.BaseFragment;
import com.weltador.jqbmanager.login.LoginActivity;
import com.weltador.jqbmanager.shared_electric_car.adapter.DeviceAdapter;
import com.weltador.jqbmanager.shared_electric_car.bean.DeviceBean;
import com.weltador.jqbmanager.shared_electric_car.bean.DeviceListBean;
import com.weltador.jqbmanager.ui.CustomProgress;
import com.weltador.jqbmanager.ui.LinearItemDecoration;
import com.weltador.jqbmanager.utils.CONFIG;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * mOutRentList is filled by ButterKnife in onCreateView and set back to null by unbind in
 * onDestroyView, so any code that runs after the view is gone must expect null.
 */
public class Nav_UnRent_Fragment extends BaseFragment {
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it, which clears
     * mOutRentList.
     */
    Unbinder unbinder;
    /**
     * One progress dialog shared by all three requests: each shows it before posting, and both the
     * success and error listeners dismiss it.
     */
    private CustomProgress mDialog;
    private Intent mIntent;
    /**
     * Item id from the intent; every request sends it, and each reload after a success uses this
     * field.
     */
    private String itemId;
    /**
     * Read from the intent but only used in the log line below.
     */
    private String itemName;
    /**
     * When this equals "1", a row click outside device-management mode opens the power dialog; any
     * other value makes that click do nothing.
     */
    private String online;
    /**
     * Chooses which row-click handler is installed after each successful load.
     */
    private String tag;
    @BindView(R.id.mOutRentList)
    RecyclerView mOutRentList;
    /**
     * Replaced with a new adapter on every successful load, and the click listener is attached to
     * that new instance.
     */
    private DeviceAdapter mAdapter;
    /**
     * After the first successful load this holds the list taken from the response, so the next
     * load's clear() empties that same list.
     */
    private List<DeviceBean> deviceBeans;
    /**
     * Written by the spinner listener and read when the send button is pressed; it stays empty
     * until an entry with a matching label is selected.
     */
    private  String  type ="";  //设置状态
    private  String classType ="";
    /**
     * Builder and dialog are kept in fields so that the send button's listener can close the
     * dialog; a new pair is made on each row click.
     */
    private AlertDialog.Builder builder;
    private AlertDialog dialog;

    @Override
    protected void init(View view) {

    }

    @Override
    protected int setView() {
        return R.layout.layout_nav_out_rent_fragment;
    }

    @Override
    protected void initview() {
        deviceBeans = new ArrayList<>();
        // The host activity's intent supplies the extras, so this fragment depends on whichever
        // activity opened it.
        mIntent = getActivity().getIntent();
        itemId = mIntent.getStringExtra("itemId");
        itemName = mIntent.getStringExtra("itemName");
        online = mIntent.getStringExtra("online");
        tag = mIntent.getStringExtra("tag"); //判断修改状态  1为设备管理

        Log.e("itemId_itemId","   "+itemId +itemName);
        // The default LinearLayoutManager params wrap both width and height; this override makes
        // rows without their own params fill the list's width.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        mOutRentList.setLayoutManager(manager);
        mOutRentList.addItemDecoration(new LinearItemDecoration(getActivity(), R.drawable.custom_divider));
        // Declares that the RecyclerView's size does not change when the adapter's contents
        // change.
        mOutRentList.setHasFixedSize(true);
        // CustomProgress.show creates the dialog and displays it; dismissing it right away leaves
        // the instance ready for the request methods to show and dismiss.
        mDialog = CustomProgress.show(getActivity(), "加载中请稍后...", true, null);

        mDialog.dismiss();

        // Starts with an empty list so the RecyclerView has an adapter while the first request is
        // pending; initview needs mOutRentList already bound by onCreateView.
        mAdapter = new DeviceAdapter(getActivity(),deviceBeans);

        mOutRentList.setAdapter(mAdapter);
        //获取设备信息
        get_car_rent_status_by_itemidwithstatus(itemId,"3");
    }

    @Override
    protected void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds against the view returned by the base class, so that view must contain
        // R.id.mOutRentList.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;

    }

    //查询设备状态
    public void get_car_rent_status_by_itemidwithstatus(String itemid, String status) {


        // Empties the list, shows progress and posts itemid and status. On "200" it rebuilds the
        // adapter from the response and installs a click handler chosen by tag. When the body
        // string cannot be parsed, the JSONException is only printed and nothing is posted.
        try {
            // The list is mutated in place, so notifyDataSetChanged is needed to remove stale rows
            // from the screen while the reload runs.
            if (deviceBeans != null) {

                deviceBeans.clear();
                mAdapter.notifyDataSetChanged();
            }

            mDialog.show();
            // The endpoint is the configured BaseUrl plus a query naming the action; the other two
            // methods differ only in the action name.
            final String mRequestURL = CONFIG.getString("BaseUrl") + "?g=Api&m=Devicerent&a=deviceStatus";

            // Common returns the body as JSON text, and it is parsed here because
            // JsonObjectRequest takes a JSONObject.
            final String mRequestBody = Common.get_device_list("DevicerentDeviceStatus", itemid, status);
            JSONObject mJsonObject = new JSONObject(mRequestBody);
            JsonObjectRequest jsonObjectRequest =
                    new JsonObjectRequest(Request.Method.POST, mRequestURL, mJsonObject, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            mDialog.dismiss();
                            Log.e("get_oder_infobyId", "mObj  == " + response.toString());
                            if (response != null) {
                                // Gson maps the whole reply into DeviceListBean, and its code
                                // string drives the switch below.
                                final DeviceListBean  mGetPostBean = new Gson().fromJson(String.valueOf(response), DeviceListBean.class);
                                switch (mGetPostBean.getCode()) {
                                    case "200":


                                        // The reply can arrive after onDestroyView has unbound the
                                        // view and left mOutRentList null; the rebuild is skipped
                                        // so that setAdapter is not called on null.
                                        if (mOutRentList == null) {
                                            break;
                                        }
                                        // The reference is swapped for the server's list rather
                                        // than copied into the old one.
                                        deviceBeans = mGetPostBean.getBody().getDeviceStatus();

                                        // A new adapter is set instead of notifying the old one,
                                        // because the old adapter still holds the previous list
                                        // object.
                                        mAdapter = new DeviceAdapter(getActivity(),deviceBeans);
                                        mOutRentList.setAdapter(mAdapter);

                                        // tag "1" opens the rent-status dialog for the clicked
                                        // row; any other tag opens the power dialog, and only when
                                        // online is "1".
                                        if(tag.equals("1"))
                                        {
                                            mAdapter.setOnItemClick(new DeviceAdapter.OnItemClick() {
                                                @Override
                                                public void onitemLick(View view, int postion) {
                                                     // A fresh dialog on each click, stored in fields
                                                     // because the send listener below closes it through
                                                     // the field.
                                                     builder = new AlertDialog.Builder(getActivity());
                                                     dialog = builder.create();
                                                    // Inflated without a parent; the dialog supplies the
                                                    // container through setView.
                                                    View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.item_device_group_1, null, false);

                                                    Spinner  mSpinner = (Spinner) rootView.findViewById(R.id.mSpinner);
                                                    Button btn_send = (Button) rootView.findViewById(R.id.btn_send);
                                                    EditText mMsg = (EditText) rootView.findViewById(R.id.mMsg);


                                                    mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                        @Override
                                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                            // The label at the selected position decides type:
                                                            // the entry that makes the device rentable gives "2"
                                                            // and the one that makes it not rentable gives "1".
                                                            // Any other label leaves type as it was.
                                                            String[] languages = getActivity().getResources().getStringArray(R.array.rent_device_change_1);

                                                            if (languages[position].equals("置为可租赁")) {
                                                                type = "2";

                                                            } else if (languages[position].equals("置为不可租赁")) {
                                                                type = "1";

                                                            }
                                                        }

                                                        @Override
                                                        public void onNothingSelected(AdapterView<?> parent) {

                                                        }
                                                    });

                                                    btn_send.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            //更改设备租赁状态
                                                            dialog.dismiss();
                                                            // The row is looked up by the clicked position in
                                                            // the list from this response, and its deviceId is
                                                            // sent with the spinner's type, the item id and the
                                                            // typed message.
                                                            changeRentStatus(type, mGetPostBean.getBody().getDeviceStatus().get(postion).getDeviceId(), itemid,mMsg.getText().toString());
                                                        }
                                                    });
                                                    // Zero padding lets the inflated layout fill the
                                                    // dialog.
                                                    dialog.setView(rootView, 0, 0, 0, 0);

                                                    dialog.show();


                                                }
                                            });

                                        }else {
                                            mAdapter.setOnItemClick(new DeviceAdapter.OnItemClick() {
                                                @Override
                                                public void onitemLick(View view, int postion) {


                                                    // No else branch, so a click while offline shows
                                                    // nothing.
                                                    if (online.equals("1")) {
                                                        // Confirm sends "1" and cancel sends "2" to
                                                        // get_powerControl for the clicked device; both
                                                        // buttons dismiss the dialog first.
                                                        final SweetAlertDialog mWarningDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                                                                .setTitleText("即将对车辆通断电，请谨慎操作")
                                                                .setConfirmButton("通电", new SweetAlertDialog.OnSweetClickListener() {
                                                                    @Override
                                                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                                        sweetAlertDialog.dismiss();
                                                                        get_powerControl(itemid, mGetPostBean.getBody().getDeviceStatus().get(postion).getDeviceId(), "1");
                                                                    }
                                                                }).setCancelButton("断电", new SweetAlertDialog.OnSweetClickListener() {
                                                                    @Override
                                                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                                        sweetAlertDialog.dismiss();
                                                                        get_powerControl(itemid, mGetPostBean.getBody().getDeviceStatus().get(postion).getDeviceId(), "2");
                                                                    }
                                                                });
                                                        mWarningDialog.show();
                                                    }
                                                }
                                            });
                                        }

                             
                                        break;
                                    // Every code other than "200", listed here or caught by
                                    // default, goes to setWarning; the listed cases behave exactly
                                    // like the default.
                                    case "100":
                                        setWarning( mGetPostBean);
                                        break;

                                    case "101":
                                        setWarning( mGetPostBean);
                                        break;

                                    case "102":
                                        setWarning( mGetPostBean);
                                        break;

                                    case "103":
                                        setWarning( mGetPostBean);
                                        break;

                                    case "403":
                                        setWarning( mGetPostBean);
                                        break;

                                    case "405":
                                        setWarning( mGetPostBean);
                                        break;

                                    case "408":
                                        setWarning( mGetPostBean);
                                        break;

                                    case "407":
                                        setWarning( mGetPostBean);
                                        break;

                                    default:
                                        setWarning( mGetPostBean);
                                        break;
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On a network or HTTP failure the progress is dismissed and a generic
                            // warning is shown, and the list stays as cleared above.
                            mDialog.dismiss();
                            new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("请求不成功，请稍后")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismiss();
                                        }
                                    }).show();
                        }
                    });

            // Volley sends the request in the background and delivers the listeners on the main
            // thread, where they can touch views and dialogs.
            MApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The title joins the server's description and its code. When the user confirms, codes "302"
     * and "303" open LoginActivity and finish the host activity, and any other code just closes
     * the dialog. Because each request's default case lands here, those two codes reach this
     * branch.
     */
    public void setWarning(DeviceListBean mpostBean) {
        final SweetAlertDialog warningDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE);
        warningDialog
                .setTitleText(mpostBean.getDescription() + "\n异常提示码: " + mpostBean.getCode())
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog finishedDialog) {
                        //需要退出
                        if (mpostBean.getCode().equals("302")) {
                            final Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            finishedDialog.dismiss();
                            getActivity().finish();
                        }else if (mpostBean.getCode().equals("303")) {
                            finishedDialog.dismiss();
                            final Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            finishedDialog.dismiss();
                            getActivity().finish();
                        }
                        // This final dismiss covers every code other than "302" and "303".
                        finishedDialog.dismiss();

                    }
                })
                .show();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets mOutRentList to null, which is what the null check in the load response
        // tests for.
        unbinder.unbind();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Posts the new rent status for one device with the user's message. The parameters type and
     * itemId hide the fields of the same name, so the reload after success names the field
     * explicitly. On "200" the list reloads only after the user confirms the success dialog.
     */
    public  void  changeRentStatus(String type,String deviceid,String itemId,String msg)
    {
        try {

            mDialog.show();
            final String mRequestURL = CONFIG.getString("BaseUrl") + "?g=Api&m=Devicerent&a=deviceStatusChange";
            final String mRequestBody = Common.change_status_rent("DevicerentDeviceStatusChange", deviceid, type,itemId,msg);

            // Logs the exact request body before it is parsed.
            Log.e("changeRentStatus", "changeRentStatus_change  " + mRequestBody);
            JSONObject mJsonObject = new JSONObject(mRequestBody);
            JsonObjectRequest jsonObjectRequest =
                    new JsonObjectRequest(Request.Method.POST, mRequestURL, mJsonObject, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            mDialog.dismiss();
                            Log.e("changeRentStatus", "mObj  == " + response.toString());
                            if (response != null) {
                                final DeviceListBean mGetPostBean = new Gson().fromJson(String.valueOf(response), DeviceListBean.class);
                                switch (mGetPostBean.getCode()) {
                                    // Nothing is refreshed until the user taps confirm, which then
                                    // reloads with status "3".
                                    case "200":
                                        final SweetAlertDialog success = new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE);
                                        success.setTitleText("操作成功");
                                        success.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismiss();
                                                // Qualified with Nav_UnRent_Fragment.this so that it
                                                // reads the field and not the itemId parameter.
                                                get_car_rent_status_by_itemidwithstatus(Nav_UnRent_Fragment.this.itemId, "3");
                                            }
                                        });
                                        success.show();
                                        break;
                                    // Every code other than "200" goes to setWarning.
                                    case "100":
                                        setWarning(mGetPostBean);
                                        break;

                                    case "101":
                                        setWarning(mGetPostBean);
                                        break;

                                    case "102":
                                        setWarning(mGetPostBean);
                                        break;

                                    case "103":
                                        setWarning(mGetPostBean);
                                        break;

                                    case "403":
                                        setWarning(mGetPostBean);
                                        break;

                                    case "405":
                                        setWarning(mGetPostBean);
                                        break;

                                    case "408":
                                        setWarning(mGetPostBean);
                                        break;

                                    case "407":
                                        setWarning(mGetPostBean);
                                        break;

                                    default:
                                        setWarning(mGetPostBean);
                                        break;
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // The list is not reloaded after a failure; the user sees only the
                            // generic warning.
                            mDialog.dismiss();
                            new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("请求不成功，请稍后")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismiss();
                                        }
                                    }).show();
                        }
                    });

            MApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a power command for one device, with type "1" from the confirm button or "2" from the
     * cancel button of the row dialog. The reply is handled like the other requests, and on "200"
     * the list reloads once the success dialog is confirmed.
     */
    public  void  get_powerControl(String itemId, String deviceId,String type)
    {
        try {

            mDialog.show();
            final String mRequestURL = CONFIG.getString("BaseUrl") + "?g=Api&m=Devicerent&a=powerControl";
            final String mRequestBody = Common.get_powerControl("DevicerentPowerControl", itemId,deviceId, type);
            JSONObject mJsonObject = new JSONObject(mRequestBody);
            JsonObjectRequest jsonObjectRequest =
                    new JsonObjectRequest(Request.Method.POST, mRequestURL, mJsonObject, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            mDialog.dismiss();
                            Log.e("get_oder_infobyId", "mObj  == " + response.toString());
                            if (response != null) {
                                final DeviceListBean mGetPostBean = new Gson().fromJson(String.valueOf(response), DeviceListBean.class);
                                switch (mGetPostBean.getCode()) {
                                    case "200":

                                        SweetAlertDialog mWarningDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                                                .setTitleText("操作成功")
                                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                        // The reload starts before the dialog closes; it
                                                        // clears the list and shows progress straight away.
                                                        get_car_rent_status_by_itemidwithstatus(Nav_UnRent_Fragment.this.itemId,"3");
                                                        sweetAlertDialog.dismiss();
                                                    }
                                                });
                                        mWarningDialog.show();
                             
                                        break;
                                    // Every code other than "200" goes to setWarning.
                                    case "100":
                                        setWarning(mGetPostBean);
                                        break;

                                    case "101":
                                        setWarning(mGetPostBean);
                                        break;

                                    case "102":
                                        setWarning(mGetPostBean);
                                        break;

                                    case "103":
                                        setWarning(mGetPostBean);
                                        break;

                                    case "403":
                                        setWarning(mGetPostBean);
                                        break;

                                    case "405":
                                        setWarning(mGetPostBean);
                                        break;

                                    case "408":
                                        setWarning(mGetPostBean);
                                        break;

                                    case "407":
                                        setWarning(mGetPostBean);
                                        break;

                                    default:
                                        setWarning(mGetPostBean);
                                        break;
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On failure only the generic warning is shown and the list stays as
                            // it was.
                            mDialog.dismiss();
                            new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("请求不成功，请稍后")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismiss();
                                        }
                                    }).show();
                        }
                    });

            MApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
