/*
 * Shows one item's orders with filters for device ID, phone and a start/end date range, and opens
 * an order after a password check. Every load calls carAndOderInfoMPL.getMainInfo with the current
 * filter text, and each response comes back later to run, which picks its action from the tag
 * string. A list response builds a fresh adapter whose item click stores orderid and _status and
 * opens a password dialog. A password response then uses _status either to confirm ending the
 * order through setNotice or to open PayFor_Order_Activity. orderid, _status and dialog are shared
 * between these callbacks, so an item click has to come before the password response.
 */
package com.weltador.jqbmanager.order;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.weltador.jqbmanager.bean.OrderListEnity;
import com.weltador.jqbmanager.ui.AccountInputView;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 订单列表
 */

public class PayFor_Order_List_Activity extends BaseActivity implements CallBack<OderEnity> {

    public static final String TAG = "PayFor_Order_List_Activity";

    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mEditDeviceID)
    EditText mEditDeviceID;
    @BindView(R.id.mEditPhoneID)
    EditText mEditPhoneID;
    @BindView(R.id.mEditStartTime)
    EditText mEditStartTime;
    @BindView(R.id.mEditEndTime)
    EditText mEditEndTime;
    @BindView(R.id.mSearch_Menu)
    LinearLayout mSearchMenu;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.mSearch)
    TextView mSearch;
    @BindView(R.id.mStatus)
    TextView mStatus;
    private Car_And_Oder_InfoMPL carAndOderInfoMPL;
    /**
     * Page index sent with each list request; refresh and clear reset it to 1, and onLoadMore adds
     * one.
     */
    private int page = 1;
    private String num = "20";
    private String status;
    private String phone = "";
    private String deviceid = "";
    private String querytime = "";
    private String beginTime = "";
    private String endTime = "";
    /**
     * Holds this activity as the callback, because inside the anonymous listeners below "this"
     * would mean the listener and not the activity.
     */
    private CallBack<OderEnity> oderEnityCallBack;
    private Intent mIntent;
    private String itemid;
    private String itemName;
    private String orderid;
    /**
     * builder and dialog are set on each item click and read later by the "setpwd" branch and by
     * setNotice, so they hold the most recently opened password dialog.
     */
    private AlertDialog.Builder builder;
    private AlertDialog dialog;
    // 日期选择范围：当前时间前后十年（毫秒）
    private final long tenYears = 315360000000L;


    @Override
    protected void initView() {
        setContentView(R.layout.change_car_list_activity_layout);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Keeps the keyboard from opening when the screen appears, even though the filter boxes
        // are EditTexts.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        oderEnityCallBack = this;
        carAndOderInfoMPL = new Car_And_Oder_InfoMPL();
        mIntent = getIntent();
        // itemid goes into every request below, and itemName is used as the title and passed to
        // the adapter.
        itemid = mIntent.getStringExtra("itemid");
        itemName = mIntent.getStringExtra("itemname");
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitle.setText(itemName);
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        mStatus.setText("清除");
        mStatus.setVisibility(View.VISIBLE);
        // Pull-down refresh is on and bottom push refresh is off, so onRefresh is the listener
        // path the settings allow.
        pullLoadMoreRecyclerView.setPullRefreshEnable(true);
        pullLoadMoreRecyclerView.setPushRefreshEnable(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible, so coming back from PayFor_Order_Activity
        // reloads the list with whatever filters are still typed in. Pages are requested with a
        // size of Integer.MAX_VALUE, sent as the string "2147483647".
        carAndOderInfoMPL.getMainInfo(PayFor_Order_List_Activity.this, itemid, "", "4", page, String.valueOf(Integer.MAX_VALUE), mEditPhoneID.getText().toString(), mEditDeviceID.getText().toString(), mEditStartTime.getText().toString(), mEditEndTime.getText().toString(), querytime, this);
    }

    @OnClick({R.id.mEditStartTime, R.id.mEditEndTime, R.id.mSearch, R.id.mStatus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mEditStartTime:
                // The start picker offers days from ten years back to ten years ahead of now,
                // starting on today. The chosen value goes to onDateSetListenerStart.
                new TimePickerDialog.Builder().setCallBack(onDateSetListenerStart).setCancelStringId("取消")
                        .setSureStringId("确定").setTitleStringId("选择日期").setYearText("年")
                        .setMonthText("月").setDayText("日").setHourText("Hour").setMinuteText("Minute").setCyclic(false)
                        .setMinMillseconds(System.currentTimeMillis() - tenYears)
                        .setMaxMillseconds(System.currentTimeMillis() + tenYears)
                        .setCurrentMillseconds(System.currentTimeMillis()).setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                        .setType(Type.YEAR_MONTH_DAY)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                        .setWheelItemTextSize(12)
                        .build()
                        .show(getSupportFragmentManager(), "");
                break;
            case R.id.mEditEndTime:
                // Same picker settings as the start date, but the result goes to
                // onDateSetListenerEnd, which checks it against the start date.
                new TimePickerDialog.Builder().setCallBack(onDateSetListenerEnd).setCancelStringId("取消")
                        .setSureStringId("确定").setTitleStringId("选择日期").setYearText("年")
                        .setMonthText("月").setDayText("日").setHourText("Hour").setMinuteText("Minute").setCyclic(false)
                        .setMinMillseconds(System.currentTimeMillis() - tenYears)
                        .setMaxMillseconds(System.currentTimeMillis() + tenYears)
                        .setCurrentMillseconds(System.currentTimeMillis()).setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                        .setType(Type.YEAR_MONTH_DAY)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                        .setWheelItemTextSize(12)
                        .build()
                        .show(getSupportFragmentManager(), "");
                break;
            case R.id.mSearch:
                // Both branches send the same request, so a search runs even when one or both
                // dates are blank.
                if (!mEditStartTime.getText().toString().equals("") && !mEditEndTime.getText().toString().equals("")) {
                    carAndOderInfoMPL.getMainInfo(PayFor_Order_List_Activity.this, itemid, "", "4", page, String.valueOf(Integer.MAX_VALUE), mEditPhoneID.getText().toString(), mEditDeviceID.getText().toString(), mEditStartTime.getText().toString(), mEditEndTime.getText().toString(), querytime, this);


                } else {

                    carAndOderInfoMPL.getMainInfo(PayFor_Order_List_Activity.this, itemid, "", "4", page, String.valueOf(Integer.MAX_VALUE), mEditPhoneID.getText().toString(), mEditDeviceID.getText().toString(), mEditStartTime.getText().toString(), mEditEndTime.getText().toString(), querytime, this);

                }
                break;
            case R.id.mStatus:
                // Clearing the text boxes before the request matters, because the request reads
                // its filters from them.
                mEditDeviceID.setText("");
                mEditPhoneID.setText("");
                mEditStartTime.setText("");
                mEditEndTime.setText("");

                page = 1;
                carAndOderInfoMPL.getMainInfo(PayFor_Order_List_Activity.this, itemid, "", "4", page, String.valueOf(Integer.MAX_VALUE), mEditPhoneID.getText().toString(), mEditDeviceID.getText().toString(), mEditStartTime.getText().toString(), mEditEndTime.getText().toString(), querytime, this);
                break;
        }
    }


    final OnDateSetListener onDateSetListenerStart = new OnDateSetListener() {

        @Override
        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
            // Formats the picked instant as yyyy-MM-dd in the default time zone; that text is what
            // gets sent as the start filter.
            Date date = new Date(millseconds);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String _date = simpleDateFormat.format(date);
            mEditStartTime.setText(_date);
            // Clears any end date so that it must be picked again and checked against the new
            // start.
            mEditEndTime.setText("");
            beginTime = _date;
            Toast.makeText(PayFor_Order_List_Activity.this, "已选择开始时间" + _date, Toast.LENGTH_SHORT).show();
        }
    };

    final OnDateSetListener onDateSetListenerEnd = new OnDateSetListener() {

        @Override
        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
            try {
                // With no start date the pick only shows a toast, and the end box keeps its
                // previous text.
                if (mEditStartTime.getText().toString().equals("")) {

                    Toast.makeText(PayFor_Order_List_Activity.this, "开始时间", Toast.LENGTH_SHORT).show();
                } else {
                    SimpleDateFormat sf1 = new SimpleDateFormat("yyyy-MM-dd");
                    // Parses the start text to midnight of that day in local time, for comparison
                    // with the picked end instant.
                    Long time1 = sf1.parse(mEditStartTime.getText().toString()).getTime();

                    Date date = new Date(millseconds);

                    // The check is strict greater-than, so an end on the same day as the start
                    // passes. For example, a start of midnight and an end of any time later that
                    // same day gives time1 <= end.
                    if (time1 > Long.valueOf(date.getTime())) {
                        Toast.makeText(PayFor_Order_List_Activity.this, "结束时间必须大于开始时间", Toast.LENGTH_SHORT).show();
                        mEditEndTime.setText("");
                    } else {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String _date = simpleDateFormat.format(date);
                        mEditEndTime.setText(_date);
                        endTime = _date;
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    };

    @Override
    public void run(final OderEnity result, String tag) {
        // Stops the refresh indicator first, whatever the tag, so a pull never stays spinning.
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        switch (tag) {
            case "carlist":
                // A new adapter is built for each list response, so the list, the pull listeners
                // and the item click all refer to this result.
                final CarAndOrderListAdapter adapter = new CarAndOrderListAdapter(PayFor_Order_List_Activity.this, result.getBody().getOrderList(), itemid, itemName);
                pullLoadMoreRecyclerView.setLinearLayout();
                pullLoadMoreRecyclerView.setAdapter(adapter);
                pullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
                    @Override
                    public void onRefresh() {
                        page = 1;
                        carAndOderInfoMPL.getMainInfo(PayFor_Order_List_Activity.this, itemid, "", "4", page, String.valueOf(Integer.MAX_VALUE), mEditPhoneID.getText().toString(), mEditDeviceID.getText().toString(), mEditStartTime.getText().toString(), mEditEndTime.getText().toString(), querytime, oderEnityCallBack);

                    }

                    @Override
                    public void onLoadMore() {
                        // Only this path sends the phone and deviceid fields, which keep their
                        // initial "" here, in place of the text boxes.
                        page = page + 1;
                        carAndOderInfoMPL.getMainInfo(PayFor_Order_List_Activity.this, itemid, "", "4", page, String.valueOf(Integer.MAX_VALUE), phone, deviceid, mEditStartTime.getText().toString(), mEditEndTime.getText().toString(), querytime, oderEnityCallBack);
                    }
                });

                //设置item点击事件
                adapter.setOnItemClick(new CarAndOrderListAdapter.OnItemClick() {
                    @Override
                    public void onItemClickListener(View view, int position) {
                        // Reads from this response's list at the clicked position. orderid and
                        // _status stay set for the later "setpwd" response.
                        orderid = ((OrderListEnity) result.getBody().getOrderList().get(position)).getOrderId();

                        _status = ((OrderListEnity) result.getBody().getOrderList().get(position)).getStatus();
                        Log.e("_status", "_status >>> " + _status);
                        // A new dialog is made on each click and replaces the field, so dialog
                        // always points at the newest one.
                        builder = new AlertDialog.Builder(PayFor_Order_List_Activity.this);
                        dialog = builder.create();

                        View dialogLayout = LayoutInflater.from(PayFor_Order_List_Activity.this).inflate(R.layout.item_oder_password, null, false);
                        final AccountInputView pwd = (AccountInputView) dialogLayout.findViewById(R.id.mPassword);
                        Button mSendPwd = (Button) dialogLayout.findViewById(R.id.mSendPwd);
                        ImageButton mFinish = (ImageButton) dialogLayout.findViewById(R.id.mFinish);

                        mFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        mSendPwd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // An empty password shows a toast and sends nothing.
                                if (TextUtils.isEmpty(pwd.getEtAccount().getText().toString())) {

                                    Toast.makeText(PayFor_Order_List_Activity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                                } else {

                                    // The check is sent for the item, not for the selected order.
                                    // Its response comes back to run.
                                    carAndOderInfoMPL.check_password_by_itemid(PayFor_Order_List_Activity.this, itemid, pwd.getEtAccount().getText().toString(), oderEnityCallBack);

                                }
                            }
                        });
                        dialog.setView(dialogLayout);
                        dialog.show();


                    }
                });
                break;

            case "setpwd":
                // Closes the password dialog that the item click opened.
                dialog.dismiss();

                // _status starts as "", so with no item clicked this branch does nothing.
                if (!_status.equals("")) {
                    switch (_status) {
                        // Status "1" or "2" asks for confirmation to end the order. "3" opens the
                        // order screen straight away, and any other value does nothing.
                        case "1":
                            setNotice(orderid);
                            break;
                        case "2":
                            setNotice(orderid);
                            break;
                        case "3":
                            Intent intent = new Intent();
                            intent.putExtra("orderid", orderid);
                            intent.putExtra("itemid", itemid);
                            //订单变化tag
                            intent.putExtra("tag", "PayFor_Order_List_Activity");
                            intent.setClass(PayFor_Order_List_Activity.this, PayFor_Order_Activity.class);
                            startActivity(intent);
                            break;
                    }
                }
                break;
            case "finish":
                // Opens the same order screen as status "3", with the same extras.
                Intent intent = new Intent();
                intent.putExtra("orderid", orderid);
                intent.putExtra("itemid", itemid);
                //订单变化tag
                intent.putExtra("tag", "PayFor_Order_List_Activity");
                intent.setClass(PayFor_Order_List_Activity.this, PayFor_Order_Activity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Status of the last clicked order, read by the "setpwd" branch of run.
     */
    private String _status = "";

    /**
     * Shows a warning dialog for order oid. Continue closes both dialogs and sends
     * finish_order_by_oid; cancel only closes them.
     */
    public void setNotice(final String oid) {

        new SweetAlertDialog(PayFor_Order_List_Activity.this, SweetAlertDialog.WARNING_TYPE).setTitleText("订单修改会结束相应订单，是否继续？").setConfirmText("继续").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {

                sweetAlertDialog.dismiss();

                // The null check covers a call made before any item click has created the password
                // dialog.
                if (dialog!=null){

                    dialog.dismiss();
                }

                //结束订单
                carAndOderInfoMPL.finish_order_by_oid(PayFor_Order_List_Activity.this, oid, oderEnityCallBack);


            }
        }).setCancelButton("取消", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();

                if (dialog!=null){

                    dialog.dismiss();
                }
            }
        }).show();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks onViewClicked through
        // PayFor_Order_List_Activity_ViewBinding; the fields stay null until this runs.
        ButterKnife.bind(this);
    }


}
