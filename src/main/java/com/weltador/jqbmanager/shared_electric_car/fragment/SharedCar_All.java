/*
 * Shows a filterable list of orders for one item inside a host activity, and opens an order's
 * detail screen when a row is tapped. The item id, name and type come from the host activity's
 * intent in initview. Every query sends that item id with the fixed type "4", plus an optional
 * phone, device id and date range read from the on-screen fields. Queries run from onStart and
 * from the search button through get_UnCheck_OderList, which posts a JSON body with Volley and, on
 * a 200 code, attaches a new adapter over the returned list. Two date-picker callbacks fill the
 * start and end fields, and the end callback refuses a date earlier than the start.
 */
package com.weltador.jqbmanager.shared_electric_car.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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
import com.weltador.jqbmanager.shared_electric_car.activity.OderInfoActivity;
import com.weltador.jqbmanager.shared_electric_car.adapter.SharedCarJiHuoAdapter;
import com.weltador.jqbmanager.shared_electric_car.bean.OderBean;
import com.weltador.jqbmanager.shared_electric_car.bean.OderListBean;
import com.weltador.jqbmanager.ui.CustomProgress;
import com.weltador.jqbmanager.ui.LinearItemDecoration;
import com.weltador.jqbmanager.utils.CONFIG;
import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SharedCar_All extends BaseFragment {

    /**
     * Loading dialog created once in initview and shown around each query; onDestroyView dismisses
     * it so it does not outlive the view.
     */
    private CustomProgress mDialog;
    /**
     * Written only by the end-date callback, as yyyy-MM-dd text, once the picked end is not
     * earlier than the start.
     */
    private String eTime;
    /**
     * Replaced by a new instance after each non-empty successful reply, so the item click listener
     * must be set again on every new adapter.
     */
    private SharedCarJiHuoAdapter sharedCarJiHuoAdapter;
    /**
     * Starts as the empty list given to the first adapter. A 200 reply points it at the reply's
     * list, and the row click handler reads it at click time to find the tapped order's id.
     */
    List<OderBean> oderList;
    @BindView(R.id.mBtn_Search)
    ImageButton mBtnSearch;
    Unbinder unbinder;
    @BindView(R.id.mSettlementList)
    RecyclerView mSettlementList;
    @BindView(R.id.mStartDate)
    TextView mStartDate;
    @BindView(R.id.mEndDate)
    TextView mEndDate;
    @BindView(R.id.mNotice)
    TextView mNotice;
    @BindView(R.id.mSearch)
    EditText mSearch;
    @BindView(R.id.mIB_Date)
    ImageButton mIBDate;
    @BindView(R.id.ll_Date)
    LinearLayout llDate;
    @BindView(R.id.mDeviceId)
    EditText mDeviceId;
    private String sTime;
    /**
     * Sent unchanged to the detail activity as the "mtag" extra.
     */
    private String TAG = "2";
    Intent intent;
    /**
     * This field and the next two are read from the host activity's intent in initview. They are
     * reused for every query and passed on to the detail activity.
     */
    private String itemId = "";
    private String itemName = "";
    private String mType = "";


    @Override
    protected int setView() {
        return R.layout.fragment_shared_car_all;
    }

    @Override
    protected void init(View view) {


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initview() {
        // The list and adapter exist before any query, so get_UnCheck_OderList can clear and
        // notify them on its first call.
        oderList = new ArrayList<>();
        sharedCarJiHuoAdapter = new SharedCarJiHuoAdapter(getActivity(), oderList);
        /***************** 创建loading 对话框 **************/
        mDialog = CustomProgress.show(getActivity(), "加载中...", false, null);
        // Dismissed at once; the instance is kept only so that later queries can call show and
        // dismiss on it.
        mDialog.dismiss();
        // Extras come from the activity hosting this fragment. A missing extra sets the field to
        // null, replacing its empty-string start value.
        intent = getActivity().getIntent();
        itemId = intent.getStringExtra("itemId");
        itemName = intent.getStringExtra("itemName");
        mType = intent.getStringExtra("type");
        //初始化订单列表
        mSettlementList.setHasFixedSize(true);
        // Overridden so each row's default layout params span the full list width with
        // wrap-content height.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mSettlementList.setLayoutManager(layoutManager);
        mSettlementList.addItemDecoration(new LinearItemDecoration(getActivity(), R.drawable.custom_divider));
        mSettlementList.setAdapter(sharedCarJiHuoAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated views and click handlers to the view built by the base class; the
        // returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view is torn down, so the dialog is not left attached to a window
        // that is going away.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        super.onDestroyView();
        // Unbinding after super releases the bound view references tied to this view.
        unbinder.unbind();
    }

    @OnClick({R.id.mBtn_Search, R.id.mIB_Date, R.id.mStartDate, R.id.mEndDate})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.mStartDate:
                // Start picker works at day precision, spans tenYears1 either side of now and
                // opens on today; the pick goes to onDateSetListenerStart.
                new TimePickerDialog.Builder()
                        .setCallBack(onDateSetListenerStart)
                        .setCancelStringId("取消")
                        .setSureStringId("确定")
                        .setTitleStringId("选择日期")
                        .setYearText("年")
                        .setMonthText("月")
                        .setDayText("日")
                        .setHourText("Hour")
                        .setMinuteText("Minute")
                        .setCyclic(false)
                        .setMinMillseconds(System.currentTimeMillis() - tenYears1)
                        .setMaxMillseconds(System.currentTimeMillis() + tenYears1)
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                        .setType(Type.YEAR_MONTH_DAY)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                        .setWheelItemTextSize(12)
                        .build()
                        .show(getActivity().getSupportFragmentManager(), "");
                break;
            case R.id.mEndDate:
                // Same picker as for the start date, but the pick goes to onDateSetListenerEnd,
                // which checks it against the start date.
                new TimePickerDialog.Builder()
                        .setCallBack(onDateSetListenerEnd)
                        .setCancelStringId("取消")
                        .setSureStringId("确定")
                        .setTitleStringId("选择日期")
                        .setYearText("年")
                        .setMonthText("月")
                        .setDayText("日")
                        .setHourText("Hour")
                        .setMinuteText("Minute")
                        .setCyclic(false)
                        .setMinMillseconds(System.currentTimeMillis() - tenYears1)
                        .setMaxMillseconds(System.currentTimeMillis() + tenYears1)
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                        .setType(Type.YEAR_MONTH_DAY)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                        .setWheelItemTextSize(12)
                        .build()
                        .show(getActivity().getSupportFragmentManager(), "");

                break;
            case R.id.mBtn_Search:
                // Each of the four branches below covers one mix of empty and non-empty phone and
                // device id, and all of them pass both values as typed. Dates are sent only when
                // neither date field still shows its placeholder; otherwise both dates are sent
                // empty. Example: phone empty, device id entered, start picked and end still at
                // its placeholder sends phone "", the device id, and two empty dates.
                String phone = mSearch.getText().toString();
                Log.e("phone", "phone 0  " + phone);
                String mDeviceIds =mDeviceId.getText().toString();
                Log.e("phone", "phone 0  " + phone);
                if (phone.equals("")&&mDeviceIds.equals("")){

                    if (!mStartDate.getText().toString().equals("开始时间") && !mEndDate.getText().toString().equals("结束时间")) {
                        get_UnCheck_OderList(itemId, "4", phone, mStartDate.getText().toString(), mEndDate.getText().toString(),mDeviceIds);
                    } else if (mStartDate.getText().toString().equals("开始时间") || mEndDate.getText().toString().equals("结束时间")) {
                        get_UnCheck_OderList(itemId, "4", phone, "","",mDeviceIds);
                    }
                }else if (phone.equals("")&&!mDeviceIds.equals("")){
                    if (!mStartDate.getText().toString().equals("开始时间") && !mEndDate.getText().toString().equals("结束时间")) {
                        get_UnCheck_OderList(itemId, "4", "", mStartDate.getText().toString(), mEndDate.getText().toString(),mDeviceIds);
                    } else if (mStartDate.getText().toString().equals("开始时间") || mEndDate.getText().toString().equals("结束时间")) {
                        get_UnCheck_OderList(itemId, "4", "", "","",mDeviceIds);
                    }
                }else if (!phone.equals("")&&mDeviceIds.equals("")){
                    if (!mStartDate.getText().toString().equals("开始时间") && !mEndDate.getText().toString().equals("结束时间")) {
                        get_UnCheck_OderList(itemId, "4", phone, mStartDate.getText().toString(), mEndDate.getText().toString(),"");
                    } else if (mStartDate.getText().toString().equals("开始时间") || mEndDate.getText().toString().equals("结束时间")) {
                        get_UnCheck_OderList(itemId, "4", phone, "","","");
                    }
                }else if (!phone.equals("")&&!mDeviceIds.equals("")){
                    if (!mStartDate.getText().toString().equals("开始时间") && !mEndDate.getText().toString().equals("结束时间")) {
                        get_UnCheck_OderList(itemId, "4", phone, mStartDate.getText().toString(), mEndDate.getText().toString(),mDeviceIds);
                    } else if (mStartDate.getText().toString().equals("开始时间") || mEndDate.getText().toString().equals("结束时间")) {
                        get_UnCheck_OderList(itemId, "4", phone, "","",mDeviceIds);
                    }
                }


                break;
        }
    }

    /***
     * 查询订单列表
     ***/
    public void get_UnCheck_OderList(final String itemId, final String type, final String phone, final String startDate, final String endDate,final String mDevice) {
        // Runs one order-list query and fills the list from the reply. Called from onStart, from
        // the search button, and from the confirm button of the single-order warning dialog.
        try {
            mDialog.show();
            // Clearing and notifying first empties the visible list while the request is in
            // flight, so rows from an earlier filter are not shown under the new one.
            if (oderList != null) {
                oderList.clear();
                sharedCarJiHuoAdapter.notifyDataSetChanged();
            }
            // Endpoint is the configured base URL with the route appended as a query string; the
            // filters travel in the POST body, not in the URL.
            String CancleUrl = CONFIG.get("BaseUrl") + "?g=Api&m=Devicerent&a=orderList";
            // The body text comes from Common.get_search_info. If it is not valid JSON, the
            // JSONObject constructor throws, the catch below prints the stack trace, and no
            // request is queued.
            String value = Common.get_search_info("DevicerentOrderList", itemId, phone, type, startDate, endDate,mDevice);
            Log.e("value", "value --->  " + value);
            JSONObject jsonObject = new JSONObject(value);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    CancleUrl, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObj) {
                    // The reply can arrive after the user has left the screen. Returning when the
                    // fragment has no view or activity keeps the callback from touching released
                    // views or using a null context.
                    if (getView() == null || getActivity() == null) {
                        return;
                    }
                    mDialog.dismiss();
                    Log.e("jsonObj0", "mObj  == " + jsonObj.toString());
                    if (null != jsonObj) {
                        // Gson maps the whole reply onto OderListBean, and its code field then
                        // selects between the list path and a warning.
                        OderListBean OderListBean = new Gson().fromJson(String.valueOf(jsonObj), OderListBean.class);
                        String code = OderListBean.getCode();
                        switch (code) {
                            case "200":
                                // The field now refers to the reply's own list, so the click
                                // handler below looks up the same orders this adapter shows.
                                oderList = OderListBean.getBody().getOrderList();
                                if (oderList != null && oderList.size() > 0) {
                                    mNotice.setVisibility(View.GONE);
                                    mSettlementList.setVisibility(View.VISIBLE);
                                    Log.e("xxxx", "xxxx");
                                    // A fresh adapter is attached for each non-empty reply, which
                                    // is why the item listener is set again right after.
                                    sharedCarJiHuoAdapter = new SharedCarJiHuoAdapter(getActivity(), oderList);
                                    mSettlementList.setAdapter(sharedCarJiHuoAdapter);
                                    sharedCarJiHuoAdapter.notifyDataSetChanged();
                                    sharedCarJiHuoAdapter.setOnItemOnclick(new SharedCarJiHuoAdapter.OnItemOnclick() {
                                        @Override
                                        public void onItemclick(View v, int position) {
                                            // This local intent hides the field of the same name.
                                            // Its extras carry the tapped order's id plus this
                                            // fragment's item id, name, type and tag.
                                            Intent intent = new Intent();
                                            intent.setClass(getActivity(), OderInfoActivity.class);
                                            intent.putExtra("oderId", oderList.get(position).getOrderId());
                                            intent.putExtra("itemName", itemName);
                                            intent.putExtra("itemId", SharedCar_All.this.itemId);
                                            intent.putExtra("type", mType);
                                            intent.putExtra("mtag", TAG);
                                            getActivity().startActivity(intent);
                                        }
                                    });
                                } else {
                                    // An empty or absent list hides the list view and shows
                                    // mNotice in its place.
                                    mSettlementList.setVisibility(View.GONE);
                                    mNotice.setVisibility(View.VISIBLE);
                                }
                                break;
                            // Every non-200 code, listed or not, reaches the same warning dialog,
                            // which shows the reply's description and code.
                            case "100":
                                setWarning(OderListBean);
                                break;
                            case "101":
                                setWarning(OderListBean);
                                break;
                            case "102":
                                setWarning(OderListBean);
                                break;
                            case "300":
                                setWarning(OderListBean);
                                break;
                            case "301":
                                setWarning(OderListBean);
                                break;
                            case "304":
                                setWarning(OderListBean);
                                break;
                            default:
                                setWarning(OderListBean);
                                break;
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError arg0) {
                    // Same detached-fragment guard as on the success path.
                    if (getView() == null || getActivity() == null) {
                        return;
                    }
                    mDialog.dismiss();
                    // Every Volley failure, not only a timeout, shows this one warning; the list
                    // stays empty from the clear at the start of the call.
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("请求超时")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                }
                            }).show();
                }
            });
            // Queued on the application's shared request queue; Volley later delivers one of the
            // two callbacks above on the main thread.
            MApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows one order's id, device id, phone and creation time. Confirming re-runs the query for
     * this item with every filter empty, whatever the fields currently hold.
     */
    public void setWarning(OderBean OderListBean) {
        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("订单编号:" + OderListBean.getOrderId() + "\n" + "设备编号:" + OderListBean.getDeviceId() + "\n" + "电话:" + "\n" + OderListBean.getPhone() + "\n" + "创建时间:" + "\n" + OderListBean.getCreateTime())
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        get_UnCheck_OderList(itemId, "4", "", "","","");
                        sDialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Shows the reply's description and status code; confirming only closes the dialog and leaves
     * the list empty.
     */
    public void setWarning(OderListBean OderListBean) {
        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(OderListBean.getDescription() + "\n" + "异常状态码：" + OderListBean.getCode())
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onStart() {
        // Applies the same filter selection as the search button each time the fragment starts.
        // The list therefore reloads on return to this screen, for example from the detail
        // activity, keeping the typed filters and picked dates.
        super.onStart();
        String phone = mSearch.getText().toString();
        String mDeviceIds =mDeviceId.getText().toString();
        Log.e("phone", "phone 0  " + phone);
        if (phone.equals("")&&mDeviceIds.equals("")){

            if (!mStartDate.getText().toString().equals("开始时间") && !mEndDate.getText().toString().equals("结束时间")) {
                get_UnCheck_OderList(itemId, "4", phone, mStartDate.getText().toString(), mEndDate.getText().toString(),mDeviceIds);
            } else if (mStartDate.getText().toString().equals("开始时间") || mEndDate.getText().toString().equals("结束时间")) {
                get_UnCheck_OderList(itemId, "4", phone, "","",mDeviceIds);
            }
        }else if (phone.equals("")&&!mDeviceIds.equals("")){
            if (!mStartDate.getText().toString().equals("开始时间") && !mEndDate.getText().toString().equals("结束时间")) {
                get_UnCheck_OderList(itemId, "4", "", mStartDate.getText().toString(), mEndDate.getText().toString(),mDeviceIds);
            } else if (mStartDate.getText().toString().equals("开始时间") || mEndDate.getText().toString().equals("结束时间")) {
                get_UnCheck_OderList(itemId, "4", "", "","",mDeviceIds);
            }
        }else if (!phone.equals("")&&mDeviceIds.equals("")){
            if (!mStartDate.getText().toString().equals("开始时间") && !mEndDate.getText().toString().equals("结束时间")) {
                get_UnCheck_OderList(itemId, "4", phone, mStartDate.getText().toString(), mEndDate.getText().toString(),"");
            } else if (mStartDate.getText().toString().equals("开始时间") || mEndDate.getText().toString().equals("结束时间")) {
                get_UnCheck_OderList(itemId, "4", phone, "","","");
            }
        }else  if (!phone.equals("")&&!mDeviceIds.equals("")){
            if (!mStartDate.getText().toString().equals("开始时间") && !mEndDate.getText().toString().equals("结束时间")) {
                get_UnCheck_OderList(itemId, "4", phone, mStartDate.getText().toString(), mEndDate.getText().toString(),mDeviceIds);
            } else if (mStartDate.getText().toString().equals("开始时间") || mEndDate.getText().toString().equals("结束时间")) {
                get_UnCheck_OderList(itemId, "4", phone, "","",mDeviceIds);
            }
        }
    }



    /**
     * Ten years of 365 days in milliseconds, ignoring leap days: 10 × 365 × 86,400,000 =
     * 315,360,000,000. Both pickers allow this span before and after the current time.
     */
    final long tenYears1 = 10 * 365 * 1000L * 60 * 60 * 24;
    final OnDateSetListener onDateSetListenerStart = new OnDateSetListener() {
        @Override
        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {

            // The picked time is formatted as yyyy-MM-dd in the device's default time zone; that
            // text is what queries send as the start date.
            Date data = new Date(millseconds);
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String mSDate = sdf.format(data);
            mStartDate.setText(mSDate);

            // Resetting the end field forces a new end pick, which is then checked against this
            // new start.
            mEndDate.setText("结束时间");
            sTime = mSDate;
            Toast.makeText(getActivity(), "已选择开始时间" + mSDate, Toast.LENGTH_SHORT).show();
        }
    };
    final OnDateSetListener onDateSetListenerEnd = new OnDateSetListener() {
        @SuppressLint("SimpleDateFormat")
        @Override
        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
            Long sTimestamp;
            Long eTimestamp;
            SimpleDateFormat sdf;
            try {
                // With no start date there is nothing to compare against, so only a toast is shown
                // and the end field is left unchanged.
                if (mStartDate.getText().toString().equals("开始时间")) {
                    Toast.makeText(getActivity(), "开始时间", Toast.LENGTH_SHORT).show();
                } else {
                    sdf = new SimpleDateFormat("yyyy-MM-dd");
                    // The start text parses back to midnight of that day. An end picked on the
                    // same day is therefore not earlier and is accepted, while an end on the day
                    // before is rejected and the field returns to its placeholder.
                    sTimestamp = sdf.parse(mStartDate.getText().toString()).getTime();
                    Date data = new Date(millseconds);
                    eTimestamp = data.getTime();
                    if (eTimestamp < sTimestamp) {
                        Toast.makeText(getActivity(), "结束时间必须大于开始时间", Toast.LENGTH_SHORT).show();
                        mEndDate.setText("结束时间");
                    } else {
                        SimpleDateFormat mSdf = new SimpleDateFormat("yyyy-MM-dd");
                        String mSDate = mSdf.format(data);
                        mEndDate.setText(mSDate);
                        eTime = mSDate;

                    }
                }
            } catch (ParseException e) {
                // A start text that does not parse as yyyy-MM-dd ends here, leaving the end field
                // unchanged.
                e.printStackTrace();
            }
        }
    };

    /**
     * Toggles the date-range row: GONE becomes VISIBLE and VISIBLE becomes GONE, while an
     * INVISIBLE row is left as it is.
     */
    @OnClick(R.id.mIB_Date)
    public void onViewClicked() {

        Log.e("mIBS", "mIB_Date" + llDate);
        if (llDate.getVisibility() == View.GONE) {
            llDate.setVisibility(View.VISIBLE);
        } else if (llDate.getVisibility() == View.VISIBLE) {
            llDate.setVisibility(View.GONE);
        }

    }
}
