/*
 * Shows a sales report screen with two bar charts and two pie charts, one pair for money and one
 * for play counts, all fed by a POST request. The report period comes from a spinner or from a
 * custom date range. initData wires the toolbar, the filter toggle and the spinner, and fires a
 * first request for type "1". The spinner's label goes through getType, which maps it to a type
 * code and, for the custom label, arms two date pickers whose callbacks share sTime and end in a
 * type "5" request. Each successful reply refills the shared xValues, yValues and yNumValues lists
 * and the running totals, then redraws all four charts; the other listed codes show the server's
 * description in a warning dialog.
 */
package com.weltador.jqbmanager.shared_electric_car.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.app.Common;
import com.weltador.jqbmanager.app.MApplication;
import com.weltador.jqbmanager.base.BaseActivity;
import com.weltador.jqbmanager.shared_electric_car.adapter.Device_DanMa_Apdater;
import com.weltador.jqbmanager.shared_electric_car.bean.StatisticsBean;
import com.weltador.jqbmanager.shared_electric_car.bean.StatisticsListBean;
import com.weltador.jqbmanager.ui.BarChartManager;
import com.weltador.jqbmanager.ui.CustomProgress;
import com.weltador.jqbmanager.utils.CONFIG;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The last reply's rows and its derived chart series live in fields, so each request overwrites
 * what the previous one drew, and the two running totals must be zero whenever a new reply starts
 * being summed.
 */
public class ReportActivity extends BaseActivity {
    @BindView(R.id.mMunue)
    LinearLayout mMunue;
    @BindView(R.id.mRite_Title_Menu)
    TextView mRiteTitleMenu;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mSpinner)
    Spinner mSpinner;
    @BindView(R.id.iv_del)
    TextView ivDel;
    @BindView(R.id.mBarChartMoney)
    BarChart mBarChartMoney;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mLLShow)
    LinearLayout mLLShow;
    @BindView(R.id.mBarChartNum)
    BarChart mBarChartNum;
    @BindView(R.id.iv_del_num)
    TextView ivDelNum;
    @BindView(R.id.right_title)
    Button rightTitle;
    @BindView(R.id.toolbar_num)
    TextView toolbarNum;
    @BindView(R.id.mStartDate)
    TextView mStartDate;
    @BindView(R.id.mEndDate)
    TextView mEndDate;
    @BindView(R.id.mDateShow)
    LinearLayout mDateShow;
    @BindView(R.id.consume_pie_chart_num)
    PieChart consumePieChartNum;
    @BindView(R.id.consume_pie_chart)
    PieChart consumePieChart;


    private Device_DanMa_Apdater deviceDanMaApdater;
    /**
     * Labels read from R.array.type_report in initData; the spinner's selected position indexes
     * this array directly, and getType acts only on the labels it recognises.
     */
    private String[] timeList;
    /**
     * Progress dialog shown before each request and dismissed in both the success and the error
     * callback.
     */
    CustomProgress mDialog;
    String[] names;
    /**
     * Play count per row, kept in the same order as xValues so that bar i pairs label i with count
     * i.
     */
    List<Float> yNumValues;
    /**
     * Rows of the latest successful reply; cleared at the start of each request and replaced when
     * a "200" reply arrives.
     */
    private List<StatisticsBean> statisticsBeanList;
    BarChartManager barChartManagerMoney;
    BarChartManager barChartManagerNum;
    /**
     * Start date as yyyy-MM-dd, set by the start picker and sent with eTime in the custom-range
     * request.
     */
    private String sTime;
    private String eTime;
    /**
     * Cost per row, parallel to xValues, drawn by the money bar chart.
     */
    List<Float> yValues;
    String[] moneys;
    // 保存X轴上面需要显示信息
    ArrayList<String> xValues;
    /**
     * Running sum of row costs while a "200" reply is processed; it is rounded to two decimals
     * before drawing and reset to 0 afterwards.
     */
    private float allCoast;
    /**
     * Running sum of row counts, reset together with allCoast after the charts are drawn.
     */
    private float alltotalNum;
    private List<Integer> colours;

    @Override protected void initView() {
        setContentView(R.layout.sharead_car_report_activity);
    }

    /**
     * The lists are allocated here before the first request, because the success handler clears
     * and appends to them without creating them.
     */
    @Override protected void initData(Bundle savedInstanceState) {
        xValues = new ArrayList();
        yValues = new ArrayList<>();
        yNumValues = new ArrayList<>();
        timeList = getResources().getStringArray(R.array.type_report);
        // The progress dialog is created and hidden at once so that get_statistics can call show()
        // on an existing instance; the first request below depends on this.
        mDialog = CustomProgress
                .show(this, "加载中...", false, null);
        mDialog.dismiss();
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
        mRiteTitleMenu.setText("筛选");
        mRiteTitleMenu.setVisibility(View.VISIBLE);
        // Flips the filter menu only between VISIBLE and GONE; a menu in the INVISIBLE state would
        // be left unchanged.
        mRiteTitleMenu.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (mMunue.getVisibility() == View.VISIBLE) {
                    mMunue.setVisibility(View.GONE);
                } else if (mMunue.getVisibility() == View.GONE) {
                    mMunue.setVisibility(View.VISIBLE);
                }
            }
        });
        // Initial load uses type "1" with empty dates, the same call getType makes for the "日"
        // label.
        get_statistics("1", "", "");
        mTitle.setText("数据统计");
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // The selected label is handed to getType; a label it does not match causes no
            // request.
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // 获取当前选中项
                getType(timeList[position]);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills every @BindView field from the inflated layout; any use of those
        // fields before this call sees null.
        ButterKnife.bind(this);
    }

    /**
     * Sends one POST request for report type mType with start mS and end mD, which are empty for
     * preset periods and yyyy-MM-dd for type "5". The reply is handled later in the callbacks, so
     * nothing is returned, and nothing here cancels an earlier request still in flight.
     */
    public void get_statistics(String mType, String mS, String mD) {
        try {
            // The previous rows are dropped before the new request, while the charts keep showing
            // their old data until a reply redraws them.
            if (statisticsBeanList != null) {
                statisticsBeanList.clear();
            }
            mDialog.show();
            // The endpoint is the configured base URL plus a fixed query that selects the
            // statistics action.
            String mUrl = CONFIG.get("BaseUrl") + "?g=Api&m=Devicerent&a=statistics";
            // The body text comes from Common.get_statistics and is parsed as JSON; if parsing
            // throws JSONException, the catch below prints it and no request is queued.
            String mTime = Common.get_statistics("DevicerentStatistics", mType, mS, mD);
            Log.e("get_statistics", "get_statistics  ==" + mUrl);
            JSONObject jsonObject = new JSONObject(mTime);
            Log.e("get_statistics", "object  ==" + jsonObject);
            JsonObjectRequest request =
                    new JsonObjectRequest(Request.Method.POST, mUrl, jsonObject,
                            new Response.Listener<JSONObject>() {
                                @Override public void onResponse(JSONObject response) {
                                    // The dialog is dismissed first in both callbacks, so it
                                    // closes whatever the outcome.
                                    mDialog.dismiss();
                                    Log.e("get_statistics",
                                            "getWorkList xxx == " + response.toString());
                                    if (response != null) {
                                        // Gson maps the whole reply to StatisticsListBean, and the
                                        // switch below branches on its code string.
                                        StatisticsListBean workListBean =
                                                new Gson().fromJson(String.valueOf(response),
                                                        StatisticsListBean.class);
                                        // "200" builds the charts, while 100, 101, 102, 300, 301
                                        // and 304 show the server's description; any other code
                                        // ends silently with no dialog and no redraw.
                                        switch (workListBean.getCode()) {
                                            case "200":
                                                // The series are emptied before appending so the
                                                // bars reflect only this reply.
                                                if (yNumValues != null) {
                                                    yNumValues.clear();
                                                }
                                                if (yValues != null) {
                                                    yValues.clear();
                                                }
                                                if (xValues != null) {
                                                    xValues.clear();
                                                }
                                                statisticsBeanList =
                                                        workListBean.getBody().getStatistics();
                                                // An empty list leaves every chart as it was, and
                                                // the totals stay at zero.
                                                if (statisticsBeanList.size() > 0) {

                                                    names = new String[statisticsBeanList.size()];
                                                    moneys = new String[statisticsBeanList.size()];
                                                    Log.e("statisticsBeanList",
                                                            "statisticsBeanList  +++++>"
                                                                    + statisticsBeanList.size());

                                                    // Each row adds one x label, one cost and one count,
                                                    // and adds to both totals. For example, rows (A,
                                                    // cost 30, count 2) and (B, cost 70, count 5) give
                                                    // xValues [A, B], yValues [30, 70], yNumValues [2,
                                                    // 5], allCoast 100 and alltotalNum 7.
                                                    for (int i = 0; i < statisticsBeanList.size();
                                                            i++) {
                                                        xValues.add(
                                                                statisticsBeanList.get(i).getItemName());
                                                        yValues.add(Float.valueOf(
                                                                statisticsBeanList.get(i)
                                                                        .getTotalCost()));
                                                        yNumValues.add(Float.valueOf(
                                                                statisticsBeanList.get(i)
                                                                        .getTotalNum()));
                                                        Log.e("allCoast", "statisticsBeanList"
                                                                + statisticsBeanList.get(i)
                                                                .getTotalCost());
                                                        allCoast = allCoast + Float.valueOf(
                                                                statisticsBeanList.get(i)
                                                                        .getTotalCost());
                                                        alltotalNum = alltotalNum + Float.valueOf(
                                                                statisticsBeanList.get(i)
                                                                        .getTotalNum());
                                                    }
                                                    // The total is rounded through a BigDecimal of the
                                                    // float to two decimals, half up, so 12.346 becomes
                                                    // 12.35; the pie centre and the bar axis both use
                                                    // the rounded value.
                                                    BigDecimal b = new BigDecimal(allCoast);
                                                    allCoast =
                                                            b.setScale(2, BigDecimal.ROUND_HALF_UP)
                                                                    .floatValue();
                                                    Log.e("f1", "f1  ====>" + allCoast);
                                                    // The pie charts are filled before the bar charts,
                                                    // and addALLCost receives the already rounded total.
                                                    addALLCost("销售统计", "销售金额", allCoast,
                                                            statisticsBeanList);
                                                    addALLNum("次数统计", "游玩次数", alltotalNum,
                                                            statisticsBeanList);

                                                    // A new manager is created on each reply, wrapping
                                                    // the same chart view.
                                                    barChartManagerMoney =
                                                            new BarChartManager(mBarChartMoney);
                                                    Log.e("allCoast",
                                                            "allCoast  " + allCoast * 10);
                                                    //  添加侧上y轴
                                                    barChartManagerMoney.setYAxis(allCoast * 10,
                                                            -allCoast * 10, 0);
                                                    barChartManagerMoney.showBarChart1(xValues,
                                                            yValues, "销售数据", R.color.corner_color);
                                                    //  左下角 解释
                                                    barChartManagerMoney.setDescription("单位：元");
                                                    barChartManagerNum =
                                                            new BarChartManager(mBarChartNum);
                                                    //  添加侧上y轴
                                                    barChartManagerNum.setYAxis(alltotalNum * 10, 0,
                                                            0);
                                                    barChartManagerNum.showBarChart1(xValues,
                                                            yNumValues, "游玩次数",
                                                            R.color.corner_color);
                                                    //  左下角 解释
                                                    barChartManagerNum.setDescription("单位：次");
                                                    // The totals are cleared here so the next reply's
                                                    // loop sums from zero.
                                                    allCoast = 0;
                                                    alltotalNum = 0;
                                                }
                                                break;
                                            case "100":
                                                setWarning(workListBean);
                                                break;
                                            case "101":
                                                setWarning(workListBean);
                                                break;
                                            case "102":
                                                setWarning(workListBean);
                                                break;
                                            case "300":
                                                setWarning(workListBean);
                                                break;
                                            case "301":
                                                setWarning(workListBean);
                                                break;
                                            case "304":
                                                setWarning(workListBean);
                                                break;
                                        }
                                    }
                                }
                            }, new Response.ErrorListener() {
                        // Any Volley failure ends here, including a timeout, no connection or an
                        // HTTP error status, and all of them show the same fixed title.
                        @Override public void onErrorResponse(VolleyError error) {
                            mDialog.dismiss();
                            Log.e("get_statistics", "get_statistics  ==" + error.getMessage());
                            new SweetAlertDialog(ReportActivity.this,
                                    SweetAlertDialog.WARNING_TYPE).setTitleText("请求超时")
                                    .setConfirmClickListener(
                                            new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismiss();
                                                }
                                            })
                                    .show();
                        }
                    });
            // The request is queued on the application-wide queue; Volley delivers both callbacks
            // on the main thread, so they can touch views directly.
            MApplication.getInstance().addToRequestQueue(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Styles the money pie chart and fills it with one slice per row, each sized by the row's
     * share of mAllCoast, with the label and total shown in the centre.
     */
    public void addALLCost(String mS, String mStringC, float mAllCoast,
                           List<StatisticsBean> mStatisticsBeanList) {
        // Styling is reapplied on every reply; it only changes appearance, and the data is
        // replaced further down.
        consumePieChart.notifyDataSetChanged();
        consumePieChart.setUsePercentValues(true);
        consumePieChart.setExtraOffsets(5, 5, 5, 5);
        consumePieChart.setDrawCenterText(true);
        consumePieChart.setCenterTextColor(Color.RED);
        consumePieChart.setCenterTextSize(15);
        consumePieChart.setDrawHoleEnabled(true);
        consumePieChart.setHoleColor(Color.WHITE);
        // The hole and the transparent ring both use 40 percent of the radius, so the ring sits at
        // the hole's edge.
        consumePieChart.setHoleRadius(40f);
        consumePieChart.setTransparentCircleColor(Color.BLACK);
        consumePieChart.setTransparentCircleAlpha(100);
        consumePieChart.setTransparentCircleRadius(40f);
        consumePieChart.setRotationEnabled(true);
        consumePieChart.setRotationAngle(10);
        consumePieChart.setHighlightPerTapEnabled(true);
        Legend l = consumePieChart.getLegend();
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_CENTER);
        l.setXEntrySpace(0);
        l.setYEntrySpace(0);
        l.setYOffset(0);
        consumePieChart.setDrawEntryLabels(true);
        consumePieChart.setEntryLabelColor(Color.BLACK);
        consumePieChart.setEntryLabelTextSize(10f);
        // The 3400 ms vertical animation reruns on every reply.
        consumePieChart.animateY(3400, Easing.EasingOption.EaseInQuad);

        ArrayList<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < mStatisticsBeanList.size(); i++) {
            // Each slice is the row's cost divided by the total. With percent values on, the chart
            // shows each value's share of the sum, so for costs 30 and 70 with total 100 the
            // entries 0.3 and 0.7 display as 30% and 70%. A total of 0 gives every slice 0.
            float f1 = mAllCoast == 0 ? 0 : Float.valueOf(mStatisticsBeanList.get(i).getTotalCost()) / mAllCoast;
            String str = mStatisticsBeanList.get(i).getItemName();
            entries.add(new PieEntry(f1, str));
        }
        // The centre shows the label and the rounded total on two lines, for example the label
        // followed by 12.35.
        String mType = mStringC + "\n" + mAllCoast;
        consumePieChart.setCenterText(mType);
        PieDataSet dataSet = new PieDataSet(entries, "");
        // Four colours are supplied; MPAndroidChart cycles through them, so a fifth slice reuses
        // the first colour.
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(Color.rgb(205, 205, 205));
        colors.add(Color.rgb(114, 188, 223));
        colors.add(Color.rgb(255, 123, 124));
        colors.add(Color.rgb(57, 135, 200));
        dataSet.setColors(colors);
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(5f);
        PieData data = new PieData();
        data.setDataSet(dataSet);
        // PercentFormatter appends a percent sign to the percentages the chart computes, with one
        // decimal place.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(12f);
        data.setValueTextColor(Color.BLUE);
        consumePieChart.setData(data);
        // Clears any highlight so a slice tapped on earlier data is not left selected.
        consumePieChart.highlightValues(null);
        consumePieChart.invalidate();
    }

    /**
     * Same chart setup as addALLCost but for the count pie chart; here mAllCoast carries the count
     * total, and slices are sized by each row's count.
     */
    public void addALLNum(String mS, String mStringC, float mAllCoast,
                          List<StatisticsBean> mStatisticsBeanList) {
        consumePieChartNum.notifyDataSetChanged();
        consumePieChartNum.setUsePercentValues(true);
        consumePieChartNum.setExtraOffsets(5, 5, 5, 5);
        consumePieChartNum.setDrawCenterText(true);
        consumePieChartNum.setCenterTextColor(Color.RED);
        consumePieChartNum.setCenterTextSize(15);
        consumePieChartNum.setDrawHoleEnabled(true);
        consumePieChartNum.setHoleColor(Color.WHITE);
        consumePieChartNum.setHoleRadius(40f);
        consumePieChartNum.setTransparentCircleColor(Color.BLACK);
        consumePieChartNum.setTransparentCircleAlpha(100);
        consumePieChartNum.setTransparentCircleRadius(40f);
        consumePieChartNum.setRotationEnabled(true);
        consumePieChartNum.setRotationAngle(10);
        consumePieChartNum.setHighlightPerTapEnabled(true);
        Legend l = consumePieChartNum.getLegend();
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_CENTER);
        l.setXEntrySpace(0);
        l.setYEntrySpace(0);
        l.setYOffset(0);
        consumePieChartNum.setDrawEntryLabels(true);
        consumePieChartNum.setEntryLabelColor(Color.BLACK);
        consumePieChartNum.setEntryLabelTextSize(10f);
        consumePieChartNum.animateY(3400, Easing.EasingOption.EaseInQuad);

        ArrayList<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < mStatisticsBeanList.size(); i++) {
            // Each slice is the row's count over the total, so counts 2 and 5 with a total of 7
            // give about 0.286 and 0.714, shown as 28.6% and 71.4%.
            float f1 = mAllCoast == 0 ? 0 : Float.valueOf(mStatisticsBeanList.get(i).getTotalNum()) / mAllCoast;
            String str = mStatisticsBeanList.get(i).getItemName();
            entries.add(new PieEntry(f1, str));
        }
        // The cast drops the fraction, so a total of 7.0 is shown as 7.
        String mType = mStringC + "\n" + (int) mAllCoast;
        consumePieChartNum.setCenterText(mType);
        PieDataSet dataSet = new PieDataSet(entries, "");
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(Color.rgb(205, 205, 205));
        colors.add(Color.rgb(114, 188, 223));
        colors.add(Color.rgb(255, 123, 124));
        colors.add(Color.rgb(57, 135, 200));
        dataSet.setColors(colors);
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(5f);
        PieData data = new PieData();
        data.setDataSet(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(12f);
        data.setValueTextColor(Color.BLUE);
        consumePieChartNum.setData(data);
        consumePieChartNum.highlightValues(null);
        consumePieChartNum.invalidate();
    }

    /**
     * Shows a modal warning titled with the reply's description; its confirm button only dismisses
     * it.
     */
    public void setWarning(StatisticsListBean workListBean) {
        new SweetAlertDialog(ReportActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText(
                workListBean.getDescription())
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Maps the labels 日, 周, 月 and 年 to types "1" to "4", sends them with empty dates and hides the
     * date row. "自定义" shows the date row, prompts with a toast and installs the two pickers, but
     * sends nothing until a valid end date is chosen. Any other label does nothing.
     */
    public void getType(String mS) {
        if (mS.equals("日")) {
            mDateShow.setVisibility(View.GONE);
            get_statistics("1", "", "");
        } else if (mS.equals("周")) {
            mDateShow.setVisibility(View.GONE);
            get_statistics("2", "", "");
        } else if (mS.equals("月")) {
            mDateShow.setVisibility(View.GONE);
            get_statistics("3", "", "");
        } else if (mS.equals("年")) {
            mDateShow.setVisibility(View.GONE);
            get_statistics("4", "", "");
            mDateShow.setVisibility(View.GONE);
        } else if (mS.equals("自定义")) {
            mDateShow.setVisibility(View.VISIBLE);
            Toast.makeText(this, "请选择自定义时间", Toast.LENGTH_SHORT).show();
            // The listeners are set again each time the custom label is chosen; each setter
            // replaces the previous listener, so listeners do not stack.
            mStartDate.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // A date-only picker that opens at the current time and is bounded by the same
                    // offset before and after now; the chosen value goes to
                    // onDateSetListenerStart.
                    TimePickerDialog mDialogYearMonthDay =
                            new TimePickerDialog.Builder().setCallBack(onDateSetListenerStart)
                                    .setCancelStringId("取消")
                                    .setSureStringId("确定")
                                    .setTitleStringId("选择日期")
                                    .setYearText("年")
                                    .setMonthText("月")
                                    .setDayText("日")
                                    .setHourText("Hour")
                                    .setMinuteText("Minute")
                                    .setCyclic(false)
                                    .setMinMillseconds(System.currentTimeMillis() - 315360000000L)
                                    .setMaxMillseconds(System.currentTimeMillis() + 315360000000L)
                                    .setCurrentMillseconds(System.currentTimeMillis())
                                    .setThemeColor(
                                            ReportActivity.this.getResources()
                                                    .getColor(R.color.timepicker_dialog_bg))
                                    .setType(Type.YEAR_MONTH_DAY)
                                    .setWheelItemTextNormalColor(
                                            ReportActivity.this.getResources()
                                                    .getColor(R.color.timetimepicker_default_text_color))
                                    .setWheelItemTextSelectorColor(
                                            ReportActivity.this.getResources()
                                                    .getColor(R.color.timepicker_toolbar_bg))
                                    .setWheelItemTextSize(12)
                                    .build();
                    mDialogYearMonthDay.show(ReportActivity.this.getSupportFragmentManager(), "");
                }
            });
            mEndDate.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // The same picker settings as for the start date, but the result goes to
                    // onDateSetListenerEnd.
                    TimePickerDialog mDialogYearMonthDay =
                            new TimePickerDialog.Builder().setCallBack(onDateSetListenerEnd)
                                    .setCancelStringId("取消")
                                    .setSureStringId("确定")
                                    .setTitleStringId("选择日期")
                                    .setYearText("年")
                                    .setMonthText("月")
                                    .setDayText("日")
                                    .setHourText("Hour")
                                    .setMinuteText("Minute")
                                    .setCyclic(false)
                                    .setMinMillseconds(System.currentTimeMillis() - 315360000000L)
                                    .setMaxMillseconds(System.currentTimeMillis() + 315360000000L)
                                    .setCurrentMillseconds(System.currentTimeMillis())
                                    .setThemeColor(
                                            ReportActivity.this.getResources()
                                                    .getColor(R.color.timepicker_dialog_bg))
                                    .setType(Type.YEAR_MONTH_DAY)
                                    .setWheelItemTextNormalColor(
                                            ReportActivity.this.getResources()
                                                    .getColor(R.color.timetimepicker_default_text_color))
                                    .setWheelItemTextSelectorColor(
                                            ReportActivity.this.getResources()
                                                    .getColor(R.color.timepicker_toolbar_bg))
                                    .setWheelItemTextSize(12)
                                    .build();
                    mDialogYearMonthDay.show(ReportActivity.this.getSupportFragmentManager(), "");
                }
            });
        }
    }

    //自定义开始
    final OnDateSetListener onDateSetListenerStart = new OnDateSetListener() {
        // Formats the chosen moment as yyyy-MM-dd in the device time zone, shows it and stores it
        // in sTime; no request is sent from here.
        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
            Date mData = new Date(millseconds);
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
            String mTime = sf.format(mData);
            mStartDate.setText(mTime);
            // Putting the end field back to its placeholder forces a new end choice whenever the
            // start changes.
            mEndDate.setText("结束时间");
            sTime = mTime;
            Toast.makeText(ReportActivity.this, "已选择开始时间" + mTime, Toast.LENGTH_SHORT).show();
        }
    };
    //自定义结束
    final OnDateSetListener onDateSetListenerEnd = new OnDateSetListener() {
        // Checks the chosen end against the displayed start and, if it is not earlier, requests
        // the custom range.
        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
            try {
                // If the start field still shows its placeholder, no start has been chosen, so
                // only a toast is shown.
                if (mStartDate.getText().toString().equals("开始时间")) {
                    Toast.makeText(ReportActivity.this, "开始时间", Toast.LENGTH_SHORT).show();
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    // The start is parsed back from the displayed text, which gives that day's
                    // local midnight.
                    Date date = sdf.parse(mStartDate.getText().toString());
                    Long longTime = date.getTime();
                    Date mData = new Date(millseconds);

                    // Only an end strictly earlier than the start's midnight is rejected; an end
                    // on the same day passes, so a one-day range is allowed.
                    if (Long.valueOf(mData.getTime()) < longTime) {
                        Toast.makeText(ReportActivity.this, "结束时间必须大于开始时间",
                                Toast.LENGTH_SHORT).show();
                        mEndDate.setText("结束时间");
                    } else {
                        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                        String mTime = sf.format(mData);
                        mEndDate.setText(mTime);
                        eTime = mTime;
                        // Type "5" carries the two chosen dates as the range.
                        get_statistics("5", sTime, eTime);
                    }
                }
            } catch (ParseException e) {
                // Reached if the start text is not a yyyy-MM-dd date; the error is printed and no
                // request is sent.
                e.printStackTrace();
            }
        }
    };
}
