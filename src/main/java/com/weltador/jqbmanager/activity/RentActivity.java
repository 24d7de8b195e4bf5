/*
 * Builds a rent menu screen: it fetches a list of menu entries from the server and shows them in a
 * RecyclerView, and it fetches rent areas into a popup selector bound to the mPark text view.
 * Clicking the mAear text view fetches the points of the chosen area into a second popup selector.
 * The fields area and point follow the text of those two views through TextWatchers, and changing
 * the area resets the point. A menu item for orders, stock or scanning opens its screen only once
 * both an area and a point show real values. Every request posts a JSON body built by
 * Common.addpost with the saved token, and any reply code other than "200" goes to setWarning.
 */
package com.weltador.jqbmanager.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.baoyz.widget.PullRefreshLayout;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.adapter.DateBeanAdapter;
import com.weltador.jqbmanager.adapter.MyItemDecoration;
import com.weltador.jqbmanager.app.Common;
import com.weltador.jqbmanager.app.MApplication;
import com.weltador.jqbmanager.base.BaseActivity;
import com.weltador.jqbmanager.bean.Area;
import com.weltador.jqbmanager.bean.DateBean;
import com.weltador.jqbmanager.bean.GetPostBean;
import com.weltador.jqbmanager.login.LoginActivity;
import com.weltador.jqbmanager.ui.CustomProgress;
import com.weltador.jqbmanager.utils.CONFIG;
import com.weltador.jqbmanager.utils.SpinnerUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RentActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_num)
    TextView toolbarNum;
    @BindView(R.id.right_title)
    Button rightTitle;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mPullRefresh_Rent)
    PullRefreshLayout mPullRefreshRent;
    @BindView(R.id.mPark)
    TextView mPark;
    @BindView(R.id.mAear)
    TextView mAear;
    @BindView(R.id.mRecyclerView_Rent)
    RecyclerView mRecyclerViewRent;

    private LinearLayoutManager layoutManager;
    /**
     * Menu entries from the latest "200" reply; the item click listener reads this field at click
     * time, so it always indexes the newest list.
     */
    private List<DateBean> dateBeanList;
    private DateBeanAdapter adapter;

    /**
     * Text of mPark as last seen by its TextWatcher; it is later sent as the area argument of the
     * point list request.
     */
    private String area = "";//所选区域
    /**
     * Text of mAear as last seen by its TextWatcher; it is emptied whenever the area text changes.
     */
    private String point = "";//所选点位
    /**
     * One progress dialog shared by the area and point requests; both show it before sending and
     * dismiss it on success or error.
     */
    private CustomProgress mDialog = null;
    /**
     * Areas rebuilt from each successful area list reply; getRentArea clears it first so entries
     * are not doubled.
     */
    private List<Area> mAreaList;//区域列表
    /**
     * Points of the current area; it is cleared when the area text changes and again before each
     * point request.
     */
    private List<Area> mAreaPointList;//点位列表
    /**
     * Popup selector for areas; it stays null until the first area reply arrives, so clicks on
     * mPark before that do nothing.
     */
    private SpinnerUtils mAreaSpinner;
    private SpinnerUtils mAreaPointSpinner;

    @Override
    protected void initView() {
        // Runs before initData, so the bound views exist when initData uses them.
        setContentView(R.layout.rent_layout);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Creates the dialog once and hides it at once, so that getRentArea and getPointArea can
        // call show and dismiss on a non-null instance.
        mDialog = CustomProgress.show(RentActivity.this, "加载中...", true, null);
        mDialog.dismiss();
        dateBeanList = new ArrayList<DateBean>();
        mAreaList = new ArrayList<Area>();
        mAreaPointList = new ArrayList<Area>();

        // The list draws its rows vertically, separated by MyItemDecoration; setHasFixedSize tells
        // RecyclerView that adapter changes do not change its own size.
        layoutManager = new LinearLayoutManager(RentActivity.this);
        mRecyclerViewRent.setLayoutManager(layoutManager);
        mRecyclerViewRent.addItemDecoration(new MyItemDecoration());
        mRecyclerViewRent.setHasFixedSize(true);
        mTitle.setText("应用列表");
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The menu request and the area request are sent one after the other without waiting, and
        // their replies may arrive in either order because each updates different views.
        loaddataRent();
        getRentArea();
        // A pull-to-refresh gesture reloads only the menu entries, not the areas.
        mPullRefreshRent.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loaddataRent();
            }
        });
        // Fires on every change of the area text, including changes made by the area selector.
        mPark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Resetting the point label here also fires the mAear watcher, which sets point to
                // the label text; the next line then sets point back to empty, so the order of
                // these lines matters.
                mAear.setText("请选择点位");
                area = s.toString();
                point = "";
                // Drops the old area's points so they cannot be shown with a new area.
                if (mAreaPointList != null && mAreaPointList.size() > 0)
                    mAreaPointList.clear();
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
                // Keeps point equal to whatever mAear shows, including the "请选择点位" label after an
                // area change.
                point = s.toString();
            }
        });


    }

    /**
     * 加载页面
     */
    public void loaddataRent() {
        try {
            // Shows the refresh spinner for both the first load and pull-to-refresh; each reply
            // branch and the error branch turn it off.
            mPullRefreshRent.setRefreshing(true);

            String URL = CONFIG.getString("BaseUrl") + "?g=Api&m=Rent&a=methodlist";
            // Only the token and the fixed action, client and version values are filled in; every
            // other argument of addpost is null.
            String postJson = Common.addpost(null, null, null, null, null, null, null, null, CONFIG.getString("token"), "RentMethodList ", "mobile", "1.0.0", null, null, null, null, null, null);

            // Parsing the built string can throw JSONException, which is caught at the end of the
            // method, so in that case no request is sent and the spinner keeps running.
            JSONObject jsonObject = new JSONObject(postJson);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, URL, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    if (response != null) {
                        // Turns the reply into a GetPostBean through its string form, so getCode
                        // and the body can be read as typed values.
                        GetPostBean mpostBean = new Gson().fromJson(String.valueOf(response), GetPostBean.class);
                        // The spinner stops only on a non-null reply; a null reply leaves it
                        // running.
                        mPullRefreshRent.setRefreshing(false);
                        switch (mpostBean.getCode()) {
                            case "200":
                                Toast.makeText(RentActivity.this, "操作成功", Toast.LENGTH_SHORT).show();
                                // A new adapter is made on every successful load instead of
                                // updating the old one, so the listener below is attached again
                                // each time.
                                dateBeanList = Common.getMethodList(mpostBean);
                                adapter = new DateBeanAdapter(dateBeanList, RentActivity.this, 1);
                                mRecyclerViewRent.setAdapter(adapter);
                                // Every item click goes through dateBeanList's keyword, not
                                // through the row's position in the adapter's own copy.
                                adapter.setOnItemClickLisener(new DateBeanAdapter.OnItemClickLisener() {
                                    @Override
                                    public void onItemClick(View view, int postion) {
                                        // Keywords that match none of these cases do nothing on
                                        // click.
                                        switch (dateBeanList.get(postion).getKeyword()) {
                                            case "orderList":
                                                // Both views still showing their prompt labels means
                                                // no selection yet; for example an area chosen but a
                                                // point not yet picked leaves mAear at "请选择点位" and
                                                // blocks the screen.
                                                if (mAear.getText().toString().equals("请选择点位") || mPark.getText().toString().equals("请选择区域")) {
                                                    Toast.makeText(RentActivity.this, "请选择正确区域或点位", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Intent intent = new Intent();
                                                    // The receiving screen gets the visible texts of
                                                    // both views under the keys "area" and "point", not
                                                    // the area and point fields.
                                                    intent.putExtra("area", mPark.getText().toString());
                                                    intent.putExtra("point", mAear.getText().toString());
                                                    intent.setClass(RentActivity.this, OrderListActivity.class);
                                                    startActivity(intent);
                                                }
                                                break;
                                            // Same check and extras as the order list case, but
                                            // opens StockActivity.
                                            case "stock":
                                                Log.e("xxxxx 1", "stock");
                                                if (mAear.getText().toString().equals("请选择点位") || mPark.getText().toString().equals("请选择区域")) {
                                                    Toast.makeText(RentActivity.this, "请选择正确区域或点位", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Intent intent = new Intent();
                                                    intent.putExtra("area", mPark.getText().toString());
                                                    intent.putExtra("point", mAear.getText().toString());
                                                    intent.setClass(RentActivity.this, StockActivity.class);
                                                    startActivity(intent);
                                                }
                                                break;
                                            // Same check and extras as the order list case, but
                                            // opens ScanActivity.
                                            case "scan":
                                                if (mAear.getText().toString().equals("请选择点位") || mPark.getText().toString().equals("请选择区域")) {
                                                    Toast.makeText(RentActivity.this, "请选择正确区域或点位", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Intent intent = new Intent();
                                                    intent.putExtra("area", mPark.getText().toString());
                                                    intent.putExtra("point", mAear.getText().toString());
                                                    intent.setClass(RentActivity.this, ScanActivity.class);
                                                    startActivity(intent);
                                                }
                                                break;
                                            // Shows only a notice; no selection is needed for this
                                            // entry.
                                            case "report":
                                                Log.e("xxxxx 1", "report" + area + point);
                                                Toast.makeText(RentActivity.this, "敬请期待...", Toast.LENGTH_SHORT).show();
                                                break;

                                        }
                                    }

                                    @Override
                                    public void onItemLongClick(View view, int postion) {

                                    }
                                });
                                break;
                            // Every code other than "200", listed or not, ends in setWarning; only
                            // "302" and "303" change what its confirm button does.
                            case "100":
                                setWarning(mpostBean);
                                break;
                            case "101":
                                setWarning(mpostBean);
                                break;
                            case "102":
                                setWarning(mpostBean);
                                break;
                            case "302":
                                setWarning(mpostBean);
                                break;
                            case "303":
                                setWarning(mpostBean);
                                break;
                            case "300":
                                setWarning(mpostBean);
                                break;
                            case "301":
                                setWarning(mpostBean);
                                break;
                            case "401":
                                setWarning(mpostBean);
                                break;
                            case "402":
                                setWarning(mpostBean);
                                break;
                            default:
                                setWarning(mpostBean);
                                break;
                        }


                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failed request also stops the spinner and shows a generic warning that is
                    // just dismissed, with no retry.
                    mPullRefreshRent.setRefreshing(false);
                    new SweetAlertDialog(RentActivity.this, SweetAlertDialog.WARNING_TYPE)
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
            // The request runs on the application's shared Volley queue, so the listeners run
            // later on the main thread after this method has returned.
            MApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads all rent areas and, on a "200" reply, builds the area selector from them; it is called
     * once from initData.
     */
    public void getRentArea() {
        try {
            // The dialog covers the screen until the reply or error arrives.
            mDialog.show();
            if (mAreaList != null)
                mAreaList.clear();

            String URL = CONFIG.getString("BaseUrl") + "?g=Api&m=Rent&a=arealist";
            // Same body as the menu request except the action name.
            String postJson = Common.addpost(null, null, null, null, null, null, null, null, CONFIG.getString("token"), "RentAreaList ", "mobile", "1.0.0", null, null, null, null, null, null);
            JSONObject jsonObject = new JSONObject(postJson);
            JsonObjectRequest jsonObjectRequest2 = new JsonObjectRequest(Request.Method.POST, URL, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response2) {
                            // The dialog is dismissed before the code is checked, so a warning
                            // dialog never shows on top of the progress dialog.
                            mDialog.dismiss();
                            Log.e("jsonObj01", "mObj2  == " + response2.toString());
                            if (response2 != null) {
                                GetPostBean mpostBean = new Gson().fromJson(String.valueOf(response2), GetPostBean.class);
                                switch (mpostBean.getCode()) {
                                    case "200":
                                        // Copies only the id and name of each reply entry into a
                                        // new Area, so mAreaList holds only those two values.
                                        for (int i = 0; i < mpostBean.getBody().getAreaList().size(); i++) {
                                            Area mArea = new Area();
                                            mArea.setId(mpostBean.getBody().getAreaList().get(i).getId());
                                            mArea.setName(mpostBean.getBody().getAreaList().get(i).getName());
                                            mAreaList.add(mArea);
                                        }

                                        // The selector is rebuilt from the whole list; it is not
                                        // shown here and opens only when mPark is clicked.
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
                                    case "302":
                                        setWarning(mpostBean);
                                        break;
                                    case "303":
                                        setWarning(mpostBean);
                                        break;
                                    case "300":
                                        setWarning(mpostBean);
                                        break;
                                    case "301":
                                        setWarning(mpostBean);
                                        break;
                                    default:
                                        setWarning(mpostBean);
                                        break;
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mDialog.dismiss();
                    new SweetAlertDialog(RentActivity.this, SweetAlertDialog.WARNING_TYPE)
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
            MApplication.getInstance().addToRequestQueue(jsonObjectRequest2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the points of one area and opens the point selector at once, because it runs in
     * response to a click on mAear.
     */
    public void getPointArea(String rentPointAreaId) {
        try {
            mDialog.show();
            // Clearing first keeps the list from growing when the same area is clicked twice.
            if (mAreaPointList != null)
                mAreaPointList.clear();

            String URL = CONFIG.getString("BaseUrl") + "?g=Api&m=Rent&a=pointlist";
            // The area value goes in the third argument of addpost, the only non-null request
            // field besides the token and the fixed values.
            String postJson = Common.addpost(null, null, rentPointAreaId, null, null, null, null, null, CONFIG.getString("token"), "RentPointList ", "mobile", "1.0.0", null, null, null, null, null, null);
            JSONObject jsonObject = new JSONObject(postJson);
            JsonObjectRequest jsonObjectRequest2 = new JsonObjectRequest(Request.Method.POST, URL, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response2) {
                            mDialog.dismiss();
                            if (response2 != null) {
                                GetPostBean mpostBean = new Gson().fromJson(String.valueOf(response2), GetPostBean.class);
                                switch (mpostBean.getCode()) {
                                    case "200":
                                        // Same copy of id and name as in the area reply, but read
                                        // from the body's point list.
                                        for (int i = 0; i < mpostBean.getBody().getPointList().size(); i++) {
                                            Area mArea = new Area();
                                            mArea.setId(mpostBean.getBody().getPointList().get(i).getId());
                                            mArea.setName(mpostBean.getBody().getPointList().get(i).getName());
                                            mAreaPointList.add(mArea);
                                        }
                                        // Builds the point selector and shows its popup in one
                                        // step.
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
                                    case "302":
                                        setWarning(mpostBean);
                                        break;
                                    case "303":
                                        setWarning(mpostBean);
                                        break;
                                    case "300":
                                        setWarning(mpostBean);
                                        break;
                                    case "301":
                                        setWarning(mpostBean);
                                        break;
                                    default:
                                        setWarning(mpostBean);
                                        break;
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    mDialog.dismiss();
                    new SweetAlertDialog(RentActivity.this, SweetAlertDialog.WARNING_TYPE)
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
            MApplication.getInstance().addToRequestQueue(jsonObjectRequest2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns areas into selector labels and creates the area selector on mPark; it runs again on
     * each successful area reply, replacing the previous selector.
     */
    public void getAreaList(List<Area> mlist) {
        List<String> list = new ArrayList();
        for (int i = 0; i < mlist.size(); i++) {
            // Each label joins id and name with a dot, so an area with id 3 and name "East"
            // becomes "3.East"; an empty list gives a selector with no entries.
            list.add(mlist.get(i).getId() + "." + mlist.get(i).getName());
        }
        // The application context is used here instead of the activity.
        mAreaSpinner = new SpinnerUtils(getApplicationContext(), mPark, (ArrayList<String>) list);
    }

    /**
     * Builds point labels the same way as area labels and shows the selector over mAear right
     * away.
     */
    public void getAreaPointList(List<Area> mlist) {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < mlist.size(); i++) {
            list.add(mlist.get(i).getId() + "." + mlist.get(i).getName());
        }
        mAreaPointSpinner = new SpinnerUtils(getApplicationContext(), mAear, (ArrayList<String>) list);
        mAreaPointSpinner.showPopupWindow();
    }


    /**
     * Handles clicks on both selector text views, which Butter Knife wires to this method.
     */
    @OnClick({R.id.mAear, R.id.mPark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mAear:
                // No point request is sent until the area text has moved past its prompt label.
                if (mPark.getText().toString().equals("请选择区域")) {
                    Toast.makeText(RentActivity.this, "请先选择区域", Toast.LENGTH_SHORT).show();
                } else {
                    // Sends the current area field, so a fresh point list is fetched on every
                    // click, even for the same area.
                    getPointArea(area);
                }
                break;
            case R.id.mPark:
                // Opens the area popup only after the area list has arrived; before that the click
                // is ignored.
                if (mAreaSpinner != null)
                    mAreaSpinner.showPopupWindow();
                break;
        }
    }

    /**
     * Shows the server's description and code in a warning dialog; the reply decides what happens
     * when the user confirms.
     */
    public void setWarning(final GetPostBean mpostBean) {
        new SweetAlertDialog(RentActivity.this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(mpostBean.getDescription() + "\n异常提示码: " + mpostBean.getCode())
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // For code "302" the confirm button opens LoginActivity and finishes this
                        // screen, so going back does not return here.
                        if (mpostBean.getCode().equals("302")) {
                            Intent intent = new Intent(RentActivity.this, LoginActivity.class);
                            startActivity(intent);
                            sDialog.dismiss();
                            finish();
                        } else if (mpostBean.getCode().equals("303")) {
                            sDialog.dismiss();
                            Intent intent = new Intent(RentActivity.this, LoginActivity.class);
                            startActivity(intent);
                            sDialog.dismiss();
                            finish();
                        }
                        // Reached for every code, so for codes other than "302" and "303"
                        // confirming only closes the dialog.
                        sDialog.dismiss();
                    }
                })
                .show();
    }
}
