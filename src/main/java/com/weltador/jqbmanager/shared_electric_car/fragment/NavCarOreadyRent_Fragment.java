/*
 * Shows the devices of one rental point that the code labels as already rented, and lets an
 * operator switch a device's power. initview reads itemId, itemName and online from the host
 * activity's intent and requests the device list with status "1". A successful response fills
 * mOreadList through a new DeviceAdapter. Tapping a row while online is "1" opens a dialog whose
 * two buttons call get_powerControl with "1" or "2". A power-control success refreshes the list by
 * running the status query again. Both requests share mDialog, which is shown before a request is
 * queued and dismissed in both Volley callbacks; any code other than "200" goes to setWarning.
 */
package com.weltador.jqbmanager.shared_electric_car.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * 已经起租
 */

public class NavCarOreadyRent_Fragment extends BaseFragment {
    /**
     * Bound by ButterKnife in onCreateView and set back to null by unbind in onDestroyView, so it
     * is null whenever the view does not exist.
     */
    @BindView(R.id.mOreadList)
    RecyclerView mOreadList;
    private Intent mIntent;
    private String itemId;
    private String itemName;
    private CustomProgress mDialog;
    Unbinder unbinder;
    /**
     * Intent extra "online"; only "1" makes a row tap open the power dialog.
     */
    private String online;

    @Override
    protected int setView() {
        return R.layout.layout_nav_car_oready_rent_fragment;
    }

    @Override
    protected void init(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initview() {
        // The fragment keeps no arguments of its own; the rental point id, name and online flag
        // all come from the hosting activity's launch intent.
        mIntent = getActivity().getIntent();
        itemId = mIntent.getStringExtra("itemId");
        itemName = mIntent.getStringExtra("itemName");
        online = mIntent.getStringExtra("online");
        // Overriding generateDefaultLayoutParams makes each row fill the list's width and wrap its
        // height.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        mOreadList.setLayoutManager(manager);
        mOreadList.addItemDecoration(new LinearItemDecoration(getActivity(), R.drawable.custom_divider));
        // Tells RecyclerView that the list's own size does not depend on adapter contents, so
        // swapping adapters does not relayout the parent.
        mOreadList.setHasFixedSize(true);
        // Creating and at once dismissing the progress dialog leaves mDialog non-null, so the
        // request methods can call show() on it at any later time.
        mDialog = CustomProgress.show(getActivity(), "加载中请稍后...", true, null);
        mDialog.dismiss();
        //已经起租
        get_car_rent_status_by_itemidwithstatus(itemId, "1");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 获取已出租的设备数据
     *
     * @param itemId 租赁点id
     */
    public void get_car_rent_status_by_itemidwithstatus(final String itemId, String status) {
        // The try block covers only the JSONObject built from the request body; a JSONException is
        // just printed and no request is queued.
        try {
            mDialog.show();
            // The endpoint is BaseUrl from CONFIG with query parameters selecting the Devicerent
            // deviceStatus action; the body is sent as a JSON POST.
            String url = CONFIG.getString("BaseUrl") + "?g=Api&m=Devicerent&a=deviceStatus";
            String value = Common.get_device_list("DevicerentDeviceStatus", itemId, status);
            JSONObject obj = new JSONObject(value);
            // Volley delivers both listeners on the main thread, so the view and dialog calls
            // inside them run on the UI thread.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, obj, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject mObj) {
                    mDialog.dismiss();
                    Log.e("get_oder_infobyId", "mObj  == " + mObj.toString());
                    if (mObj != null) {
                        // The whole response is re-read by Gson as a DeviceListBean; its code
                        // field, a string, selects the branch below.
                        final DeviceListBean mGetPostBean = new Gson().fromJson(String.valueOf(mObj), DeviceListBean.class);
                        switch (mGetPostBean.getCode()) {
                            case "200":
                                // The reply can arrive after the view was destroyed or the
                                // fragment detached; leaving the switch here keeps the code from
                                // touching a null list or activity.
                                if (mOreadList == null || getActivity() == null) {
                                    break;
                                }
                                // A new adapter is built for every successful reply, replacing
                                // whatever list was shown before.
                                DeviceAdapter adapter = new DeviceAdapter(getActivity(), mGetPostBean.getBody().getDeviceStatus());
                                mOreadList.setAdapter(adapter);
                                adapter.setOnItemClick(new DeviceAdapter.OnItemClick() {
                                    @Override
                                    public void onitemLick(View view, final int postion) {
                                        Log.e("xxxx>>", "deviceid  ==" + mGetPostBean.getBody().getDeviceStatus().get(postion).getDeviceId());
                                        // The tapped position indexes the same getDeviceStatus
                                        // list the adapter was built from, so it names the device
                                        // on that row; with online "0" the tap does nothing.
                                        if (online.equals("1")) {
                                            // The confirm button is labelled power on and sends
                                            // status "1"; the cancel button is labelled power off
                                            // and sends status "2", so cancelling is itself a
                                            // command.
                                            new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                                                    .setTitleText("即将对车辆通断电，请谨慎操作")
                                                    .setConfirmButton("通电", new SweetAlertDialog.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                            sweetAlertDialog.dismiss();
                                                            //通电
                                                            get_powerControl(itemId, mGetPostBean.getBody().getDeviceStatus().get(postion).getDeviceId(), "1");
                                                        }
                                                    })
                                                    .setCancelButton("断电", new SweetAlertDialog.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                            sweetAlertDialog.dismiss();
                                                            //断电
                                                            get_powerControl(itemId, mGetPostBean.getBody().getDeviceStatus().get(postion).getDeviceId(), "2");
                                                        }
                                                    })
                                                    .show();
                                        } else if (online.equals("0")) {
                                            return;
                                        }


                                    }
                                });
                                break;
                            // Every listed code behaves the same as the default branch: all
                            // non-"200" replies show the warning dialog.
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
                    mDialog.dismiss();
                    // Network or server failures, for which Volley calls this listener instead of
                    // onResponse, get only a generic dialog with no retry.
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
            // The request joins the application-wide queue held by MApplication; nothing here
            // cancels it when the fragment goes away.
            MApplication.getInstance().addToRequestQueue(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示接口异常提示，302/303 时跳转到登录页
     *
     * @param mpostBean
     */
    public void setWarning(final DeviceListBean mpostBean) {
        // The dialog title joins the server's description and its code, e.g. a code of "101" is
        // shown under the description as the code line.
        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(mpostBean.getDescription() + "\n异常提示码: " + mpostBean.getCode())
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Codes "302" and "303" both open LoginActivity and finish the host
                        // activity; they take the same steps apart from when the dialog is
                        // dismissed.
                        if (mpostBean.getCode().equals("302")) {
                            Intent intent_refresh = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent_refresh);
                            sweetAlertDialog.dismiss();
                            getActivity().finish();
                        } else if (mpostBean.getCode().equals("303")) {
                            sweetAlertDialog.dismiss();
                            Intent intent_refresh = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent_refresh);
                            sweetAlertDialog.dismiss();
                            getActivity().finish();
                        }
                        // For codes other than 302 and 303 this is the only dismissal; for those
                        // two it repeats an earlier call.
                        sweetAlertDialog.dismiss();
                    }
                })
                .show();


    }

    /**
     * 车辆通断电控制
     * 通电 "1", 断电 "2"
     */
    public void get_powerControl(String itemid, String deviceid, String status) {
        try {
            // Shares mDialog with the list request, so whichever reply arrives first dismisses it.
            mDialog.show();
            String url = CONFIG.getString("BaseUrl") + "?g=Api&m=Devicerent&a=powerControl";
            // The body carries the rental point, device id and status, with "1" for power on and
            // "2" for power off as set by the dialog buttons.
            String value = Common.get_powerControl("DevicerentPowerControl", itemid, deviceid, status);
            Log.e("get_powerControl", "url  " + url);
            Log.e("get_powerControl", "value  " + value);
            JSONObject obj = new JSONObject(value);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, obj, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject mObj) {
                    mDialog.dismiss();
                    Log.e("get_powerControl", "mObj  == " + mObj.toString());
                    if (mObj != null) {
                        DeviceListBean mGetPostBean = new Gson().fromJson(String.valueOf(mObj), DeviceListBean.class);
                        switch (mGetPostBean.getCode()) {
                            case "200":
                                // Success is confirmed with its own dialog; the list is refreshed
                                // only when the user presses its confirm button.
                                new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)
                                        .setTitleText("操作成功")
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                // Uses the itemId field read from the intent, not
                                                // the itemid parameter, to reload the status "1"
                                                // list after a power change.
                                                get_car_rent_status_by_itemidwithstatus(itemId, "1");
                                                sweetAlertDialog.dismiss();
                                            }
                                        })
                                        .show();

                                break;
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
            MApplication.getInstance().addToRequestQueue(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
