/*
 * Shows a list of orders or cars for the item id passed in the intent, filtered by phone, device
 * id and an optional start/end date range. Every query goes through
 * Car_And_Oder_InfoMPL.getMainInfo with this activity as the callback, and results come back in
 * run(), which rebuilds the list and opens Change_Car_Activity for a tapped row. The filter values
 * live in two places: the EditTexts and the fields phone, deviceid, beginTime and endTime.
 * Refresh, clear and onStart read the live text, while load-more reads only the stored fields, so
 * what load-more sends depends on the last search or date pick.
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

/**
 * Implementing CallBack<OderEnity> lets the activity pass itself to every query and receive the
 * results in run().
 */
public class Change_Car_List_Activity extends BaseActivity implements CallBack<OderEnity> {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mSearch_Menu)
    LinearLayout mSearchMenu;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mEditDeviceID)
    EditText mEditDeviceID;
    @BindView(R.id.mEditStartTime)
    EditText mEditStartTime;
    @BindView(R.id.mEditEndTime)
    EditText mEditEndTime;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @BindView(R.id.mEditPhoneID)
    EditText mEditPhoneID;
    @BindView(R.id.mSearch)
    TextView mSearch;
    @BindView(R.id.mStatus)
    TextView mStatus;
    /**
     * Issues every list query; it is created in initData, and onStart, the click handler and the
     * pull listeners all rely on it.
     */
    private Car_And_Oder_InfoMPL carAndOderInfoMPL;
    private Intent mIntent;
    private String itemid;
    /**
     * Always this activity; passed to each getMainInfo call so results land in run().
     */
    private CallBack<OderEnity> callBack;
    private String itemName;
    public static final String TAG = "Change_Car_List_Activity";
    /**
     * Starts at 1; pull-to-refresh and the clear action reset it to 1, and load-more increments it
     * before querying.
     */
    private int page = 1;
    private String num = "20";
    private String phone = "";
    private String deviceid = "";
    /**
     * Only ever the empty string in this class, yet it goes out with each query.
     */
    private String querytime = "";
    /**
     * beginTime and endTime are written by the date pickers and the search action; load-more sends
     * these values rather than the current field text.
     */
    private String beginTime = "";
    private String endTime = "";

    @Override
    protected void initView() {
        setContentView(R.layout.change_car_list_activity_layout);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Keeps the soft keyboard hidden when the screen opens, even though the screen has several
        // text inputs.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        carAndOderInfoMPL = new Car_And_Oder_InfoMPL();
        callBack = this;
        mIntent = getIntent();
        // itemid goes out with each query and is forwarded to Change_Car_Activity; itemName only
        // sets the title.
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
        // mStatus is reused as the clear button, and the click handler treats a tap on it as a
        // reset of all filters.
        mStatus.setText("清除");
        mStatus.setVisibility(View.VISIBLE);
        // Only pull-to-refresh is turned on here; the listener that reacts to it is attached
        // later, in run().
        pullLoadMoreRecyclerView.setPullRefreshEnable(true);
        pullLoadMoreRecyclerView.setPushRefreshEnable(false);
    }


    /**
     * One handler serves four views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.mSearch, R.id.mStatus, R.id.mEditEndTime, R.id.mEditStartTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mSearch:
                //模糊查询
                phone = mEditPhoneID.getText().toString();
                deviceid = mEditDeviceID.getText().toString();
                beginTime = mEditStartTime.getText().toString();
                endTime = mEditEndTime.getText().toString();
                // A date range goes out only when both dates are filled; with just one date set,
                // the query is sent with both dates empty.
                if (!beginTime.equals("") && !endTime.equals("")) {
                    beginTime = mEditStartTime.getText().toString();
                    endTime = mEditEndTime.getText().toString();
                    // The sixth argument is Integer.MAX_VALUE as text rather than num, and the
                    // third and fourth arguments are fixed the same way in every query in this
                    // class.
                    carAndOderInfoMPL.getMainInfo(Change_Car_List_Activity.this, itemid, "", "2", page,
                            String.valueOf(Integer.MAX_VALUE), phone, deviceid, beginTime, endTime, querytime, callBack);
                } else {

                    beginTime = mEditStartTime.getText().toString();
                    endTime = mEditEndTime.getText().toString();
                    //没有时间的查询
                    carAndOderInfoMPL.getMainInfo(Change_Car_List_Activity.this, itemid, "", "2", page,
                            String.valueOf(Integer.MAX_VALUE), phone, deviceid, "", "", querytime, callBack);

                }
                break;
            case R.id.mStatus:
                //清除所有记录
                mEditDeviceID.setText("");
                mEditPhoneID.setText("");
                mEditStartTime.setText("");
                mEditEndTime.setText("");
                phone = "";
                deviceid = "";
                page = 1;
                // Reads the EditTexts that were just cleared, so phone and device id go out as
                // empty strings.
                carAndOderInfoMPL.getMainInfo(Change_Car_List_Activity.this, itemid, "", "2", page,
                        String.valueOf(Integer.MAX_VALUE), mEditPhoneID.getText().toString(), mEditDeviceID.getText().toString(),
                        "", "", querytime, callBack);
                break;
            case R.id.mEditStartTime:
                //这里是时间选择控件编辑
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
                        .setMinMillseconds(System.currentTimeMillis() - tenYears)
                        .setMaxMillseconds(System.currentTimeMillis() + tenYears)
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                        .setType(Type.YEAR_MONTH_DAY)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                        .setWheelItemTextSize(12)
                        .build().show(getSupportFragmentManager(), "");
                break;
            case R.id.mEditEndTime:
                //这里是时间选择控件编辑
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
                        .setMinMillseconds(System.currentTimeMillis() - tenYears)
                        .setMaxMillseconds(System.currentTimeMillis() + tenYears)
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                        .setType(Type.YEAR_MONTH_DAY)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                        .setWheelItemTextSize(12)
                        .build().show(getSupportFragmentManager(), "");
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, including on return from Change_Car_Activity,
        // using whatever the fields hold then; dates go out only when both are set, as in search.
        carAndOderInfoMPL.getMainInfo(Change_Car_List_Activity.this, itemid, "", "2", page,
                String.valueOf(Integer.MAX_VALUE), mEditPhoneID.getText().toString(), mEditDeviceID.getText().toString(),
                mEditEndTime.getText().toString().equals("") ? "" : mEditStartTime.getText().toString(),
                mEditStartTime.getText().toString().equals("") ? "" : mEditEndTime.getText().toString(), querytime, callBack);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate through the generated
        // Change_Car_List_Activity_ViewBinding, which fills the @BindView fields and wires the
        // @OnClick views.
        ButterKnife.bind(this);
    }

    @Override
    public void run(final OderEnity result, String s) {

        // Only results tagged "carlist" are handled; any other tag is ignored.
        if (s.equals("carlist")) {
            // Ends the refresh indicator whether this result came from a refresh, a load-more, a
            // search or onStart.
            pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
            final CarAndOrderListAdapter carAndOrderListAdapter;
            // Each result gets a new adapter, so the list shown is always exactly the latest
            // response's order list.
            carAndOrderListAdapter = new CarAndOrderListAdapter(Change_Car_List_Activity.this, result.getBody().getOrderList(), itemid, itemName);
            pullLoadMoreRecyclerView.setLinearLayout();
            pullLoadMoreRecyclerView.setAdapter(carAndOrderListAdapter);
            // The row listener captures this result, so pos indexes the same list the adapter
            // displays.
            carAndOrderListAdapter.setOnItemClick(new CarAndOrderListAdapter.OnItemClick() {
                @Override
                public void onItemClickListener(View v, int pos) {
                    Intent intent = new Intent();
                    // Each element is cast to OrderListEnity, and its order id travels to
                    // Change_Car_Activity as the "orderid" extra.
                    intent.putExtra("orderid", ((OrderListEnity) result.getBody().getOrderList().get(pos)).getOrderId());
                    intent.putExtra("itemid", itemid);
                    intent.setClass(Change_Car_List_Activity.this, Change_Car_Activity.class);
                    Change_Car_List_Activity.this.startActivity(intent);
                }
            });
            //    下拉刷新和上拉加载
            pullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
                @Override
                public void onRefresh() {
                    page = 1;
                    // Unlike search, refresh sends both date fields as they stand whenever at
                    // least one of them is filled.
                    if (mEditStartTime.getText().toString().equals("") && mEditEndTime.getText().toString().equals("")) {
                        // Blanking the stored dates here means a later load-more also goes out
                        // without a date range.
                        beginTime = "";
                        endTime = "";
                        carAndOderInfoMPL.getMainInfo(Change_Car_List_Activity.this, itemid, "", "2", page,
                                String.valueOf(Integer.MAX_VALUE), mEditPhoneID.getText().toString(), mEditDeviceID.getText().toString(),
                                "", "", querytime, callBack);
                    } else {
                        carAndOderInfoMPL.getMainInfo(Change_Car_List_Activity.this, itemid, "", "2", page,
                                String.valueOf(Integer.MAX_VALUE), mEditPhoneID.getText().toString(), mEditDeviceID.getText().toString(),
                                mEditStartTime.getText().toString(), mEditEndTime.getText().toString(), querytime, callBack);
                    }
                }

                @Override
                public void onLoadMore() {
                    // Example: after one refresh, page is 1 and this sends page 2 with the stored
                    // phone, deviceid and dates.
                    page++;
                    carAndOderInfoMPL.getMainInfo(Change_Car_List_Activity.this, itemid, "", "2", page,
                            String.valueOf(Integer.MAX_VALUE), phone, deviceid, beginTime, endTime, querytime, callBack);
                }
            });

        }
    }

    /**
     * Formats the picked instant as yyyy-MM-dd in the default locale and time zone, then fills
     * both the field and beginTime; no comparison with the end date is made here.
     */
    final OnDateSetListener onDateSetListenerStart = new OnDateSetListener() {
        @Override
        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
            Date date = new Date(millseconds);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            final String sDate = sdf.format(date);
            //点击确定后代码
            mEditStartTime.setText(sDate);
            //赋值查询实体类时间
            beginTime = sDate;
            Toast.makeText(Change_Car_List_Activity.this, "已选择开始时间" + sDate, Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Accepts an end date only when a start date is already shown and the pick is not earlier than
     * it.
     */
    final OnDateSetListener onDateSetListenerEnd = new OnDateSetListener() {
        @Override
        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
            try {

                //      判断结束时间必须要比开始时间大
                if (mEditStartTime.getText().toString().equals("")) {
                    Toast.makeText(Change_Car_List_Activity.this, "请选择开始时间", Toast.LENGTH_SHORT).show();
                } else {
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                    // Parsing the start text gives midnight of that day, while the picked value
                    // keeps its time of day, so an end date on the same day as the start is
                    // accepted.
                    Long time = sdf1.parse(mEditStartTime.getText().toString()).getTime();
                    Date date = new Date(millseconds);
                    Long time1 = date.getTime();
                    // A pick that is too early also clears the end field, but endTime keeps
                    // whatever value it held before.
                    if (time1 < time) {
                        Toast.makeText(Change_Car_List_Activity.this, "结束时间必须大于开始时间", Toast.LENGTH_SHORT).show();
                        mEditEndTime.setText("");
                    } else {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        final String sDate = sdf.format(date);
                        //点击确定后代码
                        mEditEndTime.setText(sDate);
                        //赋值查询实体类时间
                        endTime = sDate;
                    }
                }


            } catch (ParseException e) {
                // A start text that isn't in yyyy-MM-dd form lands here; the error is only printed
                // and the end date is left unchanged.
                e.printStackTrace();
            }
        }
    };
    /**
     * 10 × 365 days in milliseconds is 3,153,600,000,000, with no leap days counted; the leading
     * 10L keeps the arithmetic in long, since an int cannot hold values above about 2.1 billion.
     */
    private final long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;
}
