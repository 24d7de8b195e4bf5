/*
 * Shows a table of clock-in records for one item named by the launching Intent, and lets the user
 * narrow it to one month. initData reads itemId and itemName, sets up the SmartTable and its five
 * columns, then calls getCheckList with no month. Tapping the title menu runs getmonths, which
 * posts a request for the available months and, on code "200", opens a dialog listing them;
 * picking a month reloads the table through getCheckList with that month, while Cancel reloads it
 * with a null month. Both requests go through the application's shared Volley queue and are parsed
 * with Gson, and any code other than "200" goes to a warning dialog.
 */
package com.weltador.jqbmanager.shared_electric_car.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.table.TableData;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.app.Common;
import com.weltador.jqbmanager.app.MApplication;
import com.weltador.jqbmanager.base.BaseActivity;
import com.weltador.jqbmanager.shared_electric_car.adapter.MonthsAdapter;
import com.weltador.jqbmanager.shared_electric_car.bean.CheckBean;
import com.weltador.jqbmanager.shared_electric_car.bean.CheckListBean;
import com.weltador.jqbmanager.shared_electric_car.bean.MonthBean;
import com.weltador.jqbmanager.shared_electric_car.bean.MonthBeanList;
import com.weltador.jqbmanager.ui.CustomProgress;
import com.weltador.jqbmanager.ui.LinearItemDecoration;
import com.weltador.jqbmanager.utils.CONFIG;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckListForWorkActivity extends BaseActivity {
    @BindView(R.id.toolbar_num)
    TextView toolbarNum;
    @BindView(R.id.mTitle)
    TextView mTitle;


    @BindView(R.id.mRite_Title_Menu)
    TextView mRiteTitleMenu;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.right_title)
    Button rightTitle;
    /**
     * Rows are CheckBean objects; each Column below reads the CheckBean field named in its second
     * constructor argument.
     */
    @BindView(R.id.mCheckList)
    SmartTable<CheckBean> mCheckList; //打卡列表
    private Intent mInt;
    /**
     * Both come from the Intent extras: itemId goes into every request body and itemName becomes
     * the title text.
     */
    private String itemId, itemName;
    /**
     * Progress dialog that every response and error handler dismisses.
     */
    private CustomProgress mDialog;
    Column<String> checkTimeColumn; //打卡时间
    Column<String> typeColumn; //打卡类型
    Column<String> sumNumColumn; //总设备数量
    Column<String> usableNumColumn; //可用设备数量
    Column<String> failureNumColumn; //故障设备数量
    /**
     * Month-picker dialog state: builder, dialog and view are rebuilt on each "200" months reply,
     * and the Cancel button sets all three back to null.
     */
    AlertDialog.Builder builder;
    private AlertDialog dialog;
    View view;
    RecyclerView mrec;
    MonthsAdapter monthsAdapter;
    /**
     * Months from the last successful months reply; item clicks index into it by adapter position,
     * so it must be the same list the adapter shows.
     */
    private List<MonthBean> monthBeanList;

    @Override
    protected void initView() {
        // initData works on bound views such as toolbar and mCheckList, so this layout has to be
        // set before initData runs.
        setContentView(R.layout.check_list_for_work_activity);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mInt = getIntent();
        itemId = mInt.getStringExtra("itemId");
        itemName = mInt.getStringExtra("itemName");
        monthBeanList = new ArrayList<>();
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRiteTitleMenu.setText("筛选");
        mTitle.setText(itemName);
        // The table's minimum width is the display width in pixels, so a table with narrow columns
        // still spans the screen.
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        mCheckList.getConfig().setMinTableWidth(screenWidth);//设置列表明细最小宽度
        mCheckList.getConfig().setShowTableTitle(false);//隐藏表头
        mCheckList.getConfig().setShowXSequence(false);//隐藏第一行
        mCheckList.getConfig().setShowYSequence(false);//隐藏第一列
        // Creating mDialog here gives the handlers below a non-null dialog to dismiss; it is
        // hidden straight away.
        mDialog = CustomProgress.show(this, "加载中...", false, null);
        mDialog.dismiss();
        // Titles read: check time, type (1 = on duty, 2 = off duty), total, usable and faulty
        // device counts; the column objects are reused for every table load.
        checkTimeColumn = new Column<>("打卡时间", "checkTime");
        typeColumn = new Column<>("1上班/2下班", "type");
        sumNumColumn = new Column<>("总设备数量", "sumNum");
        usableNumColumn = new Column<>("可用设备数量", "usableNum");
        failureNumColumn = new Column<>("故障设备数量", "failureNum");
        // The first load passes a null month; Cancel in the month dialog repeats this same call.
        getCheckList(itemId, null);
    }


    /**
     * 获取打卡列表
     */
    public void getCheckList(String itemIn, String monthStr) {
        // The body from Common.get_Check_List is parsed into a JSONObject; if that parse throws
        // JSONException it is only printed, so no request is sent and no dialog appears.
        try {
            // Endpoint is the configured BaseUrl with the checkList action in its query string.
            String mURl = CONFIG.getString("BaseUrl") + "?g=Api&m=Devicerent&a=checkList";
            String para = Common.get_Check_List("DevicerentCheckList", itemIn, monthStr);
            Log.e("getCheckList", "getCheckList  " + para);
            JSONObject mObj = new JSONObject(para);

            // Volley calls both listeners on the main thread, which is why they can touch views
            // and show dialogs directly.
            JsonObjectRequest jr = new JsonObjectRequest(Request.Method.POST, mURl, mObj, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    mDialog.dismiss();
                    Log.e("getCheckList", "mObj  == " + response.toString());
                    if (response != null) {
                        // Gson maps the whole reply onto CheckListBean, from which the code,
                        // description and body's check list are read.
                        CheckListBean mBean = new Gson().fromJson(String.valueOf(response), CheckListBean.class);

                        // Only "200" fills the table; each listed error code and any unknown code
                        // all reach the same setWarning call.
                        switch (mBean.getCode()) {
                            case "200":
                                Log.e("getCheckList", "getCheckList  === " + mBean.getBody().getCheckList());
                                // A new TableData with the reply's rows and the same five columns
                                // replaces whatever the table held before.
                                TableData<CheckBean> EMPLOYEETableData = new TableData<>("", mBean.getBody().getCheckList(), checkTimeColumn,typeColumn, sumNumColumn, usableNumColumn, failureNumColumn);
                                mCheckList.setTableData(EMPLOYEETableData);
                                // Forces a redraw so the new rows appear.
                                mCheckList.invalidate();
                                break;
                            case "100":
                                setWarning(mBean);
                                break;
                            case "101":
                                setWarning(mBean);
                                break;
                            case "102":
                                setWarning(mBean);
                                break;
                            case "300":
                                setWarning(mBean);
                                break;
                            case "301":
                                setWarning(mBean);
                                break;
                            case "302":
                                setWarning(mBean);
                                break;
                            case "303":
                                setWarning(mBean);
                                break;
                            default://异常
                                setWarning(mBean);
                                break;
                        }
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network or HTTP failure shows a fixed "request error" warning rather than
                    // server text.
                    mDialog.dismiss();
                    Log.e("getCheckList", "error   == " + error.getMessage());
                    new SweetAlertDialog(CheckListForWorkActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText("请求异常").
                            setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                }
                            }).show();
                }
            });
            // The request runs asynchronously; getCheckList returns before either listener fires.
            MApplication.getInstance().addToRequestQueue(jr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //提示框
    public void setWarning(CheckListBean mBean) {
        // The title puts the server description first and the code on a second line, e.g.
        // description "X" with code "301" shows "X", then the error-code label followed by 301.
        new SweetAlertDialog(CheckListForWorkActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText(mBean.getDescription() + "\n错误提示码：" + mBean.getCode()).
                setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                }).show();
    }

    //提示框
    public void setWarning(MonthBeanList mBean) {
        // Same warning for month-list replies; a second overload is needed because MonthBeanList
        // and CheckListBean are separate types.
        new SweetAlertDialog(CheckListForWorkActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText(mBean.getDescription() + "\n错误提示码：" + mBean.getCode()).
                setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                }).show();
    }

    /**
     * Uses the itemId from the Intent, so the months listed belong to the same item as the table.
     */
    public void getmonths() {
        get_months(itemId);
    }

    public void get_months(String itemIn) {
        try {
            // Empties the current months before asking again; on a "200" reply the field is then
            // pointed at the new list.
            if (monthBeanList.size() > 0) {
                monthBeanList.clear();
            }
            String mURl = CONFIG.getString("BaseUrl") + "?g=Api&m=Devicerent&a=checkMonth";
            String para = Common.get_check_months("DevicerentCheckMonth", itemIn);
            Log.e("get_check_months", "get_check_months  " + para);
            JSONObject mObj = new JSONObject(para);

            JsonObjectRequest jr = new JsonObjectRequest(Request.Method.POST, mURl, mObj, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    mDialog.dismiss();
                    Log.e("getCheckList", "mObj  == " + response.toString());
                    if (response != null) {
                        MonthBeanList mBean = new Gson().fromJson(String.valueOf(response), MonthBeanList.class);

                        switch (mBean.getCode()) {
                            case "200":
                                // Each successful reply builds a new AlertDialog and inflates a
                                // new item_checklistview layout, so each tap on the filter menu
                                // yields a new dialog.
                                builder = new AlertDialog.Builder(CheckListForWorkActivity.this);
                                dialog = builder.create();
                                view = LayoutInflater.from(CheckListForWorkActivity.this).inflate(R.layout.item_checklistview, null, false);
                                Button btn_Cancel = view.findViewById(R.id.mBtn_Cancel);
                                btn_Cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (dialog != null) {
                                            dialog.dismiss();
                                            // Clearing the dialog state lets the next months reply
                                            // start fresh; the reload below then drops any month
                                            // filter by passing null.
                                            builder = null;
                                            dialog = null;
                                            view = null;
                                        }
                                        getCheckList(itemId, null);
                                    }
                                });
                                mrec = view.findViewById(R.id.recycleList);
                                // generateDefaultLayoutParams is overridden so rows without their
                                // own params take the full width and wrap their height.
                                LinearLayoutManager mLin = new LinearLayoutManager(CheckListForWorkActivity.this) {
                                    @Override
                                    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                                        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    }
                                };
                                //RecyclerView注册布局
                                mrec.setLayoutManager(mLin);
                                mrec.addItemDecoration(new LinearItemDecoration(CheckListForWorkActivity.this, R.drawable.custom_divider_line));
                                // Tells RecyclerView its own size does not depend on the adapter's
                                // contents, so content changes do not force it to re-measure
                                // itself.
                                mrec.setHasFixedSize(true);
                                Log.e("getCheckList", "getCheckList  === " + mBean.getBody().getCheckMonth());


                                // monthBeanList now refers to the same list the adapter is given,
                                // so the position passed to onItemClick indexes the row that was
                                // tapped.
                                monthBeanList = mBean.getBody().getCheckMonth();
                                monthsAdapter = new MonthsAdapter(CheckListForWorkActivity.this, monthBeanList);
                                mrec.setAdapter(monthsAdapter);
                                monthsAdapter.setOnItemClick(new MonthsAdapter.OnItemClick() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        // Closes the picker, then reloads the table with the
                                        // chosen month's getMonth value as the filter.
                                        dialog.dismiss();
                                        //item点击
                                        getCheckList(itemId, monthBeanList.get(position).getMonth());
                                    }
                                });
                                // The inflated layout becomes the dialog's whole content before it
                                // is shown.
                                dialog.setView(view);
                                dialog.show();
                                break;
                            case "100":
                                setWarning(mBean);
                                break;
                            case "101":
                                setWarning(mBean);
                                break;
                            case "102":
                                setWarning(mBean);
                                break;
                            case "300":
                                setWarning(mBean);
                                break;
                            case "301":
                                setWarning(mBean);
                                break;
                            case "302":
                                setWarning(mBean);
                                break;
                            case "303":
                                setWarning(mBean);
                                break;
                            default://异常
                                setWarning(mBean);
                                break;
                        }
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    mDialog.dismiss();
                    Log.e("getCheckList", "error   == " + error.getMessage());
                    new SweetAlertDialog(CheckListForWorkActivity.this, SweetAlertDialog.WARNING_TYPE).setTitleText("请求异常").
                            setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                }
                            }).show();
                }
            });
            MApplication.getInstance().addToRequestQueue(jr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.mRite_Title_Menu)
    public void onViewClicked() {
        // The title menu reads "筛选" (filter); taps arrive through the debounced listener set up in
        // CheckListForWorkActivity_ViewBinding.
        getmonths();

    }
}
