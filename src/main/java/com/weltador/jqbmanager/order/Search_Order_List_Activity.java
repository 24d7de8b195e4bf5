/*
 * Shows a paged, filterable list of orders for one item, whose id and name arrive as intent
 * extras. Every query goes through Car_And_Oder_InfoMPL.getMainInfo with this activity as the
 * CallBack. Each reply reaches run, which appends that page to orderListEnityList and refreshes
 * the adapter. The filters are the status label in mSearch (turned into a code by
 * get_status_code), the phone and device text, and a start/end date pair chosen in two picker
 * dialogs. The fields page, phone, deviceid, status and querytime carry the current query between
 * a new search, pull-to-refresh and load-more, and tapping a row opens Search_Order_Info_Activity
 * with that order's id.
 */
package com.weltador.jqbmanager.order;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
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

public class Search_Order_List_Activity extends BaseActivity implements CallBack<OderEnity> {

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
    @BindView(R.id.mRite_Title_Menu)
    TextView mRiteTitleMenu;
    private Intent mIntent;
    private String itemid;
    private String itemName;
    private Car_And_Oder_InfoMPL carAndOderInfoMPL;
    private CallBack<OderEnity> oderEnityCallBack;
    /**
     * One-based page number: a new search, refresh, clear or status change sets it to 1, and
     * load-more increments it.
     */
    private int page = 1;
    private String num = "20";
    private CarAndOrderListAdapter carAndOrderListAdapter;
    /**
     * phone and deviceid hold the filters captured by the last search-button press, so refresh,
     * load-more and the status dialog reuse them instead of reading the edit fields again.
     */
    private String phone = "";
    private String deviceid = "";
    private String status;
    private String orderid;
    /**
     * Taken from each reply body and sent back with the next request; only the clear action resets
     * it to "".
     */
    private String querytime = "";
    /**
     * The same list instance is handed to the adapter in initData, so clearing or appending
     * followed by notifyDataSetChanged changes the shown rows.
     */
    List<OrderListEnity> orderListEnityList;

    @Override
    protected void initView() {
        setContentView(R.layout.search_order_list_activity_layout);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //默认隐藏输入法
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Keeps a reference to the activity as the CallBack, so the anonymous listeners below can
        // pass it where `this` would mean the listener itself.
        oderEnityCallBack = this;
        carAndOderInfoMPL = new Car_And_Oder_InfoMPL();
        mIntent = getIntent();
        itemid = mIntent.getStringExtra("itemid");
        itemName = mIntent.getStringExtra("itemname");
        orderListEnityList = new ArrayList<>();
        carAndOrderListAdapter = new CarAndOrderListAdapter(Search_Order_List_Activity.this, orderListEnityList, itemid, "详情");
        pullLoadMoreRecyclerView.setLinearLayout();
        pullLoadMoreRecyclerView.setAdapter(carAndOrderListAdapter);
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitle.setText(itemName);
        mStatus.setVisibility(View.VISIBLE);
        mStatus.setText("清除");
        mStatus.setVisibility(View.VISIBLE);
        mRiteTitleMenu.setText("搜索");
        mRiteTitleMenu.setVisibility(View.VISIBLE);
        // The status wheel offers the entries of R.array.status_search; any entry that is not one
        // of get_status_code's cases is sent as status "".
        mStatusList = new ArrayList<>();
        status_list = getResources().getStringArray(R.array.status_search);
        for (String str : status_list) {
            mStatusList.add(str);
        }
        status = get_status_code(mSearch.getText().toString());
        // The first load asks for page 1 with the current mSearch label, the field texts as they
        // are at start-up, and querytime "".
        carAndOderInfoMPL.getMainInfo(Search_Order_List_Activity.this, itemid, status, "", page, num, mEditPhoneID.getText().toString(), mEditDeviceID.getText().toString(), mEditStartTime.getText().toString(), mEditEndTime.getText().toString(), querytime, this);
    }

    /**
     * Maps a status label to the code the request expects, e.g. "待结算" gives "2". "全部", null and
     * any unknown label all give "", which sends no status filter.
     */
    public String get_status_code(String status_name) {
        String status_code = "";
        if (status_name != null) {
            switch (status_name) {
                case "全部":
                    status_code = "";
                    break;
                case "已完成":
                    status_code = "4";
                    break;
                case "待结算":
                    status_code = "2";
                    break;
                case "待激活":
                    status_code = "1";
                    break;
                case "待退款":
                    status_code = "3";
                    break;
                case "已取消":
                    status_code = "5";
                    break;
                case "未支付":
                    status_code = "0";
                    break;
                default:
                    break;
            }
        }
        return status_code;
    }

    /**
     * Text of the given date field, or "" unless both start and end dates are filled.
     */
    private String rangeDate(TextView field) {
        if (mEditStartTime.getText().toString().equals("") || mEditEndTime.getText().toString().equals("")) {
            return "";
        }
        return field.getText().toString();
    }

    @Override
    public void run(OderEnity oderEnity, String str) {
        switch (str) {
            case "carlist":
                querytime = oderEnity.getBody().getQueryTime();
                // Ends the pull or load indicator before the new rows are added.
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                orderListEnityList.addAll(oderEnity.getBody().getOrderList());
                carAndOrderListAdapter.notifyDataSetChanged();
                pullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
                    @Override
                    public void onRefresh() {
                        // Refresh empties the list and reloads page 1 with the stored phone and
                        // deviceid, the dates only when both are set, and the last querytime.
                        if (orderListEnityList.size() > 0) {
                            orderListEnityList.clear();
                        }
                        page = 1;
                        status = get_status_code(mSearch.getText().toString());
                        carAndOderInfoMPL.getMainInfo(Search_Order_List_Activity.this, itemid, status, "", page, num, phone, deviceid, rangeDate(mEditStartTime), rangeDate(mEditEndTime), querytime, oderEnityCallBack);
                    }

                    @Override
                    public void onLoadMore() {
                        // Asks for the next page. For example, after pages 1 and 2 have arrived,
                        // page becomes 3, and run appends its rows under the existing ones.
                        page++;
                        status = get_status_code(mSearch.getText().toString());
                        carAndOderInfoMPL.getMainInfo(Search_Order_List_Activity.this, itemid, status, "",
                                page, num, phone, deviceid, rangeDate(mEditStartTime), rangeDate(mEditEndTime), querytime, oderEnityCallBack);
                    }
                });
                /**
                 * 点击单条进入另一页面
                 * 把点击的数据的id传到下一页进行查询
                 */
                carAndOrderListAdapter.setOnItemClick(new CarAndOrderListAdapter.OnItemClick() {
                    @Override
                    public void onItemClickListener(View view, int position) {
                        Intent intent = new Intent();
                        // The order id is read from orderListEnityList at the clicked position.
                        // The item id and name are forwarded so the detail screen receives the
                        // same extras this one read.
                        intent.putExtra("orderid", orderListEnityList.get(position).getOrderId());
                        intent.putExtra("itemid", itemid);
                        intent.putExtra("itemname", itemName);
                        intent.setClass(Search_Order_List_Activity.this, Search_Order_Info_Activity.class);
                        startActivity(intent);
                    }
                });
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and routes clicks to onViewClicked through
        // Search_Order_List_Activity_ViewBinding, using the window's decor view as the root.
        ButterKnife.bind(this);
    }

    /**
     * Final, and assigned once in the instance initializer block below, which runs during
     * construction, before any click can open a picker.
     */
    final OnDateSetListener onDateSetListenerStart;
    /**
     * These mirror the date texts; the search button refreshes them from the fields just before
     * passing them to getMainInfo.
     */
    private String beginTime = "";
    private String endTime = "";

    /**
     * 点击确定后
     * 下面是真正的选中的时间
     */
    {
        // Formats the picked instant as yyyy-MM-dd in the device's default time zone, which is the
        // same format the end listener parses back.
        onDateSetListenerStart = new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                Date date = new Date(millseconds);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String time = format.format(date);
                mEditStartTime.setText(time);
                // Picking a new start date clears any chosen end date.
                mEditEndTime.setText("");
                beginTime = time;
                Toast.makeText(Search_Order_List_Activity.this, "已选择开始时间" + time, Toast.LENGTH_SHORT).show();
            }
        };


        // With no start date, this only shows a toast and leaves the end field as it was.
        // Otherwise the start text is parsed to local midnight of that day and compared in
        // milliseconds. Any instant on the start day is not earlier than that midnight, so a
        // same-day end is accepted, and an earlier day is rejected and cleared.
        onDateSetListenerEnd = new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                try {
                    if (mEditStartTime.getText().toString().equals("")) {
                        Toast.makeText(Search_Order_List_Activity.this, "开始时间", Toast.LENGTH_SHORT).show();
                    } else {
                        SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd");
                        Long s_date = sdfs.parse(mEditStartTime.getText().toString()).getTime();
                        Date date = new Date(millseconds);
                        Long e_date = date.getTime();
                        if (Long.valueOf(e_date) < s_date) {
                            Toast.makeText(Search_Order_List_Activity.this, "结束时间必须大于开始时间", Toast.LENGTH_SHORT).show();
                            mEditEndTime.setText("");
                        } else {
                            //如果选择的时间不早于起始时间
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            String time = format.format(date);
                            mEditEndTime.setText(time);
                            endTime = time;
                        }
                    }
                } catch (ParseException e) {
                    // The start text is only ever set to a yyyy-MM-dd string or "", and "" is
                    // handled above, so parsing is expected to succeed.
                    e.printStackTrace();
                }
            }
        };
    }

    final OnDateSetListener onDateSetListenerEnd;
    /**
     * 10*365*24*60*60 = 315,360,000 still fits in an int, and the 1000L factor turns it into
     * 315,360,000,000 ms as a long, with leap days not counted. Both pickers allow now plus or
     * minus this span.
     */
    final private long tenYears1 = 10 * 365 * 24 * 60 * 60 * 1000L;


    @OnClick({R.id.mSearch, R.id.mEditStartTime, R.id.mEditEndTime, R.id.mStatus, R.id.mRite_Title_Menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //状态
            case R.id.mSearch:
                showBottomDialog_status(mStatusList);
                break;
            //终止时间
            case R.id.mEditEndTime:
                // The end picker is configured the same way as the start picker; only the callback
                // differs, and that callback checks the result against the start text.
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
            //起始时间
            case R.id.mEditStartTime:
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
            case R.id.mStatus:
                // Clearing empties every filter and sets the label "全部" (code ""), then resets
                // page and querytime and reloads. The date texts are "" by the time the request is
                // built, so no date filter is sent.
                mEditDeviceID.setText("");
                mEditPhoneID.setText("");
                mEditStartTime.setText("");
                mEditEndTime.setText("");
                mSearch.setText("全部");
                phone = "";
                deviceid = "";
                Log.e("page", "page>>  " + page + "  phone >>>" + phone + " deviceid  >> " + deviceid);
                page = 1;
                status = get_status_code(mSearch.getText().toString());
                if (orderListEnityList != null) {
                    orderListEnityList.clear();
                }
                querytime = "";
                carAndOderInfoMPL.getMainInfo(Search_Order_List_Activity.this, itemid, status, "", page, num, phone, deviceid, mEditStartTime.getText().toString(), mEditEndTime.getText().toString(), querytime, this);
                break;
            case R.id.mRite_Title_Menu:
                // Captures the edit-field values, so that later refresh and load-more requests
                // reuse this search's filters.
                phone = mEditPhoneID.getText().toString();
                deviceid = mEditDeviceID.getText().toString();
                status = get_status_code(mSearch.getText().toString());
                if (orderListEnityList.size() > 0) {
                    orderListEnityList.clear();
                    carAndOrderListAdapter.notifyDataSetChanged();
                }
                // When both dates are set, the query includes the range; otherwise the code below
                // queries with empty dates. Either way, querytime is kept from the last reply.
                if (!mEditStartTime.getText().toString().equals("") && !mEditEndTime.getText().toString().equals("")) {
                    page = 1;
                    beginTime = mEditStartTime.getText().toString();
                    endTime = mEditEndTime.getText().toString();
                    carAndOderInfoMPL.getMainInfo(Search_Order_List_Activity.this, itemid, status, "", page, num, phone, deviceid, beginTime, endTime, querytime, this);
                    break;
                }
                //起止时间未填全时不按时间查询
                page = 1;
                carAndOderInfoMPL.getMainInfo(Search_Order_List_Activity.this, itemid, status, "", page, num, mEditPhoneID.getText().toString(), mEditDeviceID.getText().toString(), "", "", querytime, this);
                break;
            default:
                break;
        }
    }

    List<String> mStatusList;
    /**
     * Holds the wheel's current selection until the dialog's finish button applies it.
     */
    private String typeName;
    private String[] status_list;

    @SuppressLint("ResourceAsColor")
    private void showBottomDialog_status(List<String> list) {
        final Dialog dialog = new Dialog(Search_Order_List_Activity.this, R.style.DialogTheme);
        final View view = View.inflate(Search_Order_List_Activity.this, R.layout.dialog_custom_layout_test, null);
        dialog.setContentView(view);
        final WheelView wheelView = (WheelView) view.findViewById(R.id.mWheelView);
        wheelView.setCyclic(false);
        wheelView.setTextSize(18);

        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView finish = (TextView) view.findViewById(R.id.mFinish);
        TextView mTitle = (TextView) view.findViewById(R.id.mTitle);
        // Preset to the first entry so that confirming without scrolling applies it; an empty list
        // throws IndexOutOfBoundsException here.
        typeName = list.get(0);
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                typeName = list.get(index);
            }
        });

        mTitle.setText("订单状态");
        wheelView.setAdapter(new ArrayWheelAdapter(list));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label changes and page 1 of the new status is loaded into an emptied list.
                mSearch.setText(typeName);
                page = 1;
                status = get_status_code(typeName);
                orderListEnityList.clear();
                carAndOrderListAdapter.notifyDataSetChanged();
                // Uses the stored phone and deviceid from the last search rather than the current
                // edit text, and uses dates only when both are set.
                carAndOderInfoMPL.getMainInfo(Search_Order_List_Activity.this, itemid, status, "", page, num, phone, deviceid, rangeDate(mEditStartTime), rangeDate(mEditEndTime), querytime, oderEnityCallBack);
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        // Shows the dialog as a full-width sheet anchored to the bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
