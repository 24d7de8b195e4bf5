/*
 * Lists the faults waiting to be handled for the item named in the host activity's intent, using a
 * POST to the faultDeal action. Tapping a row opens a dialog where the user marks that device as
 * normal or faulty. Either choice posts status "0" or "1" through dealMaintain. After the server
 * confirms, the list is fetched again so the view stays in step with the server; an error leaves
 * the list as it was.
 */
package com.weltador.jqbmanager.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.adapter.Device_Waitingproblem_List_Adapter;
import com.weltador.jqbmanager.app.Common;
import com.weltador.jqbmanager.app.MApplication;
import com.weltador.jqbmanager.base.BaseFragment;
import com.weltador.jqbmanager.bean.DevicerentFaulttDealBean;
import com.weltador.jqbmanager.utils.CONFIG;
import com.weltador.jqbmanager.utils.MDialogShowUitl;
import com.weltador.jqbmanager.utils.NullStringToEmptyAdapterFactory;
import com.google.gson.GsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class Problem_WaitingList_Fragment extends BaseFragment {

    private Intent mIntent;
    private Device_Waitingproblem_List_Adapter deviceMapListAdapter;
    /**
     * Read from the "itemid" intent extra in initview; both the list request and every
     * dealMaintain call send it.
     */
    private String itemid;

    @BindView(R.id.mCarList)
    ListView mCarList;
    Unbinder unbinder;

    /**
     * Loads the list once on setup. After that, the list is reloaded only after a successful
     * dealMaintain.
     */
    @Override
    protected void initview() {
        mIntent = getActivity().getIntent();
        itemid = mIntent.getStringExtra("itemid");
        get_device_status_list(getActivity(), itemid);
    }

    /**
     * Requests the pending-fault list and rebuilds the adapter and row click listener from it. A
     * JSONException while building the body prints a stack trace and sends nothing.
     */
    public void get_device_status_list(Activity mActivity, String itemid) {
        try {
            String BaseUrl = CONFIG.get("BaseUrl") + "?g=Api&m=Devicerent&a=faultDeal";
            JSONObject paramObject = new JSONObject(Common.get_device_list_by_faulttDeal("DevicerentDeviceStatus", itemid));
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, BaseUrl, paramObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject mJsonObject) {
                    Log.e("getMenuList", "getMenuList >>==" + mJsonObject.toString() );
                    DevicerentFaulttDealBean deviceEnity = new GsonBuilder()
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                            .create()
                            .fromJson(String.valueOf(mJsonObject), DevicerentFaulttDealBean.class);

                    // A non-200 code shows the server's code and description in a warning and
                    // keeps the previous list on screen.
                    if (deviceEnity.getCode() != 200) {
                        MDialogShowUitl.showWarning(mActivity, String.valueOf(deviceEnity.getCode()), deviceEnity.getDescription());
                        return;
                    }


                    // 显示待处理故障列表
                    if (mCarList == null || getActivity() == null) {
                        // Returns when the view has been unbound (mCarList nulled) or the fragment
                        // has detached, so a late response does not touch a dead view.
                        return;
                    }
                    // A new adapter is built on every response instead of updating the old one, so
                    // the rows always match the latest fault_deal list.
                    deviceMapListAdapter = new Device_Waitingproblem_List_Adapter(getActivity(), deviceEnity.getBody().getFault_deal());
                    mCarList.setAdapter(deviceMapListAdapter);
                    mCarList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int mPosition, long id) {

                            // Here the row comes from the adapter by position and is cast to
                            // FaultDealBean. Both dialog buttons then use this same item.
                            DevicerentFaulttDealBean.BodyBean.FaultDealBean itembean = (DevicerentFaulttDealBean.BodyBean.FaultDealBean) deviceMapListAdapter.getItem(mPosition);
                            // The dialog's cancel button, "确认正常" (confirm normal), sends status
                            // "0". Its confirm button, "确认故障" (confirm fault), sends "1". Each
                            // button dismisses the dialog after queuing the request.
                            new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("请点击确认设备正常或故障")
                                    .setCancelText("确认正常")
                                    .setContentText("")
                                    .setConfirmText("确认故障")
                                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            // The device id is turned into a string because
                                            // dealMaintain takes all its arguments as strings.
                                            dealMaintain(getActivity(), itemid, String.valueOf(itembean.getDeviceId()), "0");
                                            sweetAlertDialog.dismiss();
                                        }
                                    })
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            dealMaintain(getActivity(),itemid, String.valueOf(itembean.getDeviceId()), "1");
                                            sweetAlertDialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                    });

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError mVolleyError) {
                    Common.handlerErrorMessage(mActivity, mVolleyError);
                }
            });
            MApplication.getInstance().addToRequestQueue(request);
        } catch (JSONException mE) {
            mE.printStackTrace();
        }
    }

    /**
     * Posts the chosen status for one device. Only a 200 response shows the success message and
     * reloads the list; warnings and errors leave the list unchanged.
     */
    public void dealMaintain(Activity mActivity,String itemid, String deviceId,String status) {
        try {
            String BaseUrl = CONFIG.get("BaseUrl") + "?g=Api&m=Devicerent&a=dealMaintain";
            JSONObject paramObject = new JSONObject(Common.dealMaintain("DevicerentDealMaintain",itemid,deviceId, status));
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, BaseUrl, paramObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject mJsonObject) {
                    Log.e("getMenuList", "getMenuList >>==" + mJsonObject.toString() );
                    DevicerentFaulttDealBean deviceEnity = new GsonBuilder()
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                            .create()
                            .fromJson(String.valueOf(mJsonObject), DevicerentFaulttDealBean.class);

                    if (deviceEnity.getCode() != 200) {
                        MDialogShowUitl.showWarning(mActivity, String.valueOf(deviceEnity.getCode()), deviceEnity.getDescription());
                        return;
                    }

                    MDialogShowUitl.showSuccess(mActivity,"操作成功");
                    // The fragment's own itemid field is used here because the parameter of the
                    // same name shadows it. With the current callers both hold the same value.
                    get_device_status_list(getActivity(), Problem_WaitingList_Fragment.this.itemid);
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError mVolleyError) {
                    Common.handlerErrorMessage(mActivity, mVolleyError);
                }
            });
            MApplication.getInstance().addToRequestQueue(request);
        } catch (JSONException mE) {
            mE.printStackTrace();
        }
    }



    /**
     * Binds mCarList onto the view the base class produced and keeps the Unbinder for
     * onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Unbinding nulls mCarList, which the response handler checks before touching the list.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void init(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setView() {
        // Layout resource this fragment supplies through BaseFragment's setView hook.
        return R.layout.car_problem_list_fragment_layout;
    }


}
