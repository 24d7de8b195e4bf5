/*
 * Shows the devices for the item named in the host activity's intent, fetched by a POST with
 * status "2", and lets the user act on a tapped row depending on the intent's tag. With tag "1" a
 * dialog collects a new rent status and a reason and sends them through changeRentStatus. With any
 * tag other than "1" or "2", a warning dialog offers power on or off through get_powerControl, but
 * only when online is "1". All three requests share one progress dialog, parse the reply into
 * DeviceListBean and send every code except "200" to setWarning. Both action calls reload the list
 * once the user confirms the success dialog. The type field carries the spinner choice to the send
 * button and is cleared after a rent change succeeds or a warning is shown.
 */
package com.weltador.jqbmanager.shared_electric_car.fragment;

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
import android.widget.Toast;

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
import com.weltador.jqbmanager.shared_electric_car.bean.DeviceListBean;
import com.weltador.jqbmanager.ui.CustomProgress;
import com.weltador.jqbmanager.ui.LinearItemDecoration;
import com.weltador.jqbmanager.utils.CONFIG;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment whose list content and row actions depend on intent extras read in initview. The ids
 * needed by later requests are kept in fields.
 */
public class NavWaitRent_Fragment extends BaseFragment {


    /**
     * Filled by the ButterKnife binding in onCreateView and set to null again on unbind, which is
     * why the response handler checks it for null.
     */
    @BindView(R.id.mWaitRent)
    RecyclerView mWaitRent;
    /**
     * One progress dialog, created in initview and reused by every request. It must exist before
     * any request method runs, because each one calls show() first and dismisses it in both
     * listeners.
     */
    private CustomProgress mDialog;
    private Intent mIntent;
    /**
     * Item id from the intent, used by the first load, by rent changes and by every reload.
     */
    private String itemId;
    private String itemName;
    Unbinder unbinder;
    /**
     * Compared with "1" and "0" when a row is tapped in power-control mode. Any other value makes
     * the tap do nothing.
     */
    private String online;
    /**
     * Builder and dialog for the rent-status popup. They are rebuilt on each tap and kept in
     * fields so the send button can dismiss the current popup.
     */
    private AlertDialog.Builder builder;
    private AlertDialog dialog;
    /*
    1.不可租赁
    2.可租赁
    */
    String type = "";
    /**
     * Chooses the click behaviour: "1" opens the rent-status popup, "2" adds no click handler, and
     * anything else opens power control.
     */
    private String tag;

    @Override
    protected void init(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setView() {
        return R.layout.layout_nav_wait_rent_fragment;
    }

    @Override
    protected void initview() {
        // Extras come from the hosting activity's intent, not from fragment arguments. A missing
        // extra leaves its field null.
        mIntent = getActivity().getIntent();
        itemId = mIntent.getStringExtra("itemId");
        itemName = mIntent.getStringExtra("itemName");
        online = mIntent.getStringExtra("online");
        tag = mIntent.getStringExtra("tag");
        // Overrides the default item layout params so that each row fills the list width and wraps
        // its own height.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        mWaitRent.setLayoutManager(layoutManager);
        mWaitRent.addItemDecoration(new LinearItemDecoration(getActivity(), R.drawable.custom_divider));
        mWaitRent.setHasFixedSize(true);
        // The progress dialog is created and then dismissed at once, so the request methods can
        // call show() on an existing instance without it staying on screen now.
        mDialog = CustomProgress.show(getActivity(), "加载中请稍后...", true, null);
        mDialog.dismiss();
        // The first load uses status "2", the same status every later reload uses.
        get_car_rent_status_by_itemidwithstatus(itemId, "2");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has inflated the view. The returned unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Builds the request body from Common.get_device_list with the action name, item id and
     * status, then posts it to the deviceStatus endpoint through the app-wide queue. The result
     * arrives asynchronously in the listeners. If building the JSON throws, the stack trace is
     * printed and no request is queued.
     */
    public void get_car_rent_status_by_itemidwithstatus(String item_id, String status) {
        try {
            mDialog.show();
            String url = CONFIG.getString("BaseUrl") + "?g=Api&m=Devicerent&a=deviceStatus";
            String value = Common.get_device_list("DevicerentDeviceStatus", item_id, status);
            JSONObject rent_requestJSON = new JSONObject(value);
            JsonObjectRequest do_order = new JsonObjectRequest(Request.Method.POST, url, rent_requestJSON, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject mObj) {
                    mDialog.dismiss();
                    Log.e("get_oder_infobyId", "mObj  == " + mObj.toString());
                    if (mObj != null) {
                        Gson gson = new Gson();
                        // The reply is converted back to a string and mapped onto DeviceListBean.
                        // Its code field selects the branch below.
                        DeviceListBean bean = gson.fromJson(String.valueOf(mObj), DeviceListBean.class);
                        switch (bean.getCode()) {
                            case "200":
                                // The reply can arrive after the view has been unbound or the
                                // fragment detached. In that case nothing is shown.
                                if (mWaitRent == null || getActivity() == null) {
                                    break;
                                }
                                // A new adapter is built on each successful load, so a reload
                                // replaces the previous rows completely.
                                DeviceAdapter deviceAdapter = new DeviceAdapter(getActivity(), bean.getBody().getDeviceStatus());
                                mWaitRent.setAdapter(deviceAdapter);
                                Log.e("waitTag", "waitTag  " + tag);
                                if (tag.equals("1")) {
                                    deviceAdapter.setOnItemClick(new DeviceAdapter.OnItemClick() {
                                        @Override
                                        public void onitemLick(View view, int postion) {
                                            // A fresh dialog is created for each tap, using the
                                            // item_device_group layout with no extra spacing
                                            // around it.
                                            builder = new AlertDialog.Builder(getActivity());
                                            dialog = builder.create();
                                            View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.item_device_group, null, false);
                                            dialog.setView(dialogView, 0, 0, 0, 0);
                                            dialog.show();
                                            Spinner mSpinner = dialogView.findViewById(R.id.mSpinner);
                                            Button btn_send = dialogView.findViewById(R.id.btn_send);
                                            EditText mMsg = dialogView.findViewById(R.id.mMsg);
                                            mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                @Override
                                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                    // Maps the label at the chosen position to a status
                                                    // code. The "set rentable" label gives "2" and the
                                                    // "set not rentable" label gives "1", matching the
                                                    // comment on type. Any other label leaves type
                                                    // unchanged.
                                                    String[] rent_device_change = getActivity().getResources().getStringArray(R.array.rent_device_change);
                                                    if (rent_device_change[position].equals("置为可租赁")) {
                                                        type = "2";
                                                    } else if (rent_device_change[position].equals("置为不可租赁")) {
                                                        type = "1";
                                                    }
                                                    Log.e("mType", "mType  == " + type);
                                                }

                                                @Override
                                                public void onNothingSelected(AdapterView<?> parent) {

                                                }
                                            });
                                            btn_send.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                    // An empty type means no recognised choice was made,
                                                    // so only a cancellation toast is shown and no
                                                    // request is sent.
                                                    if (type.equals("")) {
                                                        Toast.makeText(getActivity(), "已取消", Toast.LENGTH_SHORT).show();
                                                    } else {
                                                        // The tapped position indexes the same list that was
                                                        // given to the adapter, so the device id matches the
                                                        // tapped row. The text in the message box is sent as
                                                        // the reason.
                                                        changeRentStatus(type, bean.getBody().getDeviceStatus().get(postion).getDeviceId(), itemId, mMsg.getText().toString());
                                                    }
                                                }
                                            });
                                        }
                                    });
                                } else if (tag.equals("2")) {
                                    // no click action for this tag
                                } else {
                                    // Fallback for any tag other than "1" or "2": a tap offers
                                    // power control for the tapped device.
                                    deviceAdapter.setOnItemClick(new DeviceAdapter.OnItemClick() {
                                        @Override
                                        public void onitemLick(View view, int postion) {
                                            // Only online "1" opens the dialog. "0" and any other
                                            // value ignore the tap.
                                            if (online.equals("1")) {//在线
                                                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                                                        .setTitleText("即将对车辆通断电，请谨慎操作")
                                                        .setConfirmButton("通电", new SweetAlertDialog.OnSweetClickListener() {
                                                            @Override
                                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                                sweetAlertDialog.dismiss();
                                                                // The confirm button sends powerStatus "1". The
                                                                // cancel button below sends "2" for the same device.
                                                                get_powerControl(item_id, bean.getBody().getDeviceStatus().get(postion).getDeviceId(), "1");
                                                            }
                                                        })
                                                        .setCancelButton("断电", new SweetAlertDialog.OnSweetClickListener() {
                                                            @Override
                                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                                sweetAlertDialog.dismiss();
                                                                get_powerControl(item_id, bean.getBody().getDeviceStatus().get(postion).getDeviceId(), "2");
                                                            }
                                                        }).show();
                                            } else if (online.equals("0")) {//离线

                                            }
                                        }
                                    });
                                }

                                break;
                            // Every listed code and the default case call setWarning in the same
                            // way, so adding a case here changes nothing unless its body differs.
                            case "100":
                                setWarning(bean);
                                break;
                            case "101":
                                setWarning(bean);
                                break;
                            case "102":
                                setWarning(bean);
                                break;
                            case "103":
                                setWarning(bean);
                                break;
                            case "403":
                                setWarning(bean);
                                break;
                            case "405":
                                setWarning(bean);
                                break;
                            case "408":
                                setWarning(bean);
                                break;
                            case "407":
                                setWarning(bean);
                                break;
                            default:
                                setWarning(bean);
                                break;
                        }
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError arg0) {

                    mDialog.dismiss();
                    // On a network or HTTP error, a generic warning is shown and the current list
                    // is left as it was, with no retry.
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("请求不成功，请稍后")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            })
                            .show();
                }
            });

            MApplication.getInstance().addToRequestQueue(do_order);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the server description followed by the code, and clears type so a stale spinner choice
     * is not reused. On confirm, code "302" or "303" opens LoginActivity and finishes the host
     * activity. Neither code has its own case in the callers, so both arrive here through the
     * default branch.
     */
    public void setWarning(DeviceListBean bean) {
        type = "";
        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(bean.getDescription() + "\n异常提示码: " + bean.getCode())
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        if (bean.getCode().equals("302")) {
                            Intent mIntent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(mIntent);
                            sDialog.dismiss();
                            getActivity().finish();
                        } else if (bean.getCode().equals("303")) {
                            sDialog.dismiss();
                            Intent mIntent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(mIntent);
                            sDialog.dismiss();
                            getActivity().finish();
                        }
                        sDialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call mWaitRent is null, which the list response handler checks for before
        // using it.
        unbinder.unbind();
    }

    /**
     * Posts device id, new status, item id and reason to deviceStatusChange. On success type is
     * cleared, and confirming the dialog reloads the list.
     */
    public void changeRentStatus(String rentStatus, String deviceId, String itemId, String rentReson) {
        try {
            mDialog.show();
            String url = CONFIG.getString("BaseUrl") + "?g=Api&m=Devicerent&a=deviceStatusChange";
            String value = Common.change_status_rent("DevicerentDeviceStatusChange", deviceId, rentStatus, itemId, rentReson);
            JSONObject rent_requestJSON = new JSONObject(value);
            Log.e("changeRentStatus", "value  == " + value);
            JsonObjectRequest do_order = new JsonObjectRequest(Request.Method.POST, url, rent_requestJSON, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject mObj) {
                    mDialog.dismiss();
                    Log.e("changeRentStatus", "mObj  == " + mObj.toString());
                    if (mObj != null) {
                        Gson gson = new Gson();
                        DeviceListBean bean = gson.fromJson(String.valueOf(mObj), DeviceListBean.class);
                        switch (bean.getCode()) {
                            case "200":
                                type = "";
                                new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)
                                        .setTitleText("请求成功")
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismiss();
                                                // Qualified with NavWaitRent_Fragment.this because
                                                // the itemId parameter shadows the field.
                                                get_car_rent_status_by_itemidwithstatus(NavWaitRent_Fragment.this.itemId, "2");
                                            }
                                        })
                                        .show();
                                break;
                            case "100":
                                setWarning(bean);
                                break;
                            case "101":
                                setWarning(bean);
                                break;
                            case "102":
                                setWarning(bean);
                                break;
                            case "103":
                                setWarning(bean);
                                break;
                            case "403":
                                setWarning(bean);
                                break;
                            case "405":
                                setWarning(bean);
                                break;
                            case "408":
                                setWarning(bean);
                                break;
                            case "407":
                                setWarning(bean);
                                break;
                            default:
                                setWarning(bean);
                                break;
                        }
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError arg0) {
                    mDialog.dismiss();
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("请求不成功，请稍后")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            })
                            .show();
                }
            });

            MApplication.getInstance().addToRequestQueue(do_order);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Note the argument order: itemId, deviceId, powerStatus. This differs from changeRentStatus,
     * which takes the status first. On success the confirm button reloads the list.
     */
    public void get_powerControl(String itemId, String deviceId, String powerStatus) {
        try {
            mDialog.show();
            String url = CONFIG.getString("BaseUrl") + "?g=Api&m=Devicerent&a=powerControl";
            String value = Common.get_powerControl("DevicerentPowerControl", itemId, deviceId, powerStatus);
            JSONObject rent_requestJSON = new JSONObject(value);
            JsonObjectRequest do_order = new JsonObjectRequest(Request.Method.POST, url, rent_requestJSON, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject mObj) {
                    mDialog.dismiss();
                    Log.e("get_powerControl", "mObj  == " + mObj.toString());
                    if (mObj != null) {
                        Gson gson = new Gson();
                        DeviceListBean bean = gson.fromJson(String.valueOf(mObj), DeviceListBean.class);
                        switch (bean.getCode()) {
                            case "200":
                                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                                        .setTitleText("操作成功")
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                // The reload is queued before the dialog is
                                                // dismissed. The progress dialog for the reload
                                                // appears once the reload starts.
                                                get_car_rent_status_by_itemidwithstatus(NavWaitRent_Fragment.this.itemId, "2");
                                                sDialog.dismiss();
                                            }
                                        })
                                        .show();
                                break;
                            case "100":
                                setWarning(bean);
                                break;
                            case "101":
                                setWarning(bean);
                                break;
                            case "102":
                                setWarning(bean);
                                break;
                            case "103":
                                setWarning(bean);
                                break;
                            case "403":
                                setWarning(bean);
                                break;
                            case "405":
                                setWarning(bean);
                                break;
                            case "408":
                                setWarning(bean);
                                break;
                            case "407":
                                setWarning(bean);
                                break;
                            default:
                                setWarning(bean);
                                break;
                        }
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError arg0) {
                    mDialog.dismiss();
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("请求不成功，请稍后")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            })
                            .show();
                }
            });

            MApplication.getInstance().addToRequestQueue(do_order);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
