/*
 * Shows a paged, filterable history of fence alarms for the item and zone passed in the Intent.
 * Every load goes through getFenceAlarm, which reads the device ID and date fields, maps the
 * chosen level title to a code and asks Warninglmpl for the page. The result comes back through
 * run, which appends rows to alarmInfoList, stores the server's queryTime for the next request and
 * wires up pull-to-refresh, load-more and row taps. Search, clear and refresh reset page to 1 and
 * queryTime to empty before reloading, while load-more only advances page.
 */
package com.weltador.jqbmanager.warning.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.base.BaseActivity;
import com.weltador.jqbmanager.base.CallBack;
import com.weltador.jqbmanager.ui.AutoTextView;
import com.weltador.jqbmanager.warning.bean.FenceAlarmBean;
import com.weltador.jqbmanager.warning.controller.Warninglmpl;
import com.weltador.jqbmanager.warning.model.OnItemClickListener;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class WarningActivity extends BaseActivity implements CallBack<FenceAlarmBean> {

    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mStatus)
    TextView mStatus;
    @BindView(R.id.mClear)
    TextView mClear;
    @BindView(R.id.mEditStartTime)
    EditText mEditStartTime;
    @BindView(R.id.mEditEndTime)
    EditText mEditEndTime;
    @BindView(R.id.mEditDeviceID)
    EditText mEditDeviceID;
    @BindView(R.id.mSearchBtn)
    TextView mSearchBtn;
    @BindView(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    /**
     * Recreated in initData and onNewIntent. It holds the progress dialog for the request in
     * flight.
     */
    private Warninglmpl warninglmpl;
    /**
     * The server returns this value in each response body, and it is sent back with the next page
     * request. It is set back to empty whenever the list restarts from page 1.
     */
    private String queryTime = "";
    /**
     * One-based page number, sent as a string. Load-more increments it, and getFenceAlarm steps it
     * back when a date range is only half filled.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int num = 20;
    /**
     * Title of the chosen alarm level. getFenceAlarm turns it into the level code, so it must
     * match one of the titles in that switch, or the request falls back to all levels.
     */
    private String levelTitle = "全部";
    private String deviceId = "";
    private String beginTime = "";
    private String endTime = "";
    /**
     * Read from the launching Intent. itemid is sent with each request, and both itemid and zoneid
     * are forwarded to the map screen when a row is tapped.
     */
    private String itemId;
    private String zoneid;
    /**
     * Backing list shared with ListAdapter by reference. Pages are appended in run and cleared on
     * refresh, search and clear, so it must be the same instance the current adapter holds.
     */
    List<FenceAlarmBean.Body.AlarmInfo> alarmInfoList;
    private ListAdapter listAdapter;
    private final static int ADAPTER_CODE = 12;

    @Override
    protected void initView() {
        setContentView(R.layout.warning_activity_layout);
    }

    /**
     * Sets up the screen and issues the first page request. The request is queued before
     * listAdapter is created. Volley delivers the response later on the main thread, after this
     * method has set the adapter.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Keeps the keyboard hidden on entry, even though the screen opens with editable filter
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        warninglmpl = new Warninglmpl();
        mTitle.setText("历史告警");
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        itemId = getIntent().getStringExtra("itemid");
        zoneid = getIntent().getStringExtra("zoneid");
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        alarmInfoList = new ArrayList<>();
        getFenceAlarm(String.valueOf(page), String.valueOf(num), levelTitle);
        pullLoadMoreRecyclerView.setFooterViewText("上拉加载");
        listAdapter = new ListAdapter(alarmInfoList);
        pullLoadMoreRecyclerView.setLinearLayout();
        pullLoadMoreRecyclerView.setAdapter(listAdapter);
    }

    /**
     * Repeats initData's setup when an Intent arrives at an existing instance. It takes the new
     * itemid and zoneid, swaps in a fresh list and adapter, and reloads. page, queryTime, the
     * level and the filter fields keep their current values, so the reload uses whatever page and
     * filters were last active.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Must come first so the getIntent calls below read the new extras rather than the
        // original launch Intent.
        setIntent(intent);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        warninglmpl = new Warninglmpl();
        mTitle.setText("历史告警");
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        itemId = getIntent().getStringExtra("itemid");
        zoneid = getIntent().getStringExtra("zoneid");
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        // A new list needs the new adapter created below, because the old adapter still references
        // the previous list.
        alarmInfoList = new ArrayList<>();
        Log.e("waning——x", "waning——x   "+getIntent().getStringExtra("zoneid"));
        getFenceAlarm(String.valueOf(page), String.valueOf(num), levelTitle);
        pullLoadMoreRecyclerView.setFooterViewText("上拉加载");
        listAdapter = new ListAdapter(alarmInfoList);
        pullLoadMoreRecyclerView.setLinearLayout();
        pullLoadMoreRecyclerView.setAdapter(listAdapter);
    }

    /**
     * Receives Warninglmpl results, but only for responses whose code was "200". Error codes and
     * network failures never reach this method.
     */
    @Override
    public void run(FenceAlarmBean fenceAlarmBean, String tha) {
        // The switch on hashCode followed by equals resolves the tag to an index. Only the exact
        // tag "fenceAlarm" selects case 0; any other tag leaves i at -1, and the result is
        // ignored.
        int i = -1;
        switch (tha.hashCode()) {
            case -1674768224:
                if (tha.equals("fenceAlarm")) {
                    i = 0;
                    break;
                }
                break;
        }
        switch (i) {
            case 0:
                // Saved before the alarm-list check, so the next page request carries the server's
                // latest value even when this page has no alarms.
                queryTime = fenceAlarmBean.getBody().getQueryTime();
                // Ends the pull or load-more spinner whether or not rows arrived.
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                // Rows are appended, not replaced, so successive pages accumulate. The listeners
                // below are installed only from a response that carries an alarm list.
                if (fenceAlarmBean.getBody().getAlarmInfo() != null) {
                    alarmInfoList.addAll(fenceAlarmBean.getBody().getAlarmInfo());
                    Log.e("alarmInfoList","alarmInfoList .size "+alarmInfoList.size());
                    listAdapter.notifyDataSetChanged();
                    // Re-registered on every such response, replacing the previous listener.
                    pullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
                        @Override
                        public void onRefresh() {
                            // Restarts from page 1 with an empty list and a cleared queryTime, the
                            // same reset the search button performs.
                            page = 1;
                            alarmInfoList.clear();
                            listAdapter.notifyDataSetChanged();
                            queryTime = "";
                            getFenceAlarm(String.valueOf(page), String.valueOf(num), levelTitle);

                        }

                        @Override
                        public void onLoadMore() {
                            // Only the page advances, and the queryTime from the previous response
                            // goes with the request. If getFenceAlarm rejects a half-filled date
                            // range, it steps page back again.
                            page++;
                            Log.e("page","page  "+page);
                            getFenceAlarm(String.valueOf(page), String.valueOf(num), levelTitle);
                        }
                    });
                    listAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onClickListener(View view, int position) {
                            // Sends the tapped alarm's coordinates, device and level, plus this
                            // screen's item and zone, to the map screen. position indexes
                            // alarmInfoList, the same list the adapter renders.
                            Intent intent=new Intent();
                            intent.putExtra("itemid",itemId);
                            intent.putExtra("zoneid",zoneid);
                            intent.putExtra("lat",alarmInfoList.get(position).getLocation().getLatitude());
                            intent.putExtra("lon",alarmInfoList.get(position).getLocation().getLongitude());
                            intent.putExtra("deviceid",alarmInfoList.get(position).getDeviceId());
                            intent.putExtra("level",alarmInfoList.get(position).getLevel());
                            intent.setClass(WarningActivity.this,WarningLibMapActivity.class);
                            startActivity(intent);
                        }
                    });
                }
                break;
        }
    }

    /**
     * Builds and sends one request from the current filters. page and num arrive as decimal
     * strings produced by String.valueOf at every call site.
     */
    public void getFenceAlarm(String page, String num, String title) {
        String level = "";
        // Example: the red alarm title gives level "3". The all-levels title, and any title not
        // listed here, sends an empty level.
        switch (title) {
            case "全部":
                level = "";
                break;
            case "黄色告警":
                level = "1";
                break;
            case "橙色告警":
                level = "2";
                break;
            case "红色告警":
                level = "3";
                break;
            default:
                level = "";
                break;
        }
        // The filters are read from the fields on every call, so load-more pages use whatever is
        // typed now rather than what was in place at the last search.
        deviceId = mEditDeviceID.getText().toString();
        beginTime = mEditStartTime.getText().toString();
        endTime = mEditEndTime.getText().toString();
        // A request goes out only when both dates are filled or both are empty. A single date is
        // rejected.
        if (!beginTime.equals("") && !endTime.equals("")) {
            warninglmpl.getFenceAlarm(this, itemId, queryTime, page, num, level, deviceId, beginTime, endTime, this);
        } else if (beginTime.equals("") && endTime.equals("")) {
            warninglmpl.getFenceAlarm(this, itemId, queryTime, page, num, level, deviceId, beginTime, endTime, this);
        } else {
            Toast.makeText(this, "请输入有效时间范围", Toast.LENGTH_SHORT).show();
            // Undoes the page bump from load-more. Page 3 becomes 2, while page 1 stays 1 because
            // of the floor.
            this.page = Math.max(1, Integer.parseInt(page) - 1);
            // Stops the spinner here, because no response will arrive to stop it.
            pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's inflated views.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.mStatus, R.id.mSearchBtn, R.id.mEditStartTime, R.id.mEditEndTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mSearchBtn:
                // Search resets paging fully. It clears the rows, returns to page 1 and empties
                // queryTime, so the request carries no value from earlier pages.
                alarmInfoList.clear();
                listAdapter.notifyDataSetChanged();
                page = 1;
                pullLoadMoreRecyclerView.scrollToTop();
                queryTime = "";
                getFenceAlarm(String.valueOf(page), String.valueOf(num), levelTitle);
                break;
            case R.id.mStatus:
                // The picker rows come from the warning_status array, and the picked entry becomes
                // levelTitle. Picking only updates the label and field; the list reloads on the
                // next search, refresh or load-more.
                final String[] mstatus = getResources().getStringArray(R.array.warning_status);
                OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        levelTitle = mstatus[options1];
                        mStatus.setText(levelTitle);
                    }
                }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                        .setContentTextSize(18)
                        .setLineSpacingMultiplier(2.5f)
                        .build();
                optionsPickerView.setTitleText("请选择告警程度");
                optionsPickerView.setPicker(Arrays.asList(mstatus));
                // The picker always opens on the first entry, not on the current selection.
                optionsPickerView.setSelectOptions(0);
                optionsPickerView.show();
                break;
            case R.id.mEditStartTime:
                // Date-only picker that starts at today and is bounded to tenYears on either side
                // of now. The chosen date arrives in onDateSetListenerStart.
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
                        .build()
                        .show(getSupportFragmentManager(), "");
                break;
            case R.id.mEditEndTime:
                // Same picker for the end date. onDateSetListenerEnd checks the chosen date
                // against the start field.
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
                        .build()
                        .show(getSupportFragmentManager(), "");
                break;
        }
    }

    /**
     * Resets every filter to its default and reloads page 1. The fields are emptied before
     * getFenceAlarm reads them, so the request goes out with no device or date filter.
     */
    @OnClick(R.id.mClear)
    public void onViewClicked() {
        mEditDeviceID.setText("");
        mEditEndTime.setText("");
        mEditStartTime.setText("");
        mStatus.setText("全部");
        levelTitle = "全部";
        page = 1;
        queryTime = "";
        alarmInfoList.clear();
        pullLoadMoreRecyclerView.scrollToTop();
        getFenceAlarm(String.valueOf(page), String.valueOf(num), levelTitle);
    }

    /**
     * Renders alarm rows and forwards row taps to the listener that run installs.
     */
    class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {
        List<FenceAlarmBean.Body.AlarmInfo> mAlarmInfos;
        OnItemClickListener onItemClickListener;

        public ListAdapter(List<FenceAlarmBean.Body.AlarmInfo> mAlarmInfos) {
            this.mAlarmInfos = mAlarmInfos;
        }

        public OnItemClickListener getOnItemClickListener() {
            return onItemClickListener;
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @NonNull
        @Override
        public ListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(WarningActivity.this).inflate(R.layout.item_fencealarm_layout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ListAdapter.ViewHolder holder, final int position) {
            // Reads from alarmInfoList, which is the same instance passed in as mAlarmInfos in
            // both places the adapter is created.
            holder.mDeviceID.setText("设备ID:" + alarmInfoList.get(position).getDeviceId());
            holder.mTime.setText("时间:" + alarmInfoList.get(position).getCreateTime());
            holder.mLevel.setText("等级:" + alarmInfoList.get(position).getLevel());
            // Levels "1" to "3" select the yellow, orange and red circle drawables. Any other
            // level leaves the reused holder's background as it was.
            switch (alarmInfoList.get(position).getLevel()) {
                case "1":
                    holder.mCricle.setBackground(getResources().getDrawable(R.drawable.yewllo_cricle));
                    break;
                case "2":
                    holder.mCricle.setBackground(getResources().getDrawable(R.drawable.orange_cricle));
                    break;
                case "3":
                    holder.mCricle.setBackground(getResources().getDrawable(R.drawable.red_cricle));
                    break;
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click handler captures the bind-time position. onItemClickListener is
                    // set only by run, once a page that carries alarms has arrived.
                    onItemClickListener.onClickListener(holder.itemView, position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Size of the list given to the constructor. Because that list is shared, rows added
            // in run appear after notifyDataSetChanged.
            return mAlarmInfos.size();
        }

        /**
         * Looks up the row's views once per holder, so binding avoids repeated findViewById calls.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView mDeviceID;
            private AutoTextView mTime;
            private TextView mLevel;
            private TextView mSubmit;
            private TextView mCricle;

            public ViewHolder(View itemView) {
                super(itemView);
                mDeviceID = (TextView) itemView.findViewById(R.id.mDeviceID);
                mTime = (AutoTextView) itemView.findViewById(R.id.mTime);
                mLevel = (TextView) itemView.findViewById(R.id.mLevel);
                mSubmit = (TextView) itemView.findViewById(R.id.mSubmit);
                mCricle = (TextView) itemView.findViewById(R.id.mCricle);
            }
        }
    }

    /**
     * 10 × 365 × 24 × 60 × 60 = 315,360,000, which fits in an int. The trailing 1000L makes the
     * final product a long: 315,360,000,000 ms, counting 365-day years.
     */
    private final long tenYears = 10 * 365 * 24 * 60 * 60 * 1000L;
    private String querytime = "";

    final OnDateSetListener onDateSetListenerStart = new OnDateSetListener() {
        @Override
        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
            // Formats the picked millis as yyyy-MM-dd in the default time zone. It also clears the
            // end date, so a new start date forces the end to be picked and checked again.
            Date date = new Date(millseconds);
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
            String deffutime = sf.format(date);
            mEditStartTime.setText(deffutime);
            mEditEndTime.setText("");
            beginTime = deffutime;
            Toast.makeText(WarningActivity.this, "已选择开始时间" + deffutime, Toast.LENGTH_SHORT).show();

        }
    };
    final OnDateSetListener onDateSetListenerEnd = new OnDateSetListener() {
        @Override
        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
            try {
                // An end date is accepted only after a start date. With the start field empty,
                // this shows a prompt and leaves the end field unchanged.
                if (mEditStartTime.getText().toString().equals("")) {
                    Toast.makeText(WarningActivity.this, "开始时间", Toast.LENGTH_SHORT).show();
                } else {
                    // The start text parses to midnight of that day in the default zone. An end
                    // date passes when its millis are not earlier than that midnight.
                    Long starttime = new SimpleDateFormat("yyyy-MM-dd").parse(mEditStartTime.getText().toString()).getTime();
                    Date date = new Date(millseconds);
                    Long time = date.getTime();
                    if (time < starttime) {
                        Toast.makeText(WarningActivity.this, "结束时间必须大于开始时间", Toast.LENGTH_SHORT).show();
                        mEditEndTime.setText("");
                    } else {
                        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                        String endtime = sf.format(date);
                        mEditEndTime.setText(endtime);
                        endTime = endtime;
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };
}
