/*
 * Shows a stock table for one rental area and point, filled from a JSON POST to the server, and
 * lets the user pick another area and point and query again. initView sets the layout. initData
 * sets up the SmartTable, reads the "area" and "point" intent extras, and sends the first stock
 * query. Tapping the area or point label fetches its list and opens a popup with "id.name"
 * entries. Text watchers copy each label's text into the area and point fields, and Send queries
 * again with the id parts. Every response code except "200" goes to setWarning, where "302" and
 * "303" send the user back to login.
 */
package com.weltador.jqbmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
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
import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.utils.DensityUtils;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.adapter.StockAdapter;
import com.weltador.jqbmanager.app.Common;
import com.weltador.jqbmanager.app.MApplication;
import com.weltador.jqbmanager.base.BaseActivity;
import com.weltador.jqbmanager.bean.Area;
import com.weltador.jqbmanager.bean.GetPostBean;
import com.weltador.jqbmanager.bean.StockBean;
import com.weltador.jqbmanager.login.LoginActivity;
import com.weltador.jqbmanager.ui.CustomProgress;
import com.weltador.jqbmanager.utils.CONFIG;
import com.weltador.jqbmanager.utils.SpinnerUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StockActivity extends BaseActivity {
    @BindView(R.id.mTitle)
    TextView mTitle;
    /**
     * Column bound to StockBean's "typeName" property; built once in initData and reused by every
     * TableData that getDateStock creates.
     */
    Column<String> typeNameColumn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id. mPark)
    TextView  mPark;
    @BindView(R.id. mAear)
    TextView  mAear;
    @BindView(R.id.mSend)
    TextView  mSend;
    @BindView(R.id.mList)
    ListView mList;
    @BindView(R.id.mRite_Title_Menu)
    TextView mRiteTitleMenu;
    private StockAdapter stockAdapter;
    /**
     * Area entries from the last area-list response; getRentArea empties it before each request
     * and fills it again on success.
     */
    private List<Area> mAreaList;
    private List<Area> mAreaPointList;
    /**
     * Holds either a bare id (from the intent) or the full "id.name" label text (after the area
     * label changes), which is why it is split again before a stock query.
     */
    private String area;
    Column<String> goodsNameColumn;
    private SpinnerUtils mAreaSpinner;
    private SpinnerUtils mAreaPointSpinner;
    /**
     * Same two possible forms as area: a bare id from the intent, or the point label's full text.
     */
    private String point;
    private Intent mIntent;
    Column<String> stockColumn;
    Column<String> stockUseColumn;
    /**
     * Shared loading dialog; getDateStock shows it and every error listener dismisses it, so it
     * must exist before any request is sent.
     */
    CustomProgress mDialog = null;
    @BindView(R.id.table) SmartTable<StockBean> table;

    @Override
    protected void initView() {
        // Converts 15 sp to pixels for this screen's density and sets it as the table library's
        // static default text size.
        FontStyle.setDefaultTextSize(DensityUtils.sp2px(this, 15));
        setContentView(R.layout.layout_stock);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The screen width in pixels becomes the table's minimum width, so even a narrow table
        // spans the full screen.
        Display dis = getWindowManager().getDefaultDisplay();
        int Width = dis.getWidth();

        table.getConfig().setMinTableWidth(Width);
        // Title and both row and column sequence headers are hidden, leaving only the four data
        // columns.
        table.getConfig().setShowTableTitle(false);
        table.getConfig().setShowXSequence(false);
        table.getConfig().setShowYSequence(false);

        // The dialog is created and then hidden at once, so getDateStock can later call show() on
        // an existing instance instead of a null field.
        mDialog = CustomProgress.show(this, "加载中请稍后...", true, null);
        mDialog.dismiss();
        mIntent = getIntent();
        mAreaList = new ArrayList<>();
        mAreaPointList = new ArrayList<>();
        // Both extras must be present. The dot is escaped because split takes a regex, and index 0
        // keeps the text before the first dot, e.g. "12.North" gives "12"; text with no dot is
        // kept whole.
        area = mIntent.getStringExtra("area").split("\\.")[0];
        point = mIntent.getStringExtra("point").split("\\.")[0];
        // The labels show the full extra text, while the area and point fields hold only the id
        // part.
        mPark.setText(mIntent.getStringExtra("area"));
        mAear.setText(mIntent.getStringExtra("point"));
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {//返回监听事件
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitle.setText("库存查询");
        // Each Column pairs a header title with the StockBean field it reads by name.
        typeNameColumn = new Column<>("商品类别", "typeName");
        goodsNameColumn = new Column<>("商品名称", "goodsName");
        stockColumn = new Column<>("商品总数", "stock");
        stockUseColumn = new Column<>("已经使用", "stockUse");

        View head = LayoutInflater.from(this).inflate(R.layout.layout_head_stock, null, false);
        mList.addHeaderView(head);
        // The first query uses the ids from the intent, before the user has chosen anything.
        getDateStock(area, point);
        // The watchers are added after the labels get their intent text, so that initial setText
        // does not reset the point or overwrite the fields.
        mPark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A new area makes the old point invalid. This setText also fires the point
                // watcher, so point becomes the prompt text and Send refuses to query until a
                // point is picked again.
                mAear.setText("请选择点位");
                // area now holds the full label text, for example "3.East", and no longer just the
                // id.
                area = s.toString();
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
                point = s.toString();
            }
        });
    }

    /**
     * Sends a stock query for the given area and point ids and shows the loading dialog until a
     * response or error arrives. On code "200" the table content is replaced by the returned stock
     * list. If the request body cannot be built as JSON, the exception is printed and nothing is
     * queued.
     */
    public void getDateStock(String faildPark, String point){
        try {
            mDialog.show();
            String url = CONFIG.getString("BaseUrl") + "?g=Api&m=Rent&a=stock";
            // Common.addpost builds the request body from positional arguments: the area id goes
            // third, the point fourth, then the stored token, the "RentStock" action name, the
            // client type and the version.
            String Content = Common.addpost(null, null, faildPark, point, null, null, null, null, CONFIG.getString("token"), "RentStock", "mobile", "1.0.0", null, null, null, null, null, null);
            JSONObject jsonString = new JSONObject(Content);
            JsonObjectRequest MyJsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonString, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject mObj1) {
                    mDialog.dismiss();
                    Log.e("jsonObj01", "mObj  == " + mObj1.toString());
                    if (mObj1 != null) {
                        Gson gson = new Gson();
                        // The response is turned back into a string so Gson can map it onto
                        // GetPostBean. The code comes back as a string and is matched as one.
                        GetPostBean mpostBean = gson.fromJson(String.valueOf(mObj1), GetPostBean.class);
                        switch (mpostBean.getCode()) {
                            case "200":
                                // The table title is empty because the title row is hidden. The
                                // column order here sets the order on screen.
                                TableData<StockBean> tableData = new TableData<>("",mpostBean.getBody().getStock(),typeNameColumn,goodsNameColumn,stockColumn,stockUseColumn);
                                table.setTableData(tableData);
                                // Forces a redraw so the new rows appear at once.
                                table.invalidate();
                                break;
                            // Every code other than "200", whether listed or caught by default, is
                            // passed to setWarning unchanged, and setWarning decides what happens
                            // next.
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
                    new SweetAlertDialog(StockActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("请求异常")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();

                                }
                            }).show();
                }
            });
            // The request goes on the app-wide Volley queue. Volley calls the listeners later on
            // the main thread, so this method returns before any result is known.
            MApplication.getInstance().addToRequestQueue(MyJsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for all rental areas. On "200" it copies each id and name into mAreaList and
     * opens the area popup. Other codes go to setWarning.
     */
    public void getRentArea() {
        try {
            // 清空集合
            if (mAreaList.size() != 0) {
                mAreaList.clear();
            }
            String url = CONFIG.getString("BaseUrl") + "?g=Api&m=Rent&a=arealist";
            String Content = Common.addpost(null, null, null,null, null, null, null, null, CONFIG.getString("token"), "RentAreaList ", "mobile", "1.0.0", null, null, null, null, null, null);
            JSONObject jsonString = new JSONObject(Content);
            JsonObjectRequest MyJsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonString, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject mObj1) {
                    Log.e("jsonObj01", "mObj2  == " + mObj1.toString());
                    if (mObj1 != null) {
                        Gson gson = new Gson();
                        GetPostBean mpostBean = gson.fromJson(String.valueOf(mObj1), GetPostBean.class);
                        switch (mpostBean.getCode()) {
                            case "200":
                                // Only id and name are copied from each returned entry into new
                                // Area objects.
                                for (int i = 0; i < mpostBean.getBody().getAreaList().size(); i++) {
                                    Area mArea = new Area();
                                    mArea.setId(mpostBean.getBody().getAreaList().get(i).getId());
                                    mArea.setName(mpostBean.getBody().getAreaList().get(i).getName());
                                    mAreaList.add(mArea);
                                }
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
                    new SweetAlertDialog(StockActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("请求异常")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();

                                }
                            }).show();
                }
            });
            MApplication.getInstance().addToRequestQueue(MyJsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for the points of the given area and opens the point popup on "200". The list is
     * emptied first so repeated taps do not stack entries.
     */
    public void getPointArea(String faildId){
        if(mAreaPointList!=null){
            mAreaPointList.clear();
        }
        try {
            String url = CONFIG.getString("BaseUrl") + "?g=Api&m=Rent&a=pointlist";
            String Content = Common.addpost(null, null, faildId,null, null, null, null, null, CONFIG.getString("token"), "RentPointList ", "mobile", "1.0.0", null, null, null, null, null, null);
            JSONObject jsonString = new JSONObject(Content);
            JsonObjectRequest MyJsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonString, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject mObj1) {
                    Log.e("jsonObj01", "mObj2  == " + mObj1.toString());
                    if (mObj1 != null) {
                        Gson gson = new Gson();
                        GetPostBean mpostBean = gson.fromJson(String.valueOf(mObj1), GetPostBean.class);
                        switch (mpostBean.getCode()) {
                            case "200":
                                for (int i = 0; i < mpostBean.getBody().getPointList().size(); i++) {
                                    Area mArea = new Area();
                                    mArea.setId(mpostBean.getBody().getPointList().get(i).getId());
                                    mArea.setName(mpostBean.getBody().getPointList().get(i).getName());
                                    mAreaPointList.add(mArea);
                                }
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
                    new SweetAlertDialog(StockActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("请求异常")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();

                                }
                            }).show();
                }
            });
            MApplication.getInstance().addToRequestQueue(MyJsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Turns each Area into an "id.name" string, e.g. id 3 and name "East" give "3.East". The other
     * methods rely on this format when they split on the first dot. A new popup tied to the area
     * label is created on every call.
     */
    public void getAreaList(List<Area> mArea) {
        List<String> datas = new ArrayList<String>();
        for (int i = 0; i < mArea.size(); i++) {
            datas.add(mArea.get(i).getId() + "." + mArea.get(i).getName());
        }
        // The cast holds because datas is created as an ArrayList just above.
        mAreaSpinner = new SpinnerUtils(getApplicationContext(), mPark, (ArrayList<String>) datas);
        mAreaSpinner.showPopupWindow();
    }

    /**
     * Same as getAreaList, but the popup is tied to the point label.
     */
    public void getAreaPointList(List<Area> mAreaPointList) {
        List<String> datas = new ArrayList<String>();
        for (int i = 0; i < mAreaPointList.size(); i++) {
            datas.add(mAreaPointList.get(i).getId() + "." + mAreaPointList.get(i).getName());
        }
        mAreaPointSpinner = new SpinnerUtils(getApplicationContext(), mAear, (ArrayList<String>) datas);
        mAreaPointSpinner.showPopupWindow();
    }

    /**
     * One handler for the three clickable labels: area opens the area list, point opens the points
     * of the current area, and Send checks the labels before querying.
     */
    @OnClick({R.id. mPark,  R.id.mAear,  R.id.mSend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id. mPark:
                getRentArea();
                break;
            case R.id. mAear:
            getPointArea(area);
                break;
            case R.id.mSend:
                // If either label still shows its prompt text, no valid choice has been made.
                // Because a new area resets the point label, the user has to pick a point again
                // after each area change.
                if(mAear.getText().toString().equals("请选择点位")||
                        mPark.getText().toString().equals("请选择区域")){
                    Toast.makeText(this,"请选择正确的参数",Toast.LENGTH_SHORT).show();
                }else{
                    // Splitting again drops the name part the watchers may have added, e.g.
                    // "3.East" gives "3". Ids from the intent contain no dot and pass through
                    // unchanged.
                    getDateStock(area.split("\\.")[0], point.split("\\.")[0]);
                }
                break;
        }
    }
    /**
     * Shows the server's description with its code. On confirm, codes "302" and "303" open
     * LoginActivity and close this screen; any other code just closes the dialog.
     */
    public void setWarning(GetPostBean mpostBean){
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(mpostBean.getDescription() + "\n异常提示码: " + mpostBean.getCode())
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        if (mpostBean.getCode().equals("302")) {
                            Intent mIntent = new Intent(StockActivity.this, LoginActivity.class);
                            startActivity(mIntent);
                            sDialog.dismiss();
                            finish();
                        } else if (mpostBean.getCode().equals("303")) {
                            sDialog.dismiss();
                            Intent mIntent = new Intent(StockActivity.this, LoginActivity.class);
                            startActivity(mIntent);
                            sDialog.dismiss();
                            finish();
                        }
                        sDialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * ButterKnife.bind looks up views in this window and throws if one is missing, so the layout
     * must be set before it runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
