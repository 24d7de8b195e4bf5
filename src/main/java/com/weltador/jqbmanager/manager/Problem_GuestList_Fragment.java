/*
 * Shows a filterable list of reported faults for one item, whose id comes from the host activity's
 * intent. Setup sends two independent POST requests through the app-wide Volley queue. One loads
 * the failure types that fill the type picker; the other loads the fault report list using the
 * current filters. Filter state is held in the start and end date views, the device-id edit box
 * and the typeId field: clear resets them, and search sends the list request again with whatever
 * they hold. Tapping a row opens Guest_ProblemsInfo_Activity with that row's id as the faultId
 * extra.
 */
package com.weltador.jqbmanager.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.adapter.Device_Guestproblem_List_Adapter;
import com.weltador.jqbmanager.app.Common;
import com.weltador.jqbmanager.app.MApplication;
import com.weltador.jqbmanager.base.BaseFragment;
import com.weltador.jqbmanager.bean.DevicerentFaultReportBean;
import com.weltador.jqbmanager.bean.DevicerentFaulttDealBean;
import com.weltador.jqbmanager.bean.DevicerentOrderListBean;
import com.weltador.jqbmanager.utils.CONFIG;
import com.weltador.jqbmanager.utils.MDialogShowUitl;
import com.weltador.jqbmanager.utils.NullStringToEmptyAdapterFactory;
import com.weltador.jqbmanager.utils.PublicHelper;
import com.weltador.jqbmanager.utils.TimeDateUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Problem_GuestList_Fragment extends BaseFragment {

    private Intent mIntent;
    private Device_Guestproblem_List_Adapter deviceMapListAdapter;
    /**
     * Read from the host activity's "itemid" intent extra in initview and sent with every request
     * this fragment makes.
     */
    private String itemid;

    @BindView(R.id.mCarList)
    ListView mCarList;
    Unbinder unbinder;
    @BindView(R.id.mEditDeviceID)
    TextView mEditDeviceID;
    @BindView(R.id.mEditStartTime)
    TextView mEditStartTime;
    @BindView(R.id.mEditEndTime)
    TextView mEditEndTime;
    @BindView(R.id.mDeviceId)
    EditText mDeviceId;
    /**
     * Stays null until the failureType response is parsed; the type-picker click returns early
     * while it is null or has no body or list.
     */
    private DevicerentOrderListBean devicerentOrderListBean;
    /**
     * An empty string means no failure-type filter. The picker dialog sets it and the clear button
     * resets it.
     */
    private String typeId;


    /**
     * itemid must be read before either request is built, because both send it. The date fields
     * are emptied before refreshData, so the first list request goes out with no date filter. The
     * two requests run at the same time, and the list request does not wait for the failure types.
     */
    @Override
    protected void initview() {
        mIntent = getActivity().getIntent();
        itemid = mIntent.getStringExtra("itemid");
        DevicerentOrderList(getActivity(), itemid);
        mEditStartTime.setText("");
        mEditEndTime.setText("");
        typeId = "";
        refreshData();
    }

    /**
     * Only stores the parsed failure-type response for the picker and does not touch the list. If
     * the request body cannot be built as JSON, the stack trace is printed and nothing is sent.
     */
    public void DevicerentOrderList(Activity mActivity, String itemid) {
        try {
            String BaseUrl = CONFIG.get("BaseUrl") + "?g=Api&m=Devicerent&a=failureType";
            // The body is the JSON text returned by the Common helper; a JSONException here jumps
            // to the catch below before any request is queued.
            JSONObject paramObject = new JSONObject(Common.get_device_list_by_faulttDeal("DevicerentDeviceStatus", itemid));
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, BaseUrl, paramObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject mJsonObject) {
                    Log.e("getMenuList", "getMenuList >>==" + mJsonObject.toString() );

                    Gson gson = new GsonBuilder()
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                            .create();
                    devicerentOrderListBean = gson.fromJson(String.valueOf(mJsonObject), DevicerentOrderListBean.class);

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError mVolleyError) {
                    // Network and HTTP errors are all passed to Common.handlerErrorMessage with
                    // the caller's activity, so the bean stays null and the picker will not open.
                    Common.handlerErrorMessage(mActivity, mVolleyError);
                }
            });
            MApplication.getInstance().addToRequestQueue(request);
        } catch (JSONException mE) {
            mE.printStackTrace();
        }
    }


    /**
     * Posts the filters to the faultReport action and, on success, replaces the whole list adapter
     * with the returned fault_report entries. An empty string in a filter argument is sent as is.
     */
    public void get_device_status_list(Activity mActivity, String itemId, String typeId,
                                               int pageIndex, int pageSize, String utcStartDate,
                                       String utcEndDate, String sn, String searchDeviceName) {
        try {
            String BaseUrl = CONFIG.get("BaseUrl") + "?g=Api&m=Devicerent&a=faultReport";
            JSONObject paramObject = new JSONObject(Common.get_devicerentDeviceStatus("DevicerentFaultReport", itemId, typeId,
                    pageIndex, pageSize, utcStartDate, utcEndDate, sn, searchDeviceName));
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, BaseUrl, paramObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject mJsonObject) {
                    Log.e("getMenuList", "getMenuList >>==" + mJsonObject.toString() );
                    DevicerentFaultReportBean deviceEnity = new GsonBuilder()
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                            .create()
                            .fromJson(String.valueOf(mJsonObject), DevicerentFaultReportBean.class);

                    // A server code other than 200 shows the code and description in a warning and
                    // leaves the current list and click listener as they were.
                    if (deviceEnity.getCode() != 200) {
                        MDialogShowUitl.showWarning(mActivity, String.valueOf(deviceEnity.getCode()), deviceEnity.getDescription());
                        return;
                    }

                    // The response can arrive after onDestroyView has run unbind, which nulls
                    // mCarList, or after the fragment has detached. Returning here avoids touching
                    // a dead view.
                    if (mCarList == null || getActivity() == null) {
                        return;
                    }
                    // 显示故障上报列表
                    deviceMapListAdapter = new Device_Guestproblem_List_Adapter(getActivity(), deviceEnity.getBody().getFault_report());
                    mCarList.setAdapter(deviceMapListAdapter);

                    // The listener is attached again on every response and captures that
                    // response's deviceEnity, so row positions index the same list the adapter was
                    // built from.
                    mCarList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int mPosition, long id) {

                            // mPosition is used directly as an index into fault_report, which
                            // assumes the adapter shows one row per entry in list order.
                            DevicerentFaultReportBean.BodyBean.FaultReportBean itembean =  deviceEnity.getBody().getFault_report().get(mPosition);
                            Intent mIntent_faultId = new Intent();
                            mIntent_faultId.setClass(getActivity(), Guest_ProblemsInfo_Activity.class);
                            mIntent_faultId.putExtra("faultId", itembean.getId());
                            getActivity().startActivity(mIntent_faultId);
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
     * Always asks for page 1 with a page size of 10000, so one request returns the list as a
     * single page. The dates are the yyyy-MM-dd text written by the pickers, or empty. The
     * device-id box text goes in as sn, and the device-name search is always empty.
     */
    public void refreshData() {
        get_device_status_list(getActivity(), itemid, typeId, 1, 10000, mEditStartTime.getText().toString(), mEditEndTime.getText().toString(), mDeviceId.getText().toString(), "");
    }

    /**
     * Posts a status for one device to the dealMaintain action and shows a success message when
     * the server answers with code 200. It does not reload the list.
     */
    public void dealMaintain(Activity mActivity, String itemId, String deviceId, String status) {
        try {
            String BaseUrl = CONFIG.get("BaseUrl") + "?g=Api&m=Devicerent&a=dealMaintain";
            JSONObject paramObject = new JSONObject(Common.dealMaintain("DevicerentDealMaintain", itemId, deviceId, status));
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
     * Binds the annotated fields and click handlers onto the view the base class produced, keeping
     * the Unbinder so onDestroyView can release them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * After unbind the bound view fields are null, which is why the response handlers check
     * mCarList before using it.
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
        return R.layout.car_problemguest_list_fragment_layout;
    }

    /**
     * All five views share this handler, and it branches on the clicked view's id.
     */
    @OnClick({R.id.mClear, R.id.mEditEndTime, R.id.mEditStartTime, R.id.mSearch, R.id.mEditDeviceID})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clear only resets the filter fields and typeId; the list is not reloaded until
            // search is pressed.
            case R.id.mClear:
                mEditEndTime.setText("");
                mEditStartTime.setText("");
                typeId="";
                mEditDeviceID.setText("");
                mDeviceId.setText("");
                break;
            // Builds the picker entries with "全部" (all) first, then each failure name in server
            // order. Entry i of the dialog therefore matches failureType index i-1.
            case R.id.mEditDeviceID:
                if (devicerentOrderListBean==null||
                        devicerentOrderListBean.getBody()==null||devicerentOrderListBean.getBody().getFailureType()==null) return;
                    List<String> list = new ArrayList<>();
                    list.add("全部");
                    for (int i = 0; i < devicerentOrderListBean.getBody().getFailureType().size(); i++) {
                        DevicerentOrderListBean.BodyBean.FailureTypeBean failureTypeBean = devicerentOrderListBean.getBody().getFailureType().get(i);
                        list.add(failureTypeBean.getFailureName());
                    }
                    showBottomDialog_status(list);
                    break;
            case R.id.mEditEndTime:
                // Hides the soft keyboard, using mEditDeviceID as the anchor view, before the date
                // picker opens.
                PublicHelper.hideKeyboard(mEditDeviceID);
                ChooseEndTime();
                break;
            case R.id.mEditStartTime:
                PublicHelper.hideKeyboard(mEditDeviceID);
                ChooseStartTime();
                break;
            case R.id.mSearch:
                refreshData();
                break;
        }
    }

    /**
     * Seeds the picker with the field's current yyyy-MM-dd text, or with today if the field is
     * empty. The type array shows only year, month and day. The chosen date is written back in the
     * same pattern, so the next open can parse it again.
     */
    private void ChooseStartTime() {
        Date date;
        if (mEditStartTime.getText().toString().equals("")) {
            date = new Date();
        } else {
            date = TimeDateUtils.string2Date(mEditStartTime.getText().toString(), "yyyy-MM-dd");
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String currentTime = TimeDateUtils.date2String(date, "yyyy-MM-dd");
                mEditStartTime.setText(currentTime);
            }
        }).setDate(calendar).setType(new boolean[]{true, true, true, false, false,
                false}).build();
        pvTime.show();
    }

    /**
     * Same flow as ChooseStartTime, but it reads and writes the end-date field.
     */
    private void ChooseEndTime() {
        Date date;
        if (mEditEndTime.getText().toString().equals("")) {
            date = new Date();
        } else {
            date = TimeDateUtils.string2Date(mEditEndTime.getText().toString(), "yyyy-MM-dd");
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String currentTime = TimeDateUtils.date2String(date, "yyyy-MM-dd");
                mEditEndTime.setText(currentTime);
            }
        }).setDate(calendar).setType(new boolean[]{true, true, true, false, false,
                false}).build();
        pvTime.show();
    }


    @SuppressLint("ResourceAsColor")
    private void showBottomDialog_status(List<String> list) {
        new QMUIDialog.MenuDialogBuilder(getActivity()).addItems(list.toArray(new CharSequence[list.size()]),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mEditDeviceID.setText(list.get(which));
                        if (which==0){
                            typeId="";
                        }else {
                            DevicerentOrderListBean.BodyBean.FailureTypeBean item =  devicerentOrderListBean.getBody().getFailureType().get(which-1);
                            typeId = item.getTypeId();
                        }
                        dialog.dismiss();
                    }
                })
                .create(R.style.QMUI_Dialog).show();

    }

}
