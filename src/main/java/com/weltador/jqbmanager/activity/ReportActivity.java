/*
 * Screen that requests a rental statistics report and draws it as a grid of text cells sized to
 * the screen width. It sends a first report request for the area and point passed in the intent,
 * then sends another each time the filter panel is submitted. A successful reply stores the title
 * list in headerList and the rows in mbodyList, then posts message 18 so mHandler clears nothing
 * itself but lays out one header row and one row per data record. Area and point choices are
 * fetched from the server on each click and shown as "id.name" strings, whose leading id is split
 * off before sending. Any reply code other than "200" goes to setWarning, where "302" and "303"
 * send the user back to login.
 */
package com.weltador.jqbmanager.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.app.Common;
import com.weltador.jqbmanager.app.MApplication;
import com.weltador.jqbmanager.base.BaseActivity;
import com.weltador.jqbmanager.bean.Area;
import com.weltador.jqbmanager.bean.GetPostBean;
import com.weltador.jqbmanager.bean.MReportCulm;
import com.weltador.jqbmanager.bean.ReportBean;
import com.weltador.jqbmanager.login.LoginActivity;
import com.weltador.jqbmanager.utils.CONFIG;
import com.weltador.jqbmanager.utils.SpinnerUtils;
import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields annotated with BindView are filled by ButterKnife.bind in onCreate, so none of them can
 * be used before that call. The area and point strings, headerList and mbodyList are shared
 * between the click handler, the text watchers and the network callbacks.
 */
public class ReportActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mRite_Title_Menu)
    TextView mRiteTitleMenu;
    @BindView(R.id.right_title)
    Button rightTitle;
    @BindView(R.id.toolbar_num)
    TextView toolbarNum;
    @BindView(R.id.mLLShow)
    LinearLayout mLLShow;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mPark)
    TextView mPark;
    @BindView(R.id.mAear)
    TextView mAear;
    @BindView(R.id.payType)
    TextView payType;
    @BindView(R.id.reportType)
    TextView reportType;
    @BindView(R.id.mdimension)
    TextView mdimension;
    @BindView(R.id.mStartDate)
    TextView mStartDate;
    @BindView(R.id.mEndDate)
    TextView mEndDate;
    @BindView(R.id.mSendDate)
    Button mSendDate;
    @BindView(R.id.mTable)
    TableLayout mTable;
    @BindView(R.id.table_report)
    SmartTable tableReport;
    List<ReportBean> reportBeans;
    String[][] mStr;


    private Intent mIntent;
    /**
     * Filled by getRentArea from the arealist reply and turned into "id.name" choices for the area
     * picker.
     */
    private List<Area> mAreaList;
    /**
     * Filled by getPointArea from the pointlist reply and turned into "id.name" choices for the
     * point picker.
     */
    private List<Area> mAreaPointList;
    /**
     * A new SpinnerUtils is built for mPark on every successful area reply and opened right away.
     */
    private SpinnerUtils mAreaSpinner;
    private SpinnerUtils mAreaPointSpinner;
    private SpinnerUtils payTypeAdapter;
    private SpinnerUtils reportTypeAdapter;
    private SpinnerUtils dimensionAdapter;
    private List<ReportBean> reportBeanList;
    private boolean status;
    /**
     * Column titles of the current report; its size fixes the column count and the cell width.
     */
    private List<String> headerList;
    /**
     * Each inner list is one report row, read by position, so every row needs at least
     * headerList.size() entries or the grid build fails.
     */
    private List<List<String>> mbodyList;
    private final int WC = -1;
    private final int FP = -1;
    /**
     * Hold the full label text such as "12.North" and not just the id; the id is cut off with
     * split on the first dot only when a request is sent.
     */
    String area="",point="";

    /**
     * Writes the picked day into the start label as yyyy-MM-dd in the device's default time zone,
     * for example 2021-03-05; the mSendDate branch later reads that label text back.
     */
    private OnDateSetListener onDateSetListenerStart = new OnDateSetListener() {
        @Override
        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
            Date date = new Date(millseconds);
            SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
            String yearMonth = dataFormat.format(date);
            mStartDate.setText(yearMonth);
        }
    };
    /**
     * Same as the start listener but fills the end label, which the submit branch pairs with the
     * start label.
     */
    private OnDateSetListener onDateSetListenerEnd = new OnDateSetListener() {
        @Override
        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
            Date date = new Date(millseconds);
            SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
            String yearMonth = dataFormat.format(date);
            mEndDate.setText(yearMonth);
        }
    };
    /**
     * Pixel width of every cell, set just before each grid build to screen width divided by the
     * column count.
     */
    private int mGridMinWidth;
    @BindView(R.id.mGride)
    GridLayout mGride;



    /**
     * Created while the activity is constructed on the main thread, so the no-argument Handler
     * runs its messages on the main looper and may touch views. Message 18 is the only one handled
     * and is posted after a successful report reply.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressLint("ResourceAsColor")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 18:
                    // Integer division spreads the columns evenly: a 1080 px screen with 4 titles
                    // gives 270 px per cell, with leftover pixels left unused when the width does
                    // not divide exactly.
                    mGridMinWidth = getScreenWidth() / (headerList.size());
                    // The header row has to be added first because its cells carry no row spec and
                    // are placed by the grid automatically, while body cells claim rows 1 and up
                    // explicitly.
                    setUpCourseScheduleTitle();
                    setUpCourseScheduleNum();
                    break;
            }
        }
    };

    /**
     * Adds one centered, framed cell per title to mGride, all with the shared width and the
     * course_schedule_height dimension as height.
     */
    private void setUpCourseScheduleTitle() {
        for (int i = 0; i < headerList.size(); i++) {
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            layoutParams.width = mGridMinWidth;
            layoutParams.height = (int) getResources().getDimension(R.dimen.course_schedule_height);
            TextView textView = new TextView(this);
            textView.setText(headerList.get(i));
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(getResources().getColor(android.R.color.holo_blue_bright));
            textView.setBackground(getResources().getDrawable(R.drawable.grid_frame));
            mGride.addView(textView, layoutParams);
        }
    }

    /**
     * Adds body cells row by row, each at an explicit grid position, so data row 0 sits in grid
     * row 1 under the titles.
     */
    private void setUpCourseScheduleNum() {
        // Runs from 1 to mbodyList.size() inclusive so the grid row index is offset by one from
        // the list index; with 3 data rows and 4 titles this adds 12 cells in grid rows 1 to 3.
        for (int i = 1; i < mbodyList.size() + 1; i++) {
            for (int j = 0; j < headerList.size(); j++) {
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                params.width = mGridMinWidth;
                params.height = (int) getResources().getDimension(R.dimen.course_schedule_height);
                params.rowSpec = GridLayout.spec(i);
                params.columnSpec = GridLayout.spec(j);
                TextView textView = new TextView(this);
                // i - 1 maps the grid row back to the data row, and j picks the value under title
                // j.
                textView.setText(mbodyList.get(i - 1).get(j));
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(getResources().getColor(android.R.color.background_dark));
                textView.setBackground(getResources().getDrawable(R.drawable.grid_frame));
                mGride.addView(textView, params);
            }
        }
    }

    /**
     * Full display width in pixels from the resource display metrics, used as the total width
     * split among the columns.
     */
    private int getScreenWidth() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return dm.widthPixels;
    }



    @Override
    protected void initView() {
        // Inflates the report layout; the views bound in onCreate come from this content view.
        setContentView(R.layout.layout_report);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    protected void initData(Bundle savedInstanceState) {
        // The launching intent must carry "area" and "point" strings, since both are split right
        // away below.
        mIntent = getIntent();
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headerList = new ArrayList<>();
        mbodyList = new ArrayList<>();
        mRiteTitleMenu.setText("筛选");
        mTitle.setText("统计报表");
        mAreaList = new ArrayList<>();
        mAreaPointList = new ArrayList<>();
        // Seed the filter state from the caller so that a later submit without new picks still
        // reuses these values.
        area = mIntent.getStringExtra("area");
        point = mIntent.getStringExtra("point");
        mPark.setText(mIntent.getStringExtra("area"));
        mAear.setText(mIntent.getStringExtra("point"));
        // Sends the first report request with only the area and point ids; the part before the
        // first dot is taken, so "12.North" gives "12".
        loadDate(area.split("\\.")[0],point.split("\\.")[0]);

        // Each choice starts with its id and a dot, and the mSendDate branch sends only that
        // leading id.
        final List<String> payTypeList = new ArrayList<>();
        payTypeList.add("0.全部方式");
        payTypeList.add("1.微信");
        payTypeList.add("2.支付宝");
        // SpinnerUtils ties a choice list to a label; its popup is opened from onViewClicked.
        payTypeAdapter = new SpinnerUtils(getApplicationContext(), payType, (ArrayList) payTypeList);

        final List<String> reportTypeList = new ArrayList<>();
        reportTypeList.add("0.销售报表");
        reportTypeList.add("1.结算报表");
        reportTypeList.add("2.退款报表");
        reportTypeAdapter = new SpinnerUtils(getApplicationContext(), reportType, (ArrayList) reportTypeList);

        final List<String> dimensionList = new ArrayList<>();
        dimensionList.add("0.区域");
        dimensionList.add("1.点位");
        dimensionList.add("2.租赁物类型");
        dimensionList.add("3.租赁物");
        dimensionAdapter = new SpinnerUtils(getApplicationContext(), mdimension, (ArrayList) dimensionList);

        // Picking from the area popup changes mPark's text, and this watcher turns that change
        // into new filter state.
        mPark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Choosing a new area resets the point label to its prompt. That fires the watcher
                // on mAear, so point is cleared afterwards.
                mAear.setText("请选择点位");
                point = "";
                // Set after the point reset, so area ends up holding the new "id.name" text.
                area = editable.toString();

            }
        });

        // Keeps point equal to whatever mAear shows, whether a picked "id.name" entry or the
        // prompt text written by the area watcher.
        mAear.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                point = editable.toString();
            }
        });
    }

    /**
     * Posts the report request for the given area and point ids and, on code "200", stores titles
     * and rows and posts message 18 to draw the grid; other codes open setWarning and a transport
     * error shows a warning dialog.
     */
    public void loadDate(String area,String point) {

            try {
                String data = "";
                // Base address comes from CONFIG, and the query selects the report action;
                // loadDateReNew targets the same action.
                data = CONFIG.getString("BaseUrl") + "?g=Api&m=Rent&a=report";
                Log.e("ObjReport", "url  == " + data);
                // Common.addpost takes its values by position; here area and point go in the third
                // and fourth slots, and the filter slots are passed as null.
                String urlStr = Common.addpost(null, null,area,point, null, null, null,
                        null, CONFIG.getString("token"), "RentReport ", "mobile", "1.0.0",
                        null, null, null, null,
                        null, null);
                Log.e("ObjReport", "url 1 == " + urlStr);
                // The string from addpost becomes the JSON body; if it is not valid JSON the catch
                // below prints the stack trace and no request is queued.
                JSONObject jsonObject = new JSONObject(urlStr);
                final String finalUrl = data;
                JsonObjectRequest jsObjRequest = new JsonObjectRequest
                        (Request.Method.POST, finalUrl, jsonObject, new Response.Listener<JSONObject>() {

                            @Override
                            public void onResponse(JSONObject mObj) {
                                Log.e("jsonObj01", "mObj xxx11 == " + mObj.toString());
                                if (mObj != null) {

                                    // The reply is parsed again with Gson into GetPostBean to read
                                    // code, description and body.
                                    GetPostBean getPostBean = new Gson().fromJson(String.valueOf(mObj), GetPostBean.class);
                                    String code = getPostBean.getCode();
                                    // Only "200" draws the report; every other code, listed or
                                    // not, ends in setWarning.
                                    switch (code) {
                                        case "200":
                                            // Replaces the lists that the grid builders read, so
                                            // this must happen before message 18 is posted.
                                            headerList = getPostBean.getBody().getTitle();
                                            mbodyList = getPostBean.getBody().getData();
                                            List<MReportCulm> mReportCulmList = new ArrayList<>();
                                            // Pairs every title with every row, so 3 titles and 2
                                            // rows make 6 entries.
                                            for (int k = 0; k < headerList.size(); k++) {
                                                for (int l = 0; l < mbodyList.size(); l++) {
                                                    MReportCulm mCulm = new MReportCulm();
                                                    mCulm.setTile(headerList.get(k));
                                                    mCulm.setMlist(mbodyList.get(l));
                                                    mReportCulmList.add(mCulm);
                                                }
                                            }
                                            // One Column per pair, each named after its title and
                                            // bound to the "mlist" field; 6 pairs give 6 columns.
                                            List<Column> columList = new ArrayList<>();
                                            for (int i = 0; i < mReportCulmList.size(); i++) {
                                                columList.add(new Column<String>(mReportCulmList.get(i).getTile(), "mlist"));
                                            }
                                            // Hands the grid build to mHandler as message 18, the
                                            // same work loadDateReNew triggers with
                                            // sendEmptyMessage.
                                            Message message = new Message();
                                            message.what = 18;
                                            mHandler.sendMessage(message);
                                            break;
                                        case "100":
                                            setWarning(getPostBean);
                                            break;
                                        case "101":
                                            setWarning(getPostBean);
                                            break;
                                        case "102":
                                            setWarning(getPostBean);
                                            break;
                                        case "300":
                                            setWarning(getPostBean);
                                            break;
                                        case "301":
                                            setWarning(getPostBean);
                                            break;
                                        case "302":
                                            setWarning(getPostBean);
                                            break;
                                        case "303":
                                            setWarning(getPostBean);
                                            break;
                                        case "401":
                                            setWarning(getPostBean);
                                            break;
                                        case "402":
                                            setWarning(getPostBean);
                                            break;
                                        default:
                                            setWarning(getPostBean);
                                            break;
                                    }

                                }

                            }
                        }, new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Any Volley failure, such as no network or a timeout, ends here
                                // with a one-button warning dialog.
                                new SweetAlertDialog(ReportActivity.this, SweetAlertDialog.WARNING_TYPE)
                                        .setTitleText("请求异常")
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                sDialog.dismiss();
                                            }
                                        })
                                        .show();
                            }
                        });
                // Sent through the application-wide Volley queue, so the callbacks above run later
                // and not inside this method.
                MApplication.getInstance().addToRequestQueue(jsObjRequest);
            } catch (JSONException e) {
                e.printStackTrace();
            }
    }



    /**
     * Fetches the area list and opens a picker on mPark once it arrives; called on each click of
     * mPark.
     */
    public void getRentArea() {

        try {
            // Clears the old entries before the request so a new reply does not add to the
            // previous list.
            if (mAreaList.size()>0){
                mAreaList.clear();
            }
            String data = CONFIG.getString("BaseUrl")+"?g=Api&m=Rent&a=arealist";
            // Same positional request body as the report call but with every filter slot null;
            // only token and action name change.
            String urlStr = Common.addpost(null, null,
                    null, null, null, null, null,
                    null, CONFIG.getString("token"), "RentAreaList ", "mobile", "1.0.0",
                    null, null, null, null,
                    null, null);
            JSONObject jsonObject = new JSONObject(urlStr);
            JsonObjectRequest jsObjRequest = new JsonObjectRequest
                    (Request.Method.POST, data, jsonObject, new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject mObj) {
                            Log.e("jsonObj01", "mObj2  == " + mObj.toString());
                            if (mObj != null) {
                                GetPostBean getPostBean = new Gson().fromJson(String.valueOf(mObj), GetPostBean.class);
                                // Only "200" fills the list; a "300" reply and any other code
                                // leave the picker closed.
                                if (getPostBean.getCode().equals("200")) {
                                    for (int k = 0; k < getPostBean.getBody().getAreaList().size(); k++) {
                                        Area area = new Area();
                                        area.setId(getPostBean.getBody().getAreaList().get(k).getId());
                                        area.setName(getPostBean.getBody().getAreaList().get(k).getName());
                                        mAreaList.add(area);
                                    }
                                    // Turns the collected areas into "id.name" choices and opens
                                    // the popup.
                                    getAreaList(mAreaList);

                                } else if (getPostBean.getCode().equals("300")) {


                                }

                            }

                        }
                    }, new Response.ErrorListener() {

                        // Failures are only logged, so a click with no reply opens nothing.
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("jsonObject", "jsonObject   " + error.getMessage(), error);

                        }
                    });
            MApplication.getInstance().addToRequestQueue(jsObjRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the points for the given value and opens a picker on mAear; the caller passes the
     * area field as it stands.
     */
    public void getPointArea(String energyAreaId) {

        if (mAreaPointList.size()>0){
            mAreaPointList.clear();
        }
        try {
            String data =  CONFIG.getString("BaseUrl")+"?g=Api&m=Rent&a=pointlist";
            // The area value goes in the third slot, the same slot the report call uses for its
            // area id.
            String urlStr = Common.addpost(null, null,
                    energyAreaId, null, null, null, null,
                    null, CONFIG.getString("token"), "RentPointList ", "mobile", "1.0.0",
                    null, null, null, null,
                    null, null);
            JSONObject jsonObject = new JSONObject(urlStr);
            JsonObjectRequest jsObjRequest = new JsonObjectRequest
                    (Request.Method.POST, data, jsonObject, new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject mObj) {
                            Log.e("jsonObj01", "mObj2  == " + mObj.toString());
                            if (mObj != null) {
                                GetPostBean getPostBean = new Gson().fromJson(String.valueOf(mObj), GetPostBean.class);

                                if (getPostBean.getCode().equals("200")) {
                                    // Copies id and name of each point into mAreaPointList, which
                                    // was cleared before the request.
                                    for (int k = 0; k < getPostBean.getBody().getPointList().size(); k++) {
                                        Area area = new Area();
                                        area.setId(getPostBean.getBody().getPointList().get(k).getId());
                                        area.setName(getPostBean.getBody().getPointList().get(k).getName());
                                        mAreaPointList.add(area);
                                    }
                                    // Turns the points into "id.name" choices for the mAear popup;
                                    // choosing one fires the mAear watcher.
                                    getAreaPointList(mAreaPointList);

                                } else if (getPostBean.getCode().equals("300")) {


                                }

                            }

                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("jsonObject", "jsonObject   " + error.getMessage(), error);

                        }
                    });
            MApplication.getInstance().addToRequestQueue(jsObjRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds display strings as id, a dot, then name; the dot is what later split calls use to
     * recover the id.
     */
    public void getAreaList(List<Area> mAreaList) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i <mAreaList.size() ; i++) {
            list.add(mAreaList.get(i).getId()+"."+mAreaList.get(i).getName());
        }
        // A fresh SpinnerUtils is made each time because the choice list changes with each reply.
        mAreaSpinner = new SpinnerUtils(getApplicationContext(), mPark, (ArrayList) list);
        mAreaSpinner.showPopupWindow();
    }

    /**
     * Same as getAreaList but for points and the mAear label.
     */
    public void getAreaPointList(List<Area> mAreaPointList) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i <mAreaPointList.size() ; i++) {
            list.add(mAreaPointList.get(i).getId()+"."+mAreaPointList.get(i).getName());
        }
        mAreaPointSpinner = new SpinnerUtils(getApplicationContext(), mAear, (ArrayList) list);
        mAreaPointSpinner.showPopupWindow();
    }

    /**
     * One handler for all filter controls, wired by ButterKnife through the listed view ids.
     */
    @OnClick({R.id.mSendDate, R.id.reportType, R.id.mdimension, R.id.mStartDate, R.id.mEndDate, R.id.mRite_Title_Menu,
            R.id.payType, R.id.mPark, R.id.mAear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mRite_Title_Menu:
                            // Toggles the filter panel between VISIBLE and GONE; a panel in
                            // INVISIBLE state is left as it is.
                            if (mLLShow.getVisibility()==View.VISIBLE){
                                mLLShow.setVisibility(View.GONE);
                            }else if (mLLShow.getVisibility()==View.GONE){
                                mLLShow.setVisibility(View.VISIBLE);
                            }
                break;
            // The area picker is loaded from the server on every tap and not cached.
            case R.id.mPark:
                getRentArea();
                break;
            case R.id.payType:
                payTypeAdapter.showPopupWindow();
                break;
            // Passes the area string as held in the field, which is the full label text after an
            // area pick.
            case R.id.mAear:
                getPointArea(area);
                break;
            case R.id.reportType:
                reportTypeAdapter.showPopupWindow();
                break;
            case R.id.mdimension:
                dimensionAdapter.showPopupWindow();
                break;
            case R.id.mStartDate:
                // Start date picker limited to about ten years on either side of now, showing
                // year, month and day only.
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
                        .setMinMillseconds(System.currentTimeMillis() - (long) 10 * 365 * 1000 * 60 * 60 * 24)
                        .setMaxMillseconds(System.currentTimeMillis() + (long) 10 * 365 * 1000 * 60 * 60 * 24)
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                        .setType(Type.YEAR_MONTH_DAY)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                        .setWheelItemTextSize(12)
                        .build()
                        .show(getSupportFragmentManager(), "");
                break;
            case R.id.mEndDate:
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
                        .setMinMillseconds(System.currentTimeMillis() - (long) 10 * 365 * 1000 * 60 * 60 * 24)
                        .setMaxMillseconds(System.currentTimeMillis() + (long) 10 * 365 * 1000 * 60 * 60 * 24)
                        .setCurrentMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                        .setType(Type.YEAR_MONTH_DAY)
                        .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                        .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                        .setWheelItemTextSize(12)
                        .build()
                        .show(getSupportFragmentManager(), "");

                break;
            // Collects the filter labels and resends the report; a label still showing its fixed
            // initial text is sent as an empty string.
            case R.id.mSendDate:
                String mStartDate_ = mStartDate.getText().toString();
                String mMEndData_ = mEndDate.getText().toString();
                String payType_ = "";
                String reportType_ = "";
                String mdimension_ = "";
                String date = "";

                // For a picked entry such as "1.xxx" only "1" is sent; the full label is compared
                // against fixed text to tell a pick from the initial label.
                if (!payType.getText().toString().equals("支付")) {
                    payType_ = payType.getText().toString().split("\\.")[0];
                }

                if (!reportType.getText().toString().equals("统计")) {
                    reportType_ = reportType.getText().toString().split("\\.")[0];
                }

                if (!mdimension.getText().toString().equals("租赁")) {
                    mdimension_ =  mdimension.getText().toString().split("\\.")[0];
                }

                // A date range is sent only when both labels have changed, joined as start, a
                // spaced dash, then end, for example "2021-03-01 - 2021-03-31"; otherwise date
                // stays empty.
                if (!mStartDate.getText().toString().equals("起始时间") && !mEndDate.getText().toString().equals("结束时间")) {
                    date = mStartDate_ + " - " + mMEndData_;
                }

                // split on an empty point gives one empty element, so a cleared point is sent as
                // "" rather than failing.
                loadDateReNew(area.split("\\.")[0],point.split("\\.")[0],payType_,reportType_,mdimension_,date);
                break;
        }
    }

    /**
     * This sends the report request with the chosen filters and redraws the grid from the reply.
     */
    public void loadDateReNew(String areaId,String pointId,String payType,String reportType,String mdimension,String date) {

        try {
            String data = "";
            // Same report action as loadDate, but with all filter slots filled.
            data = CONFIG.getString("BaseUrl") + "?g=Api&m=Rent&a=report";
            Log.e("loadDateReNew", "url  == " + data);
            // Filter values take slots three to eight in this order: area, point, pay type, report
            // type, dimension and date.
            String urlStr = Common.addpost(null, null,areaId,pointId, payType, reportType, mdimension,
                    date, CONFIG.getString("token"), "RentReport ", "mobile", "1.0.0",
                    null, null, null, null,
                    null, null);
            Log.e("loadDateReNew", "url 1 == " + urlStr);
            JSONObject jsonObject = new JSONObject(urlStr);
            final String finalUrl = data;
            JsonObjectRequest jsObjRequest = new JsonObjectRequest
                    (Request.Method.POST, finalUrl, jsonObject, new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject mObj) {
                            Log.e("loadDateReNew", "mObj xxxfdfdf == " + mObj.toString());
                            GetPostBean getPostBean = new Gson().fromJson(String.valueOf(mObj), GetPostBean.class);
                            // Unlike loadDate this has no list of codes; anything but "200" goes
                            // straight to setWarning.
                            if (getPostBean.getCode().equals("200")) {
                                headerList = getPostBean.getBody().getTitle();
                                mbodyList = getPostBean.getBody().getData();
                                // Old cells are removed first because the grid builders only add
                                // views; without this a second report would be appended after the
                                // first.
                                mGride.removeAllViews();
                                // Same message 18 as in loadDate, so the cell width is worked out
                                // again from the new title count.
                                mHandler.sendEmptyMessage(18);
                            } else {
                                setWarning(getPostBean);
                            }
                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("jsonObject", "jsonObject   " + error.getMessage(), error);
                            // Logs the failure and shows the same warning dialog as the first
                            // report request.
                            new SweetAlertDialog(ReportActivity.this, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("请求异常")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            sDialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                    });
            MApplication.getInstance().addToRequestQueue(jsObjRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the reply's description and code in a warning dialog; confirming dismisses it and, for
     * "302" or "303", also opens LoginActivity and closes this screen.
     */
    public void setWarning(final GetPostBean bean) {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(bean.getDescription() + "\n异常提示码: " + bean.getCode())
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Both login codes take the same path, opening the login screen and
                        // finishing this activity so Back does not return here.
                        if (bean.getCode().equals("302")) {
                            Intent intent = new Intent(ReportActivity.this, LoginActivity.class);
                            startActivity(intent);
                            sweetAlertDialog.dismiss();
                            finish();
                        } else if (bean.getCode().equals("303")) {
                            sweetAlertDialog.dismiss();
                            Intent intent = new Intent(ReportActivity.this, LoginActivity.class);
                            startActivity(intent);
                            sweetAlertDialog.dismiss();
                            finish();
                        }
                        // Runs for every code, so the dialog closes for non-login codes as well.
                        sweetAlertDialog.dismiss();
                    }
                })
                .show();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and initData are not set up in this method itself, so views are bound only
        // after the superclass call returns.
        super.onCreate(savedInstanceState);
        // ButterKnife looks up views in the current content view, so setContentView must already
        // have run before this line.
        ButterKnife.bind(this);
    }
}
