/*
 * Shows the list of orders for one item id, passed in the launching intent, with device, phone and
 * date-range filters. Every list load goes through carAndOderInfoMPL, which reports back to
 * run(result, requestName); run then picks a branch by the request tag. Tapping a row opens a
 * password dialog, and a password check can lead to a confirmation dialog that ends the order and
 * then opens PayFor_Order_Activity. orderid, _status and dialog are shared between the row click,
 * run and setNotice. The row click must set them before the later callbacks use them.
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
 * Serves as its own CallBack<OderEnity>, so every request made here reports back to run(), each
 * response told apart by its request name.
 */
public class Compensate_Order_List_Activity extends BaseActivity implements CallBack<OderEnity> {

    public static final String TAG = "Compensate_Order_List_Activity";
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Intent mIntent;
    private String itemName;
    private String itemid;
    private Car_And_Oder_InfoMPL carAndOderInfoMPL;
    /**
     * Page index for the list request: reset to 1 by refresh and by clearing the filters, and
     * raised by one on each load-more.
     */
    private int page = 1;
    private String num = "20";
    private CallBack<OderEnity> oderEnityCallBack;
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
    private String phone = "";
    private String deviceid = "";
    private String querytime = "";
    private String beginTime = "";
    private String endTime = "";
    /**
     * Created in the constructor, not inline, so that they can reach the view fields, which are
     * filled in only once the activity is bound.
     */
    final OnDateSetListener onDateSetListenerStart;
    final OnDateSetListener onDateSetListenerEnd;
    private AlertDialog.Builder builder;
    private AlertDialog dialog;
    /**
     * Ten years in milliseconds, used to bound the date pickers to plus or minus ten years from
     * now. The (long) cast on the first factor keeps the product in long arithmetic.
     * 1000*60*60*24*365 is already 31,536,000,000, past the int limit of about 2.1e9. The full
     * result is 315,360,000,000.
     */
    private final long tenYears1 = (long) 1000 * 60 * 60 * 24 * 365 * 10;
    /**
     * Set by the row-click handler and read later by run() and setNotice. It must therefore hold
     * the row most recently tapped.
     */
    private String orderid;
    private String _status = "";

    public Compensate_Order_List_Activity() {
        onDateSetListenerStart = new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                long currentTime = millseconds;
                Date date = new Date(currentTime);
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                String dateStr = sf.format(date);
                mEditStartTime.setText(dateStr);
                // Choosing a new start date clears the end date, so an end date chosen against an
                // older start can't stay in the field.
                mEditEndTime.setText("");
                beginTime = dateStr;
                Toast.makeText(Compensate_Order_List_Activity.this, "已选择开始时间" + dateStr, Toast.LENGTH_SHORT).show();
            }
        };
        onDateSetListenerEnd = new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                SimpleDateFormat sf = null;
                try {
                    sf = new SimpleDateFormat("yyyy-MM-dd");
                    // The end date can only be checked against a start date, so with no start
                    // chosen it shows a toast and leaves the end field as it is.
                    if (mEditStartTime.getText().toString().equals("")) {
                        Toast.makeText(Compensate_Order_List_Activity.this, "开始时间", Toast.LENGTH_SHORT).show();
                    } else {
                        // The start text is parsed back to midnight of that day. Any end value on
                        // the same day or later therefore passes the check below. Only a day
                        // strictly earlier is rejected, and its field is cleared.
                        Long start = sf.parse(mEditStartTime.getText().toString()).getTime();
                        long currentTime = millseconds;
                        Date date = new Date(currentTime);
                        Long endTime = date.getTime();
                        if (endTime < start) {
                            Toast.makeText(Compensate_Order_List_Activity.this, "结束时间必须大于开始时间", Toast.LENGTH_SHORT).show();
                            mEditEndTime.setText("");
                        } else {
                            String dateStr = sf.format(date);
                            mEditEndTime.setText(dateStr);
                            Compensate_Order_List_Activity.this.endTime = dateStr;
                        }
                    }
                } catch (ParseException e) {
                    // A start text that fails to parse only prints the stack trace. The end field
                    // is left unchanged.
                    e.printStackTrace();
                }
            }
        };
    }


    @Override
    protected void initView() {
        setContentView(R.layout.change_car_list_activity_layout);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads the list each time the activity becomes visible, including on return from
        // PayFor_Order_Activity. Integer.MAX_VALUE is sent as the count, so the whole matching
        // list comes back in one response. This needs carAndOderInfoMPL to have been created in
        // initData before onStart runs.
        carAndOderInfoMPL.getMainInfo(Compensate_Order_List_Activity.this, itemid,
                "",
                "4", page, String.valueOf(Integer.MAX_VALUE), mEditPhoneID.getText().toString(), mEditDeviceID.getText().toString(), mEditStartTime.getText().toString(), mEditEndTime.getText().toString(), querytime, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Keeps a reference to the activity as the callback, because `this` inside the anonymous
        // listeners below would name the listener instead.
        oderEnityCallBack = this;
        carAndOderInfoMPL = new Car_And_Oder_InfoMPL();
        mIntent = getIntent();
        itemid = mIntent.getStringExtra("itemid");
        itemName = mIntent.getStringExtra("itemname");
        //标题栏返回
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Compensate_Order_List_Activity.this.finish();
            }
        });
        mTitle.setText(itemName);

        // Resets the pull widget's loading state. Only pull-down refresh is enabled here, and
        // push-to-load-more is turned off.
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        // mStatus is reused as the reset control: it is labelled and shown here, and its click
        // case in onViewClicked empties all filters.
        mStatus.setText("清除");
        mStatus.setVisibility(View.VISIBLE);
        pullLoadMoreRecyclerView.setPullRefreshEnable(true);
        pullLoadMoreRecyclerView.setPushRefreshEnable(false);//刷新
    }

    @OnClick({R.id.mEditEndTime, R.id.mEditStartTime, R.id.mSearch, R.id.mStatus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mEditStartTime:
                // The start and end pickers are built the same way and differ only in the listener
                // that receives the chosen date. Each is limited to days within ten years either
                // side of now.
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
                        .show(getSupportFragmentManager(), "");
                break;
            case R.id.mSearch:
                // Both branches send the current contents of all four filter fields. Empty date
                // fields are passed through as empty strings.
                if (mEditStartTime.getText().toString().equals("") || mEditEndTime.getText().toString().equals("")) {
                    //全部查询
                    carAndOderInfoMPL.getMainInfo(Compensate_Order_List_Activity.this, itemid,
                            "",
                            "4", page, String.valueOf(Integer.MAX_VALUE), mEditPhoneID.getText().toString(), mEditDeviceID.getText().toString(), mEditStartTime.getText().toString(), mEditEndTime.getText().toString(), querytime, this);
                } else {
                    //时间段查询
                    carAndOderInfoMPL.getMainInfo(Compensate_Order_List_Activity.this, itemid,
                            "",
                            "4", page, String.valueOf(Integer.MAX_VALUE), mEditPhoneID.getText().toString(), mEditDeviceID.getText().toString(), mEditStartTime.getText().toString(), mEditEndTime.getText().toString(), querytime, this);
                }
                break;
            case R.id.mStatus:
                mEditDeviceID.setText("");
                mEditPhoneID.setText("");
                mEditStartTime.setText("");
                mEditEndTime.setText("");
                // Clearing the filters also goes back to the first page before the list is
                // requested again with empty filters.
                page = 1;
                carAndOderInfoMPL.getMainInfo(Compensate_Order_List_Activity.this, itemid,
                        "",
                        "4", page, String.valueOf(Integer.MAX_VALUE), mEditPhoneID.getText().toString(), mEditDeviceID.getText().toString(), mEditStartTime.getText().toString(), mEditEndTime.getText().toString(), querytime, this);
                break;
        }
    }

    @Override
    public void run(OderEnity result, String requestName) {
        // Every response first ends any pull-to-refresh spinner that is still shown, whatever its
        // request name.
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        switch (requestName) {
            case "carlist":
                // Each list response builds a new adapter over that response's order list and
                // replaces the previous one. The refresh and row-click listeners are attached
                // again at the same time.
                CarAndOrderListAdapter carAndOrderListAdapter = new CarAndOrderListAdapter(Compensate_Order_List_Activity.this,
                        result.getBody().getOrderList(), itemid, itemName);
                pullLoadMoreRecyclerView.setLinearLayout();
                pullLoadMoreRecyclerView.setAdapter(carAndOrderListAdapter);
                pullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
                    @Override
                    public void onRefresh() {
                        // Pull-to-refresh starts again from page 1 with the current filter fields,
                        // and the response comes back through run() as a new list.
                        page = 1;
                        carAndOderInfoMPL.getMainInfo(Compensate_Order_List_Activity.this, itemid,
                                "",
                                "4", page, String.valueOf(Integer.MAX_VALUE), mEditPhoneID.getText().toString(), mEditDeviceID.getText().toString(), mEditStartTime.getText().toString(), mEditEndTime.getText().toString(), querytime, oderEnityCallBack);
                    }

                    @Override
                    public void onLoadMore() {
                        page += 1;
                        carAndOderInfoMPL.getMainInfo(Compensate_Order_List_Activity.this, itemid,
                                "",
                                "4", page, String.valueOf(Integer.MAX_VALUE), phone, deviceid, mEditStartTime.getText().toString(), mEditEndTime.getText().toString(), querytime, oderEnityCallBack);
                    }
                });
                // The row handler reads from this particular `result`, so a position maps to an
                // order in the list this adapter was built from.
                carAndOrderListAdapter.setOnItemClick(new CarAndOrderListAdapter.OnItemClick() {
                    @Override
                    public void onItemClickListener(View view, int position) {
                        // Stores the tapped order's id and status in fields. The "setpwd" branch
                        // and setNotice, which run later, act on them.
                        orderid = ((OrderListEnity) result.getBody().getOrderList().get(position)).getOrderId();//订单id
                        _status = ((OrderListEnity) result.getBody().getOrderList().get(position)).getStatus();
                        Log.e("_status", "_status >>> " + _status);
                        builder = new AlertDialog.Builder(Compensate_Order_List_Activity.this);
                        // The dialog is kept in a field so that run() and setNotice can dismiss it
                        // after the password request returns.
                        dialog = builder.create();
                        View dialogView = LayoutInflater.from(Compensate_Order_List_Activity.this).inflate(R.layout.item_oder_password, null, false);
                        AccountInputView pwd = dialogView.findViewById(R.id.mPassword);
                        Button pwdSend = dialogView.findViewById(R.id.mSendPwd);
                        ImageButton img_finish = dialogView.findViewById(R.id.mFinish);
                        img_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        pwdSend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (TextUtils.isEmpty(pwd.getEtAccount().getText().toString())) {
                                    Toast.makeText(Compensate_Order_List_Activity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                                } else {
                                    // An empty password is rejected on the spot with a toast.
                                    // Otherwise the item's password is checked through the
                                    // callback, and the reply is expected under the "setpwd" tag.
                                    carAndOderInfoMPL.check_password_by_itemid(Compensate_Order_List_Activity.this, itemid, pwd.getEtAccount().getText().toString(), oderEnityCallBack);
                                }
                            }
                        });
                        dialog.setView(dialogView);
                        dialog.show();
                    }
                });
                break;
            // After the password reply the dialog is closed, and the stored status decides the
            // next step. Statuses "1" and "2" ask for confirmation to end the order first. Status
            // "3" goes straight to PayFor_Order_Activity. Any other status, or an empty one, does
            // nothing further.
            case "setpwd":
                dialog.dismiss();
                if (!_status.equals("")) {
                    switch (_status) {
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
                            intent.putExtra("tag", Compensate_Order_List_Activity.TAG);
                            intent.setClass(Compensate_Order_List_Activity.this, PayFor_Order_Activity.class);
                            startActivity(intent);
                            break;
                    }
                }
                break;
            // After an order has been ended, PayFor_Order_Activity opens for the same order id and
            // item id. Its tag marks this screen as the caller.
            case "finish":
                Intent intent = new Intent();
                intent.putExtra("orderid", orderid);
                intent.putExtra("itemid", itemid);
                intent.putExtra("tag", Compensate_Order_List_Activity.TAG);
                intent.setClass(Compensate_Order_List_Activity.this, PayFor_Order_Activity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Asks before ending order oid. Either button closes this prompt and also the password dialog,
     * if one exists. Only "继续" sends finish_order_by_oid, whose reply arrives in run() under
     * "finish".
     */
    public void setNotice(final String oid) {
        new SweetAlertDialog(Compensate_Order_List_Activity.this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("订单修改会结束相应订单，是否继续？")
                .setConfirmText("继续")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        dialog.dismiss();
                        // The field is null if no row has been tapped yet, so it is checked before
                        // being dismissed.
                        if (Compensate_Order_List_Activity.this.dialog != null) {
                            Compensate_Order_List_Activity.this.dialog.dismiss();
                        }
                        carAndOderInfoMPL.finish_order_by_oid(Compensate_Order_List_Activity.this,
                                oid,oderEnityCallBack);
                    }
                })
                .setCancelButton("取消", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        if (Compensate_Order_List_Activity.this.dialog != null) {
                            Compensate_Order_List_Activity.this.dialog.dismiss();
                        }
                    }
                })
                .show();
    }
}
