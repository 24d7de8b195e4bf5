/*
 * Lists one project's orders for activation, with filters for phone, device id and a start and end
 * date. The project id and name come from the launching intent. Every fetch goes through
 * Car_And_Oder_InfoMPL.getMainInfo with the current filter fields and this activity as callback:
 * on start, on search, on clear and after an activation. Results arrive in run, keyed by tag. A
 * list result replaces the adapter and lets a tapped row open a confirm dialog that calls
 * active_order; an activation result triggers a refetch and a success message. The two
 * OnDateSetListener fields check each date pick before it becomes beginTime or endTime.
 */
package com.weltador.jqbmanager.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.adapter.CarAndOrderListAdapter;
import com.weltador.jqbmanager.base.BaseActivity;
import com.weltador.jqbmanager.base.CallBack;
import com.weltador.jqbmanager.bean.OderEnity;
import com.weltador.jqbmanager.utils.MDialogShowUitl;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Activate_Order_List_Activity extends BaseActivity implements CallBack<OderEnity> {


    @BindView(R.id.mEditPhoneID)
    EditText mEditPhoneID;
    @BindView(R.id.mEditDeviceID)
    EditText mEditDeviceID;
    @BindView(R.id.mEditStartTime)
    EditText mEditStartTime;
    @BindView(R.id.mEditEndTime)
    EditText mEditEndTime;
    @BindView(R.id.mSearch)
    TextView mSearch;
    @BindView(R.id.mSearch_Menu)
    LinearLayout mSearchMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mStatus)
    TextView mStatus;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    private String itemid;
    private String itemName;
    /**
     * Holds this activity as a CallBack so the anonymous dialog listener in run can pass it to
     * active_order.
     */
    private CallBack<OderEnity> oderEnityCallBack;
    /**
     * Nothing in this class increments it; clear and activation reset it to 1, so every fetch asks
     * for the first page.
     */
    private int page = 1;
    private String num = "20";
    private String phone = "";
    private String deviceid = "";
    /**
     * Passed on every fetch but never assigned in this class, so it is always "".
     */
    private String querytime = "";
    private String beginTime = "";
    private String endTime = "";
    private Intent mIntent;
    private Car_And_Oder_InfoMPL carAndOderInfoMPL;
    private String orderid;
    //开始时间
    final OnDateSetListener onDateSetListenerStart = new OnDateSetListener() {
        @Override
        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
            Date date = new Date(millseconds);
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd");
            String d = sdf.format(date);
            // Choosing a new start puts the end field back to its placeholder, so an end earlier
            // than the new start cannot stay shown; the endTime field keeps its old value until
            // the next search rereads the text.
            mEditStartTime.setText(d);
            mEditEndTime.setText("结束时间");
            beginTime = d;
            Toast.makeText(Activate_Order_List_Activity.this, "已选择开始时间" + d, Toast.LENGTH_SHORT).show();
        }
    };
    //结束时间
    final OnDateSetListener onDateSetListenerEnd = new OnDateSetListener() {
        @Override
        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
            try {
                // An end date needs a start date first; while the start field shows the
                // placeholder or is empty, the pick is dropped with a message.
                if (mEditStartTime.getText().toString().equals("开始时间") || mEditStartTime.getText().toString().isEmpty()) {
                    Toast.makeText(Activate_Order_List_Activity.this, "开始时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // An empty start field was handled above, so parse sees a chosen date here.
                Date date1 = simpleDateFormat.parse(mEditStartTime.getText().toString());
                // The start parses to local midnight of that day, so an end pick on the same day
                // passes and only an earlier day is refused.
                Long time1 = date1.getTime();
                Date date = new Date(millseconds);
                if (date.getTime() < time1) {
                    Toast.makeText(Activate_Order_List_Activity.this, "结束时间必须大于开始时间", Toast.LENGTH_SHORT).show();
                    // A refused end resets the shown text to the placeholder but leaves the
                    // endTime field unchanged.
                    mEditEndTime.setText("结束时间");
                } else {
                    java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd");
                    String d = sdf.format(date);
                    mEditEndTime.setText(d);
                    endTime = d;
                }

            } catch (ParseException e) {
                // Start text that does not parse as yyyy-MM-dd ends up here, and the end pick is
                // dropped with only a printed stack trace.
                e.printStackTrace();
            }
        }
    };
    // 日期选择范围：当前时间前后各十年
    private final long tenYears1 = 10L * 365 * 1000 * 60 * 60 * 24L;


    @Override
    protected void initView() {
        setContentView(R.layout.active_order_list_activity_layout);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden when the screen opens, even though it has text fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        oderEnityCallBack = this;
        carAndOderInfoMPL = new Car_And_Oder_InfoMPL();
        mIntent = getIntent();
        itemid = mIntent.getStringExtra("itemid");
        itemName = mIntent.getStringExtra("itemname");
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitle.setText(itemName);
        // Reads the fields as laid out; a start or end still showing its placeholder becomes "",
        // so the first fetch in onStart sends no date filter.
        beginTime = mEditStartTime.getText().toString();
        endTime = mEditEndTime.getText().toString();
        phone = mEditPhoneID.getText().toString();
        deviceid = mEditDeviceID.getText().toString();
        if (beginTime.equals("开始时间")) {
            beginTime = "";
        }
        if (endTime.equals("结束时间")) {
            endTime = "";
        }
        // The status view is turned into the clear action that onViewClicked handles under
        // R.id.mStatus.
        mStatus.setText("清除");
        mStatus.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so coming back to this screen refetches with the filter values
        // last stored.
        carAndOderInfoMPL.getMainInfo(this, itemid, "1", "", page, "20", phone, deviceid, beginTime, endTime, querytime, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife searches the activity's content view, so setContentView must already have
        // run when this binds.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.mEditStartTime, R.id.mEditEndTime, R.id.mStatus, R.id.mSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mEditStartTime:
                // Both pickers use the same setup except for the listener: the range is now ±
                // tenYears1 and the wheels start at the current time.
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
                        .setCyclic(false)      //是否循环，默认为false
                        .setMinMillseconds(System.currentTimeMillis() - tenYears1)
                        .setMaxMillseconds(System.currentTimeMillis() + tenYears1)
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))        //颜色
                        .setType(Type.YEAR_MONTH_DAY).setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                        .setWheelItemTextSize(12)
                        .build()
                        .show(getSupportFragmentManager(), "");
                break;
            case R.id.mEditEndTime:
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
                        .setCyclic(false)      //是否循环，默认为false
                        .setMinMillseconds(System.currentTimeMillis() - tenYears1)
                        .setMaxMillseconds(System.currentTimeMillis() + tenYears1)
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))        //颜色
                        .setType(Type.YEAR_MONTH_DAY).setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                        .setWheelItemTextSize(12)
                        .build()
                        .show(getSupportFragmentManager(), "");
                break;
            case R.id.mSearch:
                // Each search rereads all four filter fields; a placeholder goes out as "".
                phone = mEditPhoneID.getText().toString();
                deviceid = mEditDeviceID.getText().toString();
                beginTime = mEditStartTime.getText().toString();
                endTime = mEditEndTime.getText().toString();
                // While the start field shows its placeholder, both dates are sent as "", so an
                // end date on its own never filters the query.
                if (beginTime.equals("开始时间") || beginTime.equals("结束时间")) {
                    beginTime = "";
                    endTime = "";
                    carAndOderInfoMPL.getMainInfo(this, itemid, "1", "", page, "20", phone, deviceid, beginTime, endTime, querytime, this);
                } else {
                    beginTime = mEditStartTime.getText().toString();
                    // Here the start field holds a date, or "" after a clear; an end field still
                    // showing its placeholder is sent as "".
                    endTime = endTime.equals("结束时间") ? "" : endTime;
                    carAndOderInfoMPL.getMainInfo(this, itemid, "1", "", page, "20", phone, deviceid, beginTime, endTime, querytime, this);
                }
                break;
            case R.id.mStatus:
                // Clear empties the fields to "" instead of restoring the placeholders, then
                // refetches page 1 with no filters; the end listener's empty check still blocks an
                // end date until a new start is chosen.
                mEditDeviceID.setText("");
                mEditPhoneID.setText("");
                mEditStartTime.setText("");
                mEditEndTime.setText("");
                phone = "";
                deviceid = "";
                beginTime = "";
                endTime = "";
                page = 1;
                carAndOderInfoMPL.getMainInfo(this, itemid, "1", "", page, "20", phone, deviceid, beginTime, endTime, querytime, this);
                break;
        }
    }

    @Override
    public void run(OderEnity result, String tag) {
        // Tags other than these two are ignored.
        switch (tag) {
            case "carlist":
                // Each list result builds a new adapter over its order list and replaces the
                // previous one, so the view shows only the latest result.
                CarAndOrderListAdapter carAndOderListAdapter = new CarAndOrderListAdapter(this, result.getBody().getOrderList(), itemid,itemName);
                pullLoadMoreRecyclerView.setLinearLayout();
                pullLoadMoreRecyclerView.setAdapter(carAndOderListAdapter);
                carAndOderListAdapter.notifyDataSetChanged();
                carAndOderListAdapter.setOnItemClick(new CarAndOrderListAdapter.OnItemClick() {
                    @Override
                    public void onItemClickListener(View v, int postion) {
                        // The tapped order is read by position from the result this listener
                        // captured; the message shows its order id, device id, phone and creation
                        // time.
                        String message = "即将激活订单\n " + "订单编号:" + result.getBody().getOrderList().get(postion).getOrderId() + "\n设备编号:" +
                                result.getBody().getOrderList().get(postion).getDeviceId() + "\n电话:" + result.getBody().getOrderList().get(postion).getPhone()
                                + "\n创建时间\n" + result.getBody().getOrderList().get(postion).getCreateTime();
                        SweetAlertDialog dialog1 = new SweetAlertDialog(Activate_Order_List_Activity.this, SweetAlertDialog.WARNING_TYPE).setCancelText("取消")
                                .setContentText(message)
                                .setConfirmText("激活")
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                    }
                                })
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        // Passes this activity as the callback, so the outcome
                                        // arrives in run; the dialog closes at once without
                                        // waiting for it.
                                        carAndOderInfoMPL.active_order(Activate_Order_List_Activity.this, result.getBody().getOrderList().get(postion).getOrderId(), oderEnityCallBack);
                                        sDialog.dismiss();
                                    }
                                });
                        dialog1.show();
                    }
                });
                break;
            case "active":
                // After an activation, reloads page 1 with the filter values last stored so the
                // list is fetched again, then shows the success message.
                page = 1;
                carAndOderInfoMPL.getMainInfo(this, itemid, "1", "", page, "20", phone, deviceid, beginTime, endTime, querytime, this);
                MDialogShowUitl.showSuccess(this, "激活成功");
                break;
        }
    }

}
