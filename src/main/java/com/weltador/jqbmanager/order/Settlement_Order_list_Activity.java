/*
 * Shows a paged, filterable list of orders for one item whose id and name arrive as intent extras.
 * Filters for phone, device id and a date range live in fields. Every query, whether on start,
 * pull-to-refresh, load-more, search or clear, sends those fields to getMainInfo with the current
 * page and a page size of 20. Results come back to run: page 1 replaces the list, later pages
 * append to it, and tapping a row opens the detail screen with that row's order id. Picking a
 * start date clears the end date, and an end date before the start is rejected.
 */
package com.weltador.jqbmanager.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The activity is its own CallBack, so the response to every query it sends is delivered to run.
 */
public class Settlement_Order_list_Activity extends BaseActivity implements CallBack<OderEnity> {
    @BindView(R.id.mSearch)
    TextView mSearch;
    @BindView(R.id.mStatus)
    TextView mStatus;
    @BindView(R.id.mTitle)
    TextView mTitle;
    /**
     * One loader is shared by every query on this screen; initData creates it before onStart sends
     * the first request.
     */
    private Car_And_Oder_InfoMPL carAndOderInfoMPL;
    /**
     * Read from the intent extras and forwarded to each query, to the adapter and to the detail
     * screen.
     */
    private String itemid;
    private String itemName;
    private Intent mIntent;

    @Override
    protected void initView() {
        setContentView(R.layout.change_car_list_activity_layout);

    }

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
    /**
     * Lets the anonymous refresh listener pass this activity as the callback, because inside that
     * listener "this" means the listener itself.
     */
    private CallBack<OderEnity> oderEnityCallBack;
    /**
     * Backing list shared with the adapter; it is only cleared and appended to, never replaced, so
     * the adapter sees each change after notifyDataSetChanged.
     */
    List<OrderListEnity> orderListEnityList;
    private CarAndOrderListAdapter mAdapter;
    private String orderid;
    /**
     * 1-based page number; refresh, search, clear and onStart reset it to 1, and load-more
     * increments it.
     */
    private int page = 1;
    private String num = "20";
    /**
     * An empty string means that filter is off; querytime is never assigned, so every query sends
     * it empty.
     */
    private String phone = "";
    private String deviceid = "";
    private String querytime = "";
    private String beginTime = "";
    private String endTime = "";

    @Override
    protected void initData(Bundle savedInstanceState) {
        oderEnityCallBack = this;
        carAndOderInfoMPL = new Car_And_Oder_InfoMPL();
        mIntent = getIntent();
        itemid = mIntent.getStringExtra("itemid");
        itemName = mIntent.getStringExtra("itemname");
        orderListEnityList = new ArrayList<>();
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitle.setText(itemName);
        mStatus.setText("清除");
        mStatus.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starting from page 1 each time the screen becomes visible makes a return from the detail
        // screen reload the list from the top rather than append to it.
        page = 1;
        carAndOderInfoMPL.getMainInfo(this, itemid, "", "3", page, num, phone, deviceid, beginTime, endTime, querytime, this);
    }

    @Override
    public void run(OderEnity baseEntity, String classCode) {
        // Only the "carlist" code is handled; any other code is ignored.
        switch (classCode) {
            case "carlist":
                // Stops the pull-refresh or load-more indicator before the list is filled.
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                // Page 1 starts the list again; later pages are appended to it.
                if (page == 1) orderListEnityList.clear();
                orderListEnityList.addAll(baseEntity.getBody().getOrderList());
                // The adapter and its linear layout are set up on the first response only; later
                // responses just notify the existing adapter.
                if (mAdapter == null) {
                    mAdapter = new CarAndOrderListAdapter(this, orderListEnityList, itemid, itemName);
                    pullLoadMoreRecyclerView.setLinearLayout();
                    pullLoadMoreRecyclerView.setAdapter(mAdapter);
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                // Both listeners are attached again on every response, and they read the filter
                // fields when they fire, so filters changed by a search also apply to later pages.
                mAdapter.setOnItemClick(new CarAndOrderListAdapter.OnItemClick() {
                    @Override
                    public void onItemClickListener(View view, int position) {
                        Intent intent = new Intent();
                        intent.setClass(Settlement_Order_list_Activity.this, Settlement_Order_Info_Activity.class);
                        intent.putExtra("itemid", itemid);
                        intent.putExtra("itemname", itemName);
                        // The position indexes the same list that backs this adapter, so the two
                        // stay in step.
                        intent.putExtra("orderid", orderListEnityList.get(position).getOrderId());
                        startActivity(intent);
                    }
                });
                pullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
                    @Override
                    public void onRefresh() {
                        page = 1;
                        carAndOderInfoMPL.getMainInfo(Settlement_Order_list_Activity.this, itemid, "", "3", page, num, phone, deviceid, beginTime, endTime, querytime, oderEnityCallBack);
                    }

                    @Override
                    public void onLoadMore() {

                        // After two pages of 20 have loaded, load-more requests page 3 with the
                        // same filters, and run appends that page to the list.
                        page++;
                        carAndOderInfoMPL.getMainInfo(Settlement_Order_list_Activity.this, itemid, "", "3", page, num, phone, deviceid, beginTime, endTime, querytime, oderEnityCallBack);
                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    final OnDateSetListener onDateSetListenerStart = new OnDateSetListener() {
        @Override
        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
            // The picked instant is turned into yyyy-MM-dd local-date text, and that same text is
            // used both for display and as the query value.
            Date date = new java.util.Date(millseconds);
            SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd");
            String Time = sdf.format(date);
            mEditStartTime.setText(Time);
            // Clearing the end date forces it to be picked again, so it is always checked against
            // the new start.
            mEditEndTime.setText("");
            endTime = "";
            beginTime = Time;
            Toast.makeText(Settlement_Order_list_Activity.this, "已选择开始时间" + Time, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 10 × 365 days in milliseconds is 315,360,000,000, with leap days not counted; the product up
     * to ×60×60 is 315,360,000, which fits in an int, and the final 1000L makes the last
     * multiplication long.
     */
    private final long tenYearsMillis = 10 * 365 * 24 * 60 * 60 * 1000L;
    final OnDateSetListener onDateSetListenerEnd = new OnDateSetListener() {
        @Override
        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
            try {
                // An end date is refused until a start date exists, so the start is always chosen
                // first.
                if (mEditStartTime.getText().toString().equals("")) {
                    Toast.makeText(Settlement_Order_list_Activity.this, "开始时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // Parsing the start text gives local midnight of that day, so an end picked on the
                // same day is at or after it and is accepted.
                Long startDate = simpleDateFormat.parse(mEditStartTime.getText().toString()).getTime();
                Date date = new Date(millseconds);
                Long endDate = Long.valueOf(date.getTime());
                // Both boxed Longs are unboxed for this comparison, so the values are compared,
                // not the references.
                if (endDate < startDate) {
                    Toast.makeText(Settlement_Order_list_Activity.this, "结束时间必须大于开始时间", Toast.LENGTH_SHORT).show();
                    mEditEndTime.setText("");
                    return;
                }
                SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd");
                String Time = sdf.format(date);
                mEditEndTime.setText(Time);
                endTime = Time;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    @OnClick({R.id.mStatus, R.id.mSearch, R.id.mEditStartTime, R.id.mEditEndTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clear resets all four filter views and fields, then reloads page 1 with no filters.
            case R.id.mStatus:
                mEditDeviceID.setText("");
                mEditPhoneID.setText("");
                mEditStartTime.setText("");
                mEditEndTime.setText("");
                phone = "";
                deviceid = "";
                beginTime = "";
                endTime = "";
                page = 1;
                carAndOderInfoMPL.getMainInfo(this, itemid, "", "3", page, num, phone, deviceid, "", "", querytime, this);
                break;
            case R.id.mSearch:
                page = 1;
                phone = mEditPhoneID.getText().toString();
                deviceid = mEditDeviceID.getText().toString();
                beginTime = mEditStartTime.getText().toString();
                endTime = mEditEndTime.getText().toString();
                // The date range is sent only when both ends are set; with a start but no end,
                // both are dropped and the query filters only by phone and device id.
                if (!beginTime.equals("") && !endTime.equals("")) {
                    beginTime = mEditStartTime.getText().toString();
                    endTime = mEditEndTime.getText().toString();
                    carAndOderInfoMPL.getMainInfo(this, itemid, "", "3", page, num, phone, deviceid, beginTime, endTime, querytime, this);
                } else {
                    beginTime = "";
                    endTime = "";
                    carAndOderInfoMPL.getMainInfo(this, itemid, "", "3", page, num, phone, deviceid, "", "", querytime, this);
                }

                break;
            case R.id.mEditStartTime:
                // Both pickers pick whole days within ten years either side of now and open on
                // today; they differ only in the callback they report to.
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
                        .setMinMillseconds(System.currentTimeMillis() - tenYearsMillis)
                        .setMaxMillseconds(System.currentTimeMillis() + tenYearsMillis)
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
                // The end picker reports to onDateSetListenerEnd, which enforces a start date and
                // the start-before-end order.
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
                        .setMinMillseconds(System.currentTimeMillis() - tenYearsMillis)
                        .setMaxMillseconds(System.currentTimeMillis() + tenYearsMillis)
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                        .setType(Type.YEAR_MONTH_DAY)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                        .setWheelItemTextSize(12)
                        .build()
                        .show(getSupportFragmentManager(), "");
                break;
        }
    }
}
