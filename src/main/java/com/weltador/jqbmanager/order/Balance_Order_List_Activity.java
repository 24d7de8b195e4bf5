/*
 * Lists the orders for one item, named by the launching intent, in a pull-to-refresh list and lets
 * the user filter them by phone, device ID and a start/end date range. Every request goes through
 * Car_And_Oder_InfoMPL.getMainInfo with this activity as the CallBack. run receives each reply,
 * builds a fresh adapter and attaches the refresh and item-click listeners again. Filters are read
 * from the on-screen fields each time a request goes out, and a date range is sent only when both
 * dates are filled. The two date pickers write those fields, and the end picker refuses a date
 * earlier than the chosen start.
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

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.adapter.CarAndOrderListAdapter;
import com.weltador.jqbmanager.base.BaseActivity;
import com.weltador.jqbmanager.base.CallBack;
import com.weltador.jqbmanager.bean.OderEnity;
import com.weltador.jqbmanager.bean.OrderListEnity;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Balance_Order_List_Activity extends BaseActivity implements CallBack<OderEnity>{

    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mEditDeviceID)
    EditText mEditDeviceID;
    @BindView(R.id.mEditPhoneID)
    EditText mEditPhoneID;
    @BindView(R.id.mEditStartTime)
    TextView mEditStartTime;
    @BindView(R.id.mEditEndTime)
    TextView mEditEndTime;
    @BindView(R.id.mSearch_Menu)
    LinearLayout mSearchMenu;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.mSearch)
    TextView mSearch;
    @BindView(R.id.mStatus)
    TextView mStatus;

    /**
     * Read from the launching intent and passed on unchanged to the detail screen when an order is
     * tapped.
     */
    private String clearingCheckFlag;
    /**
     * Holds this same activity; the anonymous refresh listener uses it because inside that
     * listener `this` means the listener.
     */
    private CallBack<OderEnity> oderEnityCallBack;
    /**
     * Page number sent with every request; nothing here increases it, and the clear action sets it
     * back to 1.
     */
    private int page = 1;
    private String num = "20";
    private String phone = "";
    private String deviceid = "";
    /**
     * Sent as the last filter argument of every request; nothing here assigns it, so it stays
     * empty.
     */
    private String querytime = "";
    /**
     * Copies of the date fields; each request path reads the fields again, so these hold only the
     * last value read or picked.
     */
    private String beginTime="",endTime="";
    /**
     * itemid is sent with every request and handed to the adapter together with itemName.
     */
    private String itemid,orderid;
    private Car_And_Oder_InfoMPL carAndOderInfoMPL;

    private Intent mIntent;
    private String itemName;



    @Override
    protected void initView() {
        setContentView(R.layout.change_car_list_activity_layout);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//隐藏软键盘
        oderEnityCallBack = this;
        carAndOderInfoMPL = new Car_And_Oder_InfoMPL();
        mIntent = getIntent();
        itemid = mIntent.getStringExtra("itemid");
        itemName = mIntent.getStringExtra("itemname");
        clearingCheckFlag=getIntent().getStringExtra("clearingCheckFlag");
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitle.setText(itemName);
        // Sets the filter state from whatever text the fields hold at this point.
        beginTime = mEditStartTime.getText().toString();
        endTime = mEditEndTime.getText().toString();
        phone = mEditPhoneID.getText().toString();
        deviceid = mEditDeviceID.getText().toString();
        mStatus.setText("清除");
        mStatus.setVisibility(View.VISIBLE);
        // Only pull-down refresh is on; the push-to-load-more gesture is off because each request
        // asks for every row at once.
        pullLoadMoreRecyclerView.setPullRefreshEnable(true);
        pullLoadMoreRecyclerView.setPushRefreshEnable(false);
    }

    @Override
    protected void onStart() {
        // Runs on every start, so the list also reloads when the user returns from the detail
        // screen. The count String.valueOf(Integer.MAX_VALUE) is "2147483647", which asks for all
        // rows on page 1. The crossed conditions send a date only when the other one is set: both
        // filled sends both, while only one filled sends "" and "".
        super.onStart();
        //请求主页面订单数据
        carAndOderInfoMPL.getMainInfo(
                Balance_Order_List_Activity.this,
                itemid,
                "",
                "2",
                page,
                String.valueOf(Integer.MAX_VALUE),
                mEditPhoneID.getText().toString(),
                mEditDeviceID.getText().toString(),
                mEditEndTime.getText().toString().equals("") ? "" : mEditStartTime.getText().toString(),
                mEditStartTime.getText().toString().equals("") ? "" : mEditEndTime.getText().toString(),
                querytime,
                this);
    }

    @Override
    public void run(final OderEnity result, String tag) {
        // Only the "carlist" tag is handled; a reply with any other tag changes nothing.
        switch (tag) {
            case "carlist"://返回的结果
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                // A new adapter is built for each reply, so the list shows only the latest result.
                CarAndOrderListAdapter adapter = new CarAndOrderListAdapter(Balance_Order_List_Activity.this, result.getBody().getOrderList(), itemid, itemName);
                pullLoadMoreRecyclerView.setLinearLayout();
                pullLoadMoreRecyclerView.setAdapter(adapter);
                // Registered again with every reply, and each request it sends uses the filters on
                // screen at the moment of the pull.
                pullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
                    @Override
                    public void onRefresh() {
                        // Reads beginTime and endTime again from the fields first. A date range
                        // is sent only when both are set; otherwise empty dates go out.
                        beginTime = mEditStartTime.getText().toString();
                        endTime = mEditEndTime.getText().toString();
                        if (!beginTime.equals("") && !endTime.equals("")) {
                            beginTime = mEditStartTime.getText().toString();
                            endTime = mEditEndTime.getText().toString();
                            carAndOderInfoMPL.getMainInfo(
                                    Balance_Order_List_Activity.this,
                                    itemid,
                                    "",
                                    "2",
                                    page,
                                    String.valueOf(Integer.MAX_VALUE),
                                    mEditPhoneID.getText().toString(),
                                    mEditDeviceID.getText().toString(),
                                    beginTime,
                                    endTime,
                                    querytime,
                                    oderEnityCallBack);
                        } else {
                            beginTime = mEditStartTime.getText().toString();
                            endTime = mEditEndTime.getText().toString();
                            //请求主页面订单数据
                            carAndOderInfoMPL.getMainInfo(
                                    Balance_Order_List_Activity.this,
                                    itemid,
                                    "",
                                    "2",
                                    page,
                                    String.valueOf(Integer.MAX_VALUE),
                                    mEditPhoneID.getText().toString(),
                                    mEditDeviceID.getText().toString(),
                                    "",
                                    "",
                                    querytime,
                                    oderEnityCallBack);

                        }
                    }

                    // Left empty because load-more is disabled in initData and all rows come back
                    // in one request.
                    @Override
                    public void onLoadMore() {

                    }
                });
                adapter.setOnItemClick(new CarAndOrderListAdapter.OnItemClick() {
                    @Override
                    public void onItemClickListener(View view, int position) {
                        Intent intent = new Intent();
                        // Looks the order up in the result this closure captured, the same list
                        // the adapter shows, so the positions match; the cast needs each element
                        // to be an OrderListEnity.
                        intent.putExtra("orderid", ((OrderListEnity) result.getBody().getOrderList().get(position)).getOrderId());
                        intent.putExtra("clearingCheckFlag",clearingCheckFlag);
                        intent.setClass(Balance_Order_List_Activity.this, Balance_Order_info_Activity.class);
                        startActivity(intent);
                    }
                });
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and wires onViewClicked to the four
        // clickable ids; a required view missing from the current layout makes it throw.
        ButterKnife.bind(this);
    }

    /**
     * Ten years in milliseconds: 10 × 365 × 86,400,000 = 315,360,000,000, leap days ignored. The
     * leading 10L makes the product long, so it cannot overflow int. Both pickers allow dates up
     * to this far before and after now.
     */
    private final long tenYears1 = 10L*365*1000*60*60*24L;
    @OnClick({R.id.mSearch, R.id.mEditStartTime, R.id.mEditEndTime,R.id.mStatus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mEditStartTime:
                //时间选择器
                TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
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
                        .build();
                // The picked date comes back through onDateSetListenerStart.
                mDialogAll.show(getSupportFragmentManager(), "");
                break;
            case R.id.mEditEndTime:
                //时间选择器
                TimePickerDialog mDialogAll1 = new TimePickerDialog.Builder()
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
                        .build();
                // The picked date comes back through onDateSetListenerEnd, which checks it against
                // the start.
                mDialogAll1.show(getSupportFragmentManager(), "");
                break;
            case R.id.mSearch:
                // Search copies the typed filters into state and sends them, using the same rule
                // as refresh: the date pair goes out only when both fields are filled.
                phone = mEditPhoneID.getText().toString();
                deviceid = mEditDeviceID.getText().toString();
                beginTime = mEditStartTime.getText().toString();
                endTime = mEditEndTime.getText().toString();
                if (!beginTime.equals("") && !endTime.equals("")) {
                    beginTime = mEditStartTime.getText().toString();
                    endTime = mEditEndTime.getText().toString();
                    carAndOderInfoMPL.getMainInfo(
                            Balance_Order_List_Activity.this,
                            itemid,
                            "",
                            "2",
                            page,
                            String.valueOf(Integer.MAX_VALUE),
                            phone,
                            deviceid,
                            beginTime,
                            endTime,
                            querytime,
                            this);
                } else {
                    beginTime = mEditStartTime.getText().toString();
                    endTime = mEditEndTime.getText().toString();
                    //请求主页面订单数据
                    carAndOderInfoMPL.getMainInfo(
                            Balance_Order_List_Activity.this,
                            itemid,
                            "",
                            "2",
                            page,
                            String.valueOf(Integer.MAX_VALUE),
                            phone,
                            deviceid,
                            "",
                            "",
                            querytime,
                            this);
                }

                break;
            // Clear empties all four filter fields, resets phone, deviceid and page, and reloads
            // with no filters. beginTime and endTime keep their old values, but every later
            // date-filtered request reads the fields again first.
            case R.id.mStatus:
                mEditDeviceID.setText("");
                mEditPhoneID.setText("");
                mEditStartTime.setText("");
                mEditEndTime.setText("");
                phone = "";
                deviceid = "";
                page = 1;
                carAndOderInfoMPL.getMainInfo(
                        Balance_Order_List_Activity.this,
                        itemid,
                        "",
                        "2",
                        page,
                        String.valueOf(Integer.MAX_VALUE),
                        phone,
                        deviceid,
                        "",
                        "",
                        querytime,
                        this);
                break;
        }
    }
    /**
     * Formats the picked millis as yyyy-MM-dd in the default time zone. It clears the end date, so
     * the end has to be picked again and is then checked against the new start.
     */
    final OnDateSetListener onDateSetListenerStart = new OnDateSetListener() {
        @Override
        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
            Date date = new Date(millseconds);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String showTime = formatter.format(date);
            mEditStartTime.setText(showTime);
            mEditEndTime.setText("");
            beginTime = showTime;
            Toast.makeText(Balance_Order_List_Activity.this, "已选择开始时间" + showTime, Toast.LENGTH_SHORT).show();

        }
    };
    /**
     * Takes an end date only once a start is set; without a start it shows a toast and leaves the
     * end field as it was.
     */
    final OnDateSetListener onDateSetListenerEnd = new OnDateSetListener() {
        @Override
        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
            try {
                if (mEditStartTime.getText().toString().equals("")) {
                    Toast.makeText(Balance_Order_List_Activity.this, "开始时间", Toast.LENGTH_SHORT).show();
                } else {
                    SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
                    Long dateDiff;
                    // The start text is parsed back to local midnight of that day. An end whose
                    // millis fall before that is rejected and the end field is cleared, while an
                    // equal value passes because the test is strictly less-than. Start text not in
                    // yyyy-MM-dd form throws ParseException, which is only printed, and the end
                    // stays unset.
                    Date startTime = formatter1.parse(mEditStartTime.getText().toString());
                    dateDiff = startTime.getTime();
                    Date Edate = new Date(millseconds);
                    long edateDiff = Edate.getTime();
                    if (edateDiff < dateDiff) {
                        Toast.makeText(Balance_Order_List_Activity.this, "结束时间必须大于开始时间", Toast.LENGTH_SHORT).show();
                        mEditEndTime.setText("");
                        return;
                    }
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    String showTime1 = formatter.format(Edate);
                    mEditEndTime.setText(showTime1);
                    //是用于每一次赋值time给固定参数
                    endTime = showTime1;
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

}
