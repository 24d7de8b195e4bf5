/*
 * An Android screen that lists rental orders for one area and point and lets the user change those
 * two and filter the list. Order, area and point data come from Volley POST requests whose JSON
 * bodies are built by Common.addpost; each reply is parsed with Gson into GetPostBean and switched
 * on its code, with error codes passed to setWarning. The area and point TextViews drive reloading
 * through their text watchers. Swipe gestures refresh or page through results using the page and
 * allPage fields. The filter dialog collects its choices in mOderPostInfo, which stays alive
 * between openings, and sends them through the same getOderList call.
 */
package com.weltador.jqbmanager.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeLoadMoreFooterLayout;
import com.aspsine.swipetoloadlayout.SwipeRefreshHeaderLayout;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.adapter.OrderListAdapter;
import com.weltador.jqbmanager.adapter.StockAdapter;
import com.weltador.jqbmanager.app.Common;
import com.weltador.jqbmanager.app.MApplication;
import com.weltador.jqbmanager.base.BaseActivity;
import com.weltador.jqbmanager.bean.Area;
import com.weltador.jqbmanager.bean.GetPostBean;
import com.weltador.jqbmanager.bean.OderListBean;
import com.weltador.jqbmanager.bean.OderPostInfo;
import com.weltador.jqbmanager.login.LoginActivity;
import com.weltador.jqbmanager.ui.AccountInputView;
import com.weltador.jqbmanager.ui.CustomProgress;
import com.weltador.jqbmanager.utils.CONFIG;
import com.weltador.jqbmanager.utils.SpinnerUtils;
import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderListActivity extends BaseActivity {


    @BindView(R.id.mAear)
    TextView mAear;
    @BindView(R.id.mPark)
    TextView mPark;
    @BindView(R.id.mRite_Title_Menu)
    TextView mRiteTitleMenu;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipe_target)
    ListView swipeTarget;
    @BindView(R.id.swipe_refresh_header)
    SwipeRefreshHeaderLayout swipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    SwipeLoadMoreFooterLayout swipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.toolbar_num)
    TextView toolbarNum;
    @BindView(R.id.right_title)
    Button rightTitle;
    /**
     * Areas from the last successful arealist reply; getRentArea clears and refills it before
     * opening the area popup.
     */
    private List<Area> mAreaList;
    /**
     * Points for the chosen area from the last pointlist reply; the area watcher empties it
     * whenever the area text changes.
     */
    private List<Area> mAreaPointList;
    /**
     * Page numbers "1" to N from the most recent successful order-list reply, used as the items of
     * the page spinner in the filter dialog; it stays empty until a list reply with code 200
     * arrives.
     */
    private List<String> pagelist;
    private Intent mIntent;
    /**
     * Filter values kept between openings of the filter dialog, so earlier dates, name, phone,
     * order id, status and page carry over to the next search.
     */
    private OderPostInfo mOderPostInfo;
    /**
     * At start area and point hold only the id part of the intent extras; after the text watchers
     * run they hold the full displayed text instead, and refresh and load-more send whatever they
     * hold.
     */
    private String area, point, date;
    private StockAdapter stockAdapter;
    /**
     * One shared progress dialog: every request method shows it and only the Volley callbacks
     * dismiss it.
     */
    CustomProgress mDialog = null;

    private SpinnerUtils mAreaSpinner;
    private SpinnerUtils mAreaPointSpinner;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_orderlist);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mOderPostInfo = new OderPostInfo();
        // Creating the dialog and dismissing it at once leaves a ready instance, so the request
        // methods can call show() on it without a null check.
        mDialog = CustomProgress.show(OrderListActivity.this, "加载中...", true, null);
        mDialog.dismiss();
        mIntent = getIntent();
        mAreaList = new ArrayList<Area>();
        mAreaPointList = new ArrayList<Area>();
        pagelist = new ArrayList<String>();


        List<String> mItems = new ArrayList<String>();
        mItems.add("状态");
        mItems.add("0.未支付");
        mItems.add("1.已支付");
        mItems.add("2.游客退款");
        mItems.add("3.租赁失败退款");
        mItems.add("5.强制退款");


        // Both extras must be present, since split is called on them directly. With an extra of
        // "12.East", split on a literal dot gives ["12", "East"] and index 0 keeps the id "12";
        // text with no dot is kept whole.
        area = mIntent.getStringExtra("area").split("\\.")[0];
        point = mIntent.getStringExtra("point").split("\\.")[0];
        mPark.setText(mIntent.getStringExtra("area"));
        mAear.setText(mIntent.getStringExtra("point"));


        // The right-hand toolbar item opens the filter dialog through onViewClicked.
        mRiteTitleMenu.setVisibility(View.VISIBLE);
        mRiteTitleMenu.setText("筛选");

        toolbar.setNavigationIcon(R.mipmap.back_left);
        //设置Toolbar的导航按钮监听器
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitle.setText("订单列表");
        // The watchers are added after the setText calls above, so showing the intent values does
        // not trigger a reload or clear the point.
        mPark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Changing the area resets the point to its placeholder. That fires the point
                // watcher, which sets point to the placeholder text but skips loading because it
                // matches 请选择点位; the next lines then overwrite point with "".
                mAear.setText("请选择点位");

                // The full area text, such as "12.East", is stored here, not only the id before
                // the dot.
                area = s.toString();
                point = "";
                // Points from the old area no longer apply, so the list is emptied until
                // getPointArea fetches new ones.
                if (null != mAreaPointList && mAreaPointList.size() > 0) {
                    mAreaPointList.clear();
                }

            }
        });

        mAear.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // A new point reloads the list only when neither TextView still shows its
                // placeholder, so clearing the point from the area watcher never sends a request.
                point = s.toString();
                if (!mPark.getText().toString().equals("请选择区域") && !mAear.getText().toString().equals("请选择点位")) {
                    // This call passes the full displayed texts, dots and names included, with
                    // every filter and the page left null.
                    getOderList(mPark.getText().toString(), mAear.getText().toString(), null, null, null, null, null, null);
                }

            }
        });
        // First load, using the ids taken from the intent and no filters or page.
        getOderList(area, point, null, null, null, null, null, null);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a one-second delay the list is fetched again with no page and no filters,
                // and the header spinner is stopped right after the request is queued, not when
                // its reply comes back.
                swipeToLoadLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getOderList(area, point, null, null, null, null, null, null);

                        swipeToLoadLayout.setRefreshing(false);
                    }
                }, 1000);
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Log.e("page ", "page " + page + "allpage  >> " + allPage);
                // allPage comes from the last successful reply. With allPage 3 and page 1, two
                // pulls request pages 2 and 3 and every later pull takes the else branch; before
                // any reply allPage is 0, so the else branch runs.
                if (page < allPage) {
                    page++;
                    swipeToLoadLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // page has already been increased, so this asks for the next page, and
                            // its reply replaces the shown rows instead of adding to them.
                            getOderList(area, point, null, null, null, String.valueOf(page), null, null);
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                    }, 1000);
                } else {
                    // Runs only when page did not move forward in this call, so each pull posts a
                    // single request and the footer always stops loading.


                    Log.e("page 11", "page " + page + "allpage  >> " + allPage);
                    // The toast is shown at once; the reload of the current page waits for the
                    // delay.
                    Toast.makeText(OrderListActivity.this, "已经是最后一页了", Toast.LENGTH_SHORT).show();
                    swipeToLoadLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getOderList(area, point, null, null, null, String.valueOf(page), null, null);
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                    }, 1000);


                }


            }
        });

    }

    /**
     * page is the last requested page number, counted from 1; allPage is the total page count from
     * the server and stays 0 until a code-200 reply sets it.
     */
    int page = 1;
    int allPage = 0;

    /**
     * 获取订单信息
     */
    public void getOderList(final String area, final String point, String oderId, String name, final String phone, final String page, String status, String date) {
        // Inside this method page and date are the String parameters and hide the int page field
        // and the date field; null arguments mean that filter is left out. The dialog shown here
        // is closed only by the Volley callbacks below.
        try {
            mDialog.show();

            // Base URL from CONFIG with a query that selects the orderlist action; the filters go
            // in the POST body, not in the query.
            String url = CONFIG.getString("BaseUrl") + "?" + "g=" + "Api" + "&m=" + "Rent" + "&a=" + "orderlist";

            // Common.addpost turns the filters and the token into a JSON string in a fixed
            // argument order, so moving an argument changes which field it fills.
            String key = Common.addpost(null, null, area, point, null,
                    null, null, date, CONFIG.getString("token"),
                    "RentOrderList", "mobile", "1.0.0", null, oderId,
                    name, phone, page, status);
            // If the string is not valid JSON, the catch below prints the error and no request is
            // queued.
            JSONObject mObj = new JSONObject(key);
            Log.e("mObj", "mObj  ======>>>key  " + mObj.toString());
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, mObj, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObj) {
                    Log.e("mObj", "mObj  ======>>>value  " + jsonObj.toString());
                    mDialog.dismiss();
                    if (null != (jsonObj)) {
                        Gson gson = new Gson();
                        // The reply is turned back into text so Gson can map it onto GetPostBean;
                        // getCode() must not be null here, because a string switch on null throws.
                        GetPostBean mpostBean = gson.fromJson(String.valueOf(jsonObj), GetPostBean.class);

                        switch (mpostBean.getCode()) {
                            case "200":
                                // totlepage must be a decimal integer string, because
                                // Integer.valueOf parses it and throws otherwise.
                                allPage = Integer.valueOf(mpostBean.getBody().getTotlepage());
                                final List<OderListBean> oderListBeanList = mpostBean.getBody().getOrderList();
                                // A new adapter replaces the old one, so the ListView shows only
                                // the rows of the page just loaded.
                                OrderListAdapter adapter = new OrderListAdapter(OrderListActivity.this, oderListBeanList);
                                swipeTarget.setAdapter(adapter);
                                // The listener is set again with each reply so that positions
                                // index into the list the adapter now shows, and it passes along
                                // the current area and point text with the chosen order's id.
                                swipeTarget.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        Intent intent = new Intent();
                                        intent.setClass(OrderListActivity.this, RentOrderInfoActivity.class);
                                        intent.putExtra("area", mPark.getText().toString());
                                        intent.putExtra("point", mAear.getText().toString());
                                        intent.putExtra("oderId", oderListBeanList.get(position).getId());
                                        OrderListActivity.this.startActivity(intent);
                                    }
                                });
                                // Rebuilt on every success. With totlepage "3" it becomes ["1",
                                // "2", "3"]; with "0" it stays empty and the page spinner has no
                                // items.
                                pagelist.clear();
                                for (int j = 0; j < Integer.valueOf(mpostBean.getBody().getTotlepage()); j++) {
                                    pagelist.add(String.valueOf(j + 1));
                                }
                                break;
                            // The listed codes each go to setWarning; any code not listed,
                            // including null body cases that reach no branch, falls out of the
                            // switch with nothing shown and the old rows kept.
                            case "100":

                                setWarning(mpostBean);
                                break;
                            case "101":
                                setWarning(mpostBean);
                                break;
                            case "102":
                                setWarning(mpostBean);
                                break;
                            case "300":
                                setWarning(mpostBean);
                                break;
                            case "301":
                                setWarning(mpostBean);
                                break;
                            case "302":
                                setWarning(mpostBean);
                                break;
                            case "303":
                                setWarning(mpostBean);
                                break;
                            case "401":
                                setWarning(mpostBean);
                                break;
                            case "402":
                                setWarning(mpostBean);
                                break;


                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Any network or HTTP failure ends here; the dialog is closed first, then a
                    // generic warning is shown that only dismisses itself.
                    mDialog.dismiss();
                    new SweetAlertDialog(OrderListActivity.this, SweetAlertDialog.WARNING_TYPE)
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
            // Volley sends the request off the main thread, and the listeners above run later on
            // the main thread.
            MApplication.getInstance().addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取区域
     */
    public void getRentArea() {
        // Loads the area list and opens the area popup when it arrives; the flow starts with a
        // click on the area TextView.
        mDialog.show();
        try {
            // The old areas are cleared before the request, so a failed request leaves the list
            // empty.
            if (null != mAreaList) {
                mAreaList.clear();
            }

            String url = CONFIG.getString("BaseUrl") + "?" + "g=" + "Api" + "&m=" + "Rent" + "&a=" + "arealist";

            String key = Common.addpost(null, null, null,
                    null, null, null, null, null, CONFIG.getString("token"),
                    "RentAreaList", "mobile", "1.0.0", null, null, null, null, null, null);
            JSONObject mObj2 = new JSONObject(key);
            // Only the token and fixed action fields are sent; every filter argument is null.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, mObj2, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObj) {
                    mDialog.dismiss();
                    Log.e("jsonObj01", "mObj2  == " + jsonObj.toString());
                    if (null != (jsonObj)) {
                        Gson gson = new Gson();
                        GetPostBean mpostBean = gson.fromJson(String.valueOf(jsonObj), GetPostBean.class);

                        switch (mpostBean.getCode()) {
                            case "200":
                                // Each entry is copied into a fresh Area holding only its id and
                                // name.
                                for (int i = 0; i < mpostBean.getBody().getAreaList().size(); i++) {
                                    Area area = new Area();
                                    area.setId(mpostBean.getBody().getAreaList().get(i).getId());
                                    area.setName(mpostBean.getBody().getAreaList().get(i).getName());
                                    mAreaList.add(area);
                                }
                                // The popup is opened only after the list has been filled, so its
                                // items match this reply.
                                getAreaList(mAreaList);


                                break;
                            case "100":

                                setWarning(mpostBean);
                                break;
                            case "101":
                                setWarning(mpostBean);
                                break;
                            case "102":
                                setWarning(mpostBean);
                                break;
                            case "300":
                                setWarning(mpostBean);
                                break;
                            case "301":
                                setWarning(mpostBean);
                                break;
                            case "302":
                                setWarning(mpostBean);
                                break;
                            case "303":
                                setWarning(mpostBean);
                                break;


                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    mDialog.dismiss();
                    new SweetAlertDialog(OrderListActivity.this, SweetAlertDialog.WARNING_TYPE)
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
            MApplication.getInstance().addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Loads the points for the given area and opens the point popup. The caller passes the full
     * area text shown in mPark, such as "12.East", not just the id.
     */
    public void getPointArea(String area) {
        mDialog.show();
        // Cleared before the request, like mAreaList in getRentArea.
        if (null != mAreaPointList) {
            mAreaPointList.clear();
        }
        try {

            String url = CONFIG.getString("BaseUrl") + "?" + "g=" + "Api" + "&m=" + "Rent" + "&a=" + "pointlist";

            // Only the area argument is filled here, and it is sent as given.
            String key = Common.addpost(null, null, area,
                    null, null, null, null, null, CONFIG.getString("token"),
                    "RentPointList ", "mobile", "1.0.0", null, null, null, null, null, null);
            JSONObject mObj2 = new JSONObject(key);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, mObj2, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObj) {
                    mDialog.dismiss();
                    Log.e("jsonObj01", "mObj2  == " + jsonObj.toString());
                    if (null != (jsonObj)) {
                        Gson gson = new Gson();
                        GetPostBean mpostBean = gson.fromJson(String.valueOf(jsonObj), GetPostBean.class);

                        switch (mpostBean.getCode()) {
                            case "200":
                                // Points are stored as Area objects with the same id and name
                                // fields as areas.
                                for (int i = 0; i < mpostBean.getBody().getPointList().size(); i++) {
                                    Area area = new Area();
                                    area.setId(mpostBean.getBody().getPointList().get(i).getId());
                                    area.setName(mpostBean.getBody().getPointList().get(i).getName());
                                    mAreaPointList.add(area);

                                }
                                // The popup is opened only after the list has been filled from
                                // this reply.
                                getAreaPointList(mAreaPointList);


                                break;
                            case "100":

                                setWarning(mpostBean);
                                break;
                            case "101":
                                setWarning(mpostBean);
                                break;
                            case "102":
                                setWarning(mpostBean);
                                break;
                            case "300":
                                setWarning(mpostBean);
                                break;
                            case "301":
                                setWarning(mpostBean);
                                break;
                            case "302":
                                setWarning(mpostBean);
                                break;
                            case "303":
                                setWarning(mpostBean);
                                break;


                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    mDialog.dismiss();
                    new SweetAlertDialog(OrderListActivity.this, SweetAlertDialog.WARNING_TYPE)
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
            MApplication.getInstance().addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Labels are built as id, then a dot, then name. This is the format that split("\\.")[0]
     * relies on elsewhere to get back the id; for id 12 and name East the label is "12.East".
     */
    public void getAreaList(List<Area> AreaList) {
        List<String> areaList = new ArrayList<String>();
        for (int i = 0; i < AreaList.size(); i++) {
            areaList.add(AreaList.get(i).getId() + "." + AreaList.get(i).getName());
        }

        // A new SpinnerUtils is created on each call and given mPark as the view it is tied to,
        // then its popup is shown at once.
        mAreaSpinner = new SpinnerUtils(OrderListActivity.this.getApplicationContext(), mPark, (ArrayList<String>) areaList);
        mAreaSpinner.showPopupWindow();


    }

    /**
     * Same label format as getAreaList, tied to the point TextView mAear.
     */
    public void getAreaPointList(List<Area> AreaList) {

        List<String> areaList = new ArrayList<String>();
        for (int i = 0; i < AreaList.size(); i++) {
            areaList.add(AreaList.get(i).getId() + "." + AreaList.get(i).getName());
        }
        mAreaPointSpinner = new SpinnerUtils(OrderListActivity.this.getApplicationContext(), mAear, (ArrayList<String>) areaList);
        mAreaPointSpinner.showPopupWindow();


    }

    /**
     * Handles the filter menu item and clicks on the area and point TextViews.
     */
    @OnClick({R.id.mRite_Title_Menu, R.id.mPark, R.id.mAear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mRite_Title_Menu:

                showConfirm();
                break;
            case R.id.mPark:
                getRentArea();
                break;
            case R.id.mAear:
                // Points depend on an area, so the request is sent only once mPark no longer shows
                // its placeholder.
                if (mPark.getText().toString().equals("请选择区域")) {
                    Toast.makeText(this, "请先选择区域", Toast.LENGTH_SHORT).show();
                } else {
                    // The full area text goes to getPointArea unsplit.
                    getPointArea(mPark.getText().toString());
                }

                break;
        }
    }


    /**
     * Shows the server's description as a warning. Confirming always dismisses it; codes 302 and
     * 303 also open LoginActivity and finish this screen.
     */
    public void setWarning(final GetPostBean mpostBean) {
        final SweetAlertDialog alertDialog = new SweetAlertDialog(OrderListActivity.this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(mpostBean.getDescription())
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // The code is read from the reply captured when the dialog was built, not
                        // at click time.
                        if (mpostBean.getCode().equals("302")) {
                            Intent intent = new Intent(OrderListActivity.this, LoginActivity.class);
                            OrderListActivity.this.startActivity(intent);
                            sDialog.dismiss();
                            finish();
                        } else if (mpostBean.getCode().equals("303")) {
                            sDialog.dismiss();
                            Intent intent = new Intent(OrderListActivity.this, LoginActivity.class);
                            OrderListActivity.this.startActivity(intent);
                            sDialog.dismiss();
                            finish();
                        }
                        // Runs for every code, so the dialog closes even when neither branch above
                        // matched; dismissing more than once follows each branch.
                        sDialog.dismiss();
                    }
                });
        alertDialog.show();
    }


    /**
     * Builds and shows the filter dialog. Its inputs fill mOderPostInfo, and the send button runs
     * getOderList with the area and point ids plus every filter.
     */
    public void showConfirm() {

        final AlertDialog alertDialog = new AlertDialog.Builder(OrderListActivity.this).create();

        View view = LayoutInflater.from(OrderListActivity.this).inflate(R.layout.item_conform, null, false);
        alertDialog.setView(view);
        alertDialog.show();

        final AccountInputView mOderName = (AccountInputView) view.findViewById(R.id.mOderName);
        final AccountInputView mOderphone = (AccountInputView) view.findViewById(R.id.mOderphone);
        final AccountInputView mOderID = (AccountInputView) view.findViewById(R.id.mOderID);

        final Spinner mSpiner = (Spinner) view.findViewById(R.id.mStatusSpri);

        final Spinner mSpiner2 = (Spinner) view.findViewById(R.id.mApageSpi);

        final TextView mendDate = (TextView) view.findViewById(R.id.mEndDate_confirm);
        final TextView mstartDate = (TextView) view.findViewById(R.id.mStartDate_confirm);
        Button mSend = (Button) view.findViewById(R.id.mSend);

        // Earlier dates are shown again only when both are set and neither is a placeholder, so a
        // half-chosen range is not restored.
        if (mOderPostInfo.getStartTime() != null && mOderPostInfo.getEndTime() != null) {
            if (!mOderPostInfo.getStartTime().equals("开始时间") && !mOderPostInfo.getEndTime().equals("结束时间")) {
                mstartDate.setText(mOderPostInfo.getStartTime());
                mendDate.setText(mOderPostInfo.getEndTime());
            }

        }

        // Status labels come from an array resource, and the listener below matches them by exact
        // text, so renaming an entry there stops it from setting a status.
        final String[] mItems = getResources().getStringArray(R.array.languages);
        // The page spinner uses pagelist itself, so it offers the pages from the most recent
        // successful list reply.
        ArrayAdapter adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, pagelist);
        ArrayAdapter<String> adapter_status = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mItems);
        adapter_status.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpiner.setAdapter(adapter_status);
        mSpiner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each known label maps to the status code sent to the server, with 全部 mapping to
                // "" for no status filter. A label with no match leaves the status as it was, and
                // it stays null if nothing was ever chosen.
                switch (mItems[position]) {
                    case "全部":
                        mOderPostInfo.setStatus("");

                        break;
                    case "未支付":
                        mOderPostInfo.setStatus("0");

                        break;
                    case "已支付":
                        mOderPostInfo.setStatus("1");

                        break;
                    case "游客退款":
                        mOderPostInfo.setStatus("2");

                        break;
                    case "租赁失败退款":
                        mOderPostInfo.setStatus("3");

                        break;
                    case "工作人员强制退款":
                        mOderPostInfo.setStatus("5");
                        break;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mSpiner2.setAdapter(adapter);
        mSpiner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The page is kept as the chosen label string, such as "2", which is the form
                // getOderList sends.
                mOderPostInfo.setApage(pagelist.get(position));
                Log.e("apage", "apage  " + pagelist.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Free-text filters are read only on send, so typing without sending changes
                // nothing in mOderPostInfo.
                mOderPostInfo.setName(mOderName.getEtAccount().getText().toString());
                mOderPostInfo.setPhone(mOderphone.getEtAccount().getText().toString());
                mOderPostInfo.setOderId(mOderID.getEtAccount().getText().toString());

                // The shown date texts are stored even when they are placeholders; the check below
                // decides whether they are sent.
                mOderPostInfo.setStartTime(mstartDate.getText().toString());
                mOderPostInfo.setEndTime(mendDate.getText().toString());

                String date = "";
                // The date range is sent only when both ends were chosen, as "yyyy-MM-dd -
                // yyyy-MM-dd"; otherwise date stays "", not null.
                if (!mOderPostInfo.getStartTime().equals("开始时间") && !mOderPostInfo.getEndTime().equals("结束时间")) {

                    date = mOderPostInfo.getStartTime() + " - " + mOderPostInfo.getEndTime();
                }


                // The id part before the first dot of each label; "12.East" gives "12".
                String park = mPark.getText().toString().split("\\.")[0];
                String area1 = mAear.getText().toString().split("\\.")[0];
                String oderid = mOderPostInfo.getOderId();
                String name = mOderPostInfo.getName();
                String phone1 = mOderPostInfo.getPhone();
                String status = mOderPostInfo.getStatus();
                Log.e("getOderList", "park  " + park + "area1  " + "oderid  " + oderid + " name  " + name + " phone1 " + phone1 + " status " + status
                        + " date " + date);
                // The chosen page is sent as the page argument, but the page field used by
                // load-more is not updated by this call.
                getOderList(park, area1, oderid, name, phone1, mOderPostInfo.getApage(), status, date);
                alertDialog.dismiss();
            }
        });

        // 时间选择器
        final OnDateSetListener listener = new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                // Start-date callback: formats the picked time as yyyy-MM-dd, shows it, and resets
                // the end date.
                Date date = new Date(millseconds);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String dateString = sdf.format(date);
                Toast.makeText(OrderListActivity.this, dateString + "", Toast.LENGTH_SHORT).show();
                mstartDate.setText(dateString);
                // A new start clears the end both on screen and in mOderPostInfo, so an end
                // earlier than the new start cannot stay chosen; the end must then be picked
                // again.
                mendDate.setText("结束时间");
                if (mOderPostInfo.getEndTime() != null) {
                    mOderPostInfo.setEndTime("结束时间");

                }


            }
        };

        final OnDateSetListener listener2 = new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {

                try {
                    String bsKssj = mstartDate.getText().toString();
                    // An end date needs a start first. The check compares against the placeholder
                    // text, so the start must have been picked or restored.
                    if (bsKssj.equals("开始时间")) {
                        Toast.makeText(OrderListActivity.this, "开始时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                    // The start text is parsed as a local yyyy-MM-dd date, at the start of that
                    // day.
                    Long l1 = sdf1.parse(mstartDate.getText().toString()).getTime();
                    Date date = new Date(millseconds);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Long l2 = date.getTime();
                    // The comparison is strict, so an end on the same day as the start is accepted
                    // and only an earlier one is refused.
                    if (l2 < l1) {

                        Toast.makeText(OrderListActivity.this, "结束时间必须大于开始时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String dateString = sdf.format(date);
                    mendDate.setText(dateString);

                } catch (ParseException e) {
                    e.printStackTrace();
                }


            }
        };


        mstartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.e("time", "time  " + System.currentTimeMillis());

                // The picker opens at the start date stored in mOderPostInfo, which changes only
                // when the filter is sent; otherwise it opens at the current time.
                if (mOderPostInfo.getStartTime() != null && !mOderPostInfo.getStartTime().equals("开始时间")) {
                    Date date2 = null;
                    try {
                        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                        date2 = sdf2.parse(mOderPostInfo.getStartTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                    // 315360000000 ms is 3650 days, so the wheels run from 3650 days before now to
                    // 3650 days after, showing year, month and day only.
                    new TimePickerDialog.Builder()
                            .setCallBack(listener)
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
                            .setCurrentMillseconds(date2.getTime())
                            .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                            .setType(Type.YEAR_MONTH_DAY)
                            .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                            .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                            .setWheelItemTextSize(12)
                            .build()
                            .show(getSupportFragmentManager(), "");
                } else {

                    new TimePickerDialog.Builder()
                            .setCallBack(listener)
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
                            .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                            .setType(Type.YEAR_MONTH_DAY)
                            .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                            .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                            .setWheelItemTextSize(12)
                            .build()
                            .show(getSupportFragmentManager(), "");
                }

            }
        });


        mendDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Same rule as the start picker, using the stored end date and the callback that
                // checks the end against the start.
                if (mOderPostInfo.getEndTime() != null && !mOderPostInfo.getEndTime().equals("结束时间")) {

                    Date date2 = null;
                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        date2 = sdf2.parse(mOderPostInfo.getEndTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    new TimePickerDialog.Builder()
                            .setCallBack(listener2)
                            .setCancelStringId("取消")
                            .setSureStringId("确定")
                            .setTitleStringId("选择日期")
                            .setYearText("年")
                            .setMonthText("月")
                            .setDayText("日")
                            .setHourText("时")
                            .setMinuteText("分")
                            .setCyclic(false)
                            .setMinMillseconds(System.currentTimeMillis() - 315360000000L)
                            .setMaxMillseconds(System.currentTimeMillis() + 315360000000L)
                            .setCurrentMillseconds(date2.getTime())
                            .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                            .setType(Type.YEAR_MONTH_DAY)
                            .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                            .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                            .setWheelItemTextSize(12)
                            .build()
                            .show(getSupportFragmentManager(), "");

                } else {
                    new TimePickerDialog.Builder()
                            .setCallBack(listener2)
                            .setCancelStringId("取消")
                            .setSureStringId("确定")
                            .setTitleStringId("选择日期")
                            .setYearText("年")
                            .setMonthText("月")
                            .setDayText("日")
                            .setHourText("时")
                            .setMinuteText("分")
                            .setCyclic(false)
                            .setMinMillseconds(System.currentTimeMillis() - 315360000000L)
                            .setMaxMillseconds(System.currentTimeMillis() + 315360000000L)
                            .setCurrentMillseconds(System.currentTimeMillis())
                            .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                            .setType(Type.YEAR_MONTH_DAY)
                            .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                            .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                            .setWheelItemTextSize(12)
                            .build()
                            .show(getSupportFragmentManager(), "");
                }


            }


        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class runs its setup first; ButterKnife.bind then assigns every @BindView field
        // of this activity.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
