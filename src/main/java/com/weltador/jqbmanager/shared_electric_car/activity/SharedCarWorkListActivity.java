/*
 * Shows the shared electric car work items in a two-column grid loaded from the server, and opens
 * a screen for the item that is tapped. initData creates the progress dialog, sets up the
 * RecyclerView and calls getWorkList. getWorkList posts a JSON request through the application's
 * Volley queue. On code "200" the server's item list replaces workListBeans, an extra entry with
 * type "-1" is appended, and a new adapter is attached. The listed error codes show the server's
 * description in a warning dialog. A tap on type "-1" opens ReportActivity, and any other tap
 * opens Shared_Car_MainActivity with the item's extras.
 */
package com.weltador.jqbmanager.shared_electric_car.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.adapter.MyItemDecoration;
import com.weltador.jqbmanager.app.Common;
import com.weltador.jqbmanager.app.MApplication;
import com.weltador.jqbmanager.base.BaseActivity;
import com.weltador.jqbmanager.shared_electric_car.Shared_Car_MainActivity;
import com.weltador.jqbmanager.shared_electric_car.adapter.SharedCar_WorkListAdapter;
import com.weltador.jqbmanager.shared_electric_car.bean.ItemBean;
import com.weltador.jqbmanager.shared_electric_car.bean.WorkListBean;
import com.weltador.jqbmanager.ui.CustomProgress;
import com.weltador.jqbmanager.utils.CONFIG;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SharedCarWorkListActivity extends BaseActivity {

    /**
     * Created once in initData and then shown and dismissed around each request, so getWorkList
     * relies on initData having run first.
     */
    CustomProgress mDialog;
    @BindView(R.id.mRecycle)
    RecyclerView mRecycle;
    SharedCar_WorkListAdapter workListAdapter;
    @BindView(R.id.toolbar_num)
    TextView toolbarNum;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.right_title)
    Button rightTitle;
    @BindView(R.id.mRite_Title_Menu)
    TextView mRiteTitleMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The click listener indexes this field by adapter position, so it must stay the same list
     * that the adapter was built from.
     */
    private List<ItemBean> workListBeans;

    @Override
    protected void initView() {
        setContentView(R.layout.shared_car_work_list_activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        workListBeans = new ArrayList<>();
        // The dialog is created and then dismissed at once, so that getWorkList can call show() on
        // this same instance.
        mDialog = CustomProgress.show(this, "加载中...", false, null);
        mDialog.dismiss();

        // A span count of 2 lays the items out as two columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mRecycle.setLayoutManager(layoutManager);
        /**
         *item分割线
         */
        mRecycle.addItemDecoration(new MyItemDecoration());
        // Tells the RecyclerView that adapter changes do not alter its own size, which lets it
        // skip a relayout.
        mRecycle.setHasFixedSize(true);
        // The request runs asynchronously, so setting the title and toolbar afterwards still
        // happens before any response arrives.
        getWorkList();

        mTitle.setText("维护列表");

        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void getWorkList(){

        try {
            mDialog.show();
            // The endpoint is the configured "BaseUrl" plus a query that selects the items action.
            final String URL = CONFIG.get("BaseUrl") + "?g=Api&m=Devicerent&a=items";
            final String mRequestBody = Common.get_work_list_maintain("DevicerentItems");
            Log.e("get_work_list_maintain", "get_work_list_maintain  ==" + URL);
            Log.e("get_work_list_maintain", "get_work_list_maintain  ==" + mRequestBody);
            // The body string is parsed into a JSONObject. A malformed string throws the
            // JSONException caught at the end, and no request is then sent.
            JSONObject object = new JSONObject(mRequestBody);
            // Volley delivers both the response and the error callbacks on the main thread, so
            // they can touch views and dialogs directly.
            JsonObjectRequest mJsonRequest = new JsonObjectRequest(Request.Method.POST, URL, object, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    mDialog.dismiss();
                    Log.e("getWorkList", "getWorkList  == " + response.toString());

                    if (response != null) {
                        Gson gson = new Gson();
                        // Gson maps the response's JSON text onto WorkListBean, whose code field
                        // picks the branch below.
                        WorkListBean workListBean = gson.fromJson(String.valueOf(response), WorkListBean.class);
                        // The code is compared as a string. Any code not listed below leaves the
                        // grid unchanged and shows no message.
                        switch (workListBean.getCode()){
                            case "200":
                                workListBeans = workListBean.getBody().getItemList();
                                // On an empty list the method returns before the extra entry is
                                // added or an adapter is set, so the grid stays empty.
                                if (workListBeans.size()<=0){
                                    Toast.makeText(SharedCarWorkListActivity.this, "暂无项目", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // extra entry that opens the statistics report
                                ItemBean itemBean = new ItemBean();
                                itemBean.setName("数据统计");
                                // The "-1" type is the marker that onItemClick tests. For example,
                                // with 3 server items the list holds 4, and a tap at position 3
                                // opens ReportActivity.
                                itemBean.setItemId("-1");
                                itemBean.setType("-1");
                                workListBeans.add(itemBean);
                                // A new adapter is built on each successful response, over the
                                // same list object that the listener reads.
                                workListAdapter= new SharedCar_WorkListAdapter(SharedCarWorkListActivity.this, workListBeans);
                                mRecycle.setAdapter(workListAdapter);

                                workListAdapter.setOnItemClick(new SharedCar_WorkListAdapter.OnItemClick() {
                                    @Override
                                    public void onItemClick(View v, int position) {
                                        Intent mIntent = new Intent();
                                        if (workListBeans.get(position).getType().equals("-1")){
                                            mIntent.setClass(SharedCarWorkListActivity.this, ReportActivity.class);
                                            startActivity(mIntent);
                                        }else {
                                            mIntent.setClass(SharedCarWorkListActivity.this, Shared_Car_MainActivity.class);
                                            // These extra keys must match the keys the started
                                            // activity reads.
                                            mIntent.putExtra("itemId",workListBeans.get(position).getItemId());
                                            mIntent.putExtra("itemName",workListBeans.get(position).getName());
                                            mIntent.putExtra("type",workListBeans.get(position).getType());
                                            mIntent.putExtra("online",workListBeans.get(position).getOnline());
                                            startActivity(mIntent);
                                        }
                                    }
                                });

                                break;
                            // Codes 100, 101, 102, 300, 301 and 304 all take the same path,
                            // showing the server's description.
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
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The progress dialog is dismissed on failure as well, so it does not stay on
                    // screen.
                    mDialog.dismiss();
                    // The title is the same for every kind of VolleyError, whether a timeout, a
                    // network failure or a server error.
                    new SweetAlertDialog(SharedCarWorkListActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("请求超时").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    }).show();

                }
            });
            // add it to the RequestQueue
            MApplication.getInstance().addToRequestQueue(mJsonRequest);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the server's description as the dialog title. Confirming only closes the dialog and
     * does not retry.
     */
    public void setWarning(final WorkListBean workListBean) {
        new SweetAlertDialog(SharedCarWorkListActivity.this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(workListBean.getDescription()).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        }).show();
    }
}
