/*
 * Lists shared-car orders for the refund tab and lets the user filter them by phone and device id.
 * initview builds an empty list, an adapter and a hidden progress dialog, and reads itemId,
 * itemName and type from the host activity's intent. onStart and the search button both call
 * get_UnCheck_OderList, which posts a JSON body to the orderList endpoint. On code "200" the
 * response list replaces oderList and gets a fresh adapter; any other code shows the server
 * description in a warning dialog. Tapping a row opens RefundOderInfoActivity with the order id
 * and the intent values read in initview.
 */
package com.weltador.jqbmanager.shared_electric_car.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.app.Common;
import com.weltador.jqbmanager.app.MApplication;
import com.weltador.jqbmanager.base.BaseFragment;
import com.weltador.jqbmanager.shared_electric_car.activity.RefundOderInfoActivity;
import com.weltador.jqbmanager.shared_electric_car.adapter.SharedCarJiHuoAdapter;
import com.weltador.jqbmanager.shared_electric_car.bean.OderBean;
import com.weltador.jqbmanager.shared_electric_car.bean.OderListBean;
import com.weltador.jqbmanager.ui.CustomProgress;
import com.weltador.jqbmanager.ui.LinearItemDecoration;
import com.weltador.jqbmanager.utils.CONFIG;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SharedCar_Refund_fragment extends BaseFragment {
    @BindView(R.id.mDeviceId)
    EditText mDeviceId;
    @BindView(R.id.mSearch)
    EditText mSearch;
    @BindView(R.id.mBtn_Search)
    Button mBtnSearch;
    @BindView(R.id.mSettlementList)
    RecyclerView mSettlementList;
    @BindView(R.id.mNotice)
    TextView mNotice;
    Unbinder unbinder;

    /**
     * Backing list for the adapter. It starts as the empty list from initview, then becomes
     * whatever list the last successful response held, and it is cleared in place before each new
     * request.
     */
    List<OderBean> oderList;
    private String TAG = "1";
    /**
     * Copied from the host activity's intent in initview and passed along unchanged in every
     * request and in the detail-screen intent. getStringExtra returns null for a missing extra,
     * which would overwrite these "" defaults.
     */
    private String itemId = "", itemName = "", mType = "";
    Intent intent;
    private SharedCarJiHuoAdapter sharedCarJiHuoAdapter;
    /**
     * A single progress dialog reused for every load: it is shown when a request starts and
     * dismissed in both the success and the error callback.
     */
    private CustomProgress mDialog;

    @Override
    protected int setView() {
        return R.layout.shared_car_refund_fragment;
    }

    @Override
    protected void init(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initview() {
        oderList = new ArrayList<>();
        sharedCarJiHuoAdapter = new SharedCarJiHuoAdapter(getActivity(), oderList);
        // CustomProgress.show returns a dialog that is already showing, so it is dismissed at
        // once. The instance is kept only so later requests can call show on it.
        mDialog = CustomProgress.show(getActivity(), "加载中...", false, null);
        mDialog.dismiss();

        // The extras come from the activity hosting this fragment, so these fields depend on how
        // that activity was started.
        intent = getActivity().getIntent();
        itemId = intent.getStringExtra("itemId");
        itemName = intent.getStringExtra("itemName");
        mType = intent.getStringExtra("type");

        mSettlementList.setHasFixedSize(true);
        // Overrides the default row params so each item view fills the list's width and wraps its
        // height.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSettlementList.setLayoutManager(manager);
        mSettlementList.addItemDecoration(new LinearItemDecoration(getActivity(), R.drawable.custom_divider));
        // This first adapter holds the empty list; onResponse attaches a new adapter once data
        // arrives.
        mSettlementList.setAdapter(sharedCarJiHuoAdapter);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields and hooks the search button to onViewClicked on the returned
        // view; unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.mBtn_Search)
    public void onViewClicked() {
        String phone = mSearch.getText().toString();
        Log.e("phone", "phone 0  " + phone);

        String devid = mDeviceId.getText().toString();
        // Together the four branches pass both box texts through unchanged, with an empty box
        // sending "". For example, phone "abc" with an empty device box calls
        // get_UnCheck_OderList(itemId, "3", "abc", ""). Text is not trimmed, so a box holding only
        // spaces counts as filled.
        if (!phone.equals("") && !devid.equals("")) {
            get_UnCheck_OderList(itemId, "3", phone, devid);
        } else if (!phone.equals("") && devid.equals("")) {
            get_UnCheck_OderList(itemId, "3", phone, "");
        } else if (phone.equals("") && !devid.equals("")) {
            get_UnCheck_OderList(itemId, "3", "", devid);
        } else if (phone.equals("") && devid.equals("")) {
            get_UnCheck_OderList(itemId, "3", "", "");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null and removes the button listener. This is why
        // onResponse returns early once getView() is null.
        unbinder.unbind();
    }

    /**
     * Sends one POST for the order list and updates the screen in its callbacks. type goes into
     * Common.get_Shared_JIHUO_DID; this class passes "3" on start and search, and "4" after an
     * order warning is confirmed. The list is cleared first, so it stays empty until the response
     * arrives.
     */
    public void get_UnCheck_OderList(final String itemId, String type, final String phone, final String devid) {
        try {
            mDialog.show();
            if (oderList != null) {
                // Clearing in place also empties the list the current adapter shows, because after
                // a successful load the adapter was built on this same list object.
                oderList.clear();
                sharedCarJiHuoAdapter.notifyDataSetChanged();
            }
            String url = CONFIG.get("BaseUrl") + "?g=Api&m=Devicerent&a=orderList";
            // The request body is built as a JSON string. If it does not parse, the catch below
            // prints the exception and no request is queued.
            String value = Common.get_Shared_JIHUO_DID("DevicerentOrderList", itemId, phone, type, devid);
            Log.e("value", "value --->  " + value);
            JSONObject mObj = new JSONObject(value);
            JsonObjectRequest mObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    url, mObj, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    mDialog.dismiss();
                    // The fragment may be detached, or its views unbound, by the time the response
                    // arrives. Using mNotice or getActivity() then would fail, so the callback
                    // stops after hiding the progress dialog.
                    if (getActivity() == null || getView() == null) {
                        return;
                    }


                    Log.e("jsonObj0", "mObj  == " + response.toString());
                    if (response != null) {
                        Gson gson = new Gson();
                        // Gson maps the whole response onto OderListBean. The switch is on the
                        // code string, so a response with no code makes the switch throw a
                        // NullPointerException.
                        OderListBean bean = gson.fromJson(String.valueOf(response), OderListBean.class);
                        switch (bean.getCode()) {
                            case "200"://成功
                                // The field now refers to the server's list. The click listener
                                // below reads this field when a row is tapped, so a position
                                // indexes the list the new adapter shows.
                                oderList = bean.getBody().getOrderList();

                                if (oderList != null && oderList.size() > 0) {
                                    mNotice.setVisibility(View.GONE);
                                    mSettlementList.setVisibility(View.VISIBLE);
                                    Log.e("xxxx", "xxxx");
                                    // The adapter is rebuilt around the new list object, and the
                                    // item click listener is attached to this new adapter only.
                                    sharedCarJiHuoAdapter = new SharedCarJiHuoAdapter(getActivity(), oderList);
                                    mSettlementList.setAdapter(sharedCarJiHuoAdapter);
                                    sharedCarJiHuoAdapter.notifyDataSetChanged();

                                    sharedCarJiHuoAdapter.setOnItemOnclick(new SharedCarJiHuoAdapter.OnItemOnclick() {
                                        @Override
                                        public void onItemclick(View v, int position) {
                                            Intent xIntent = new Intent();
                                            xIntent.setClass(getActivity(), RefundOderInfoActivity.class);
                                            xIntent.putExtra("oderId", oderList.get(position).getOrderId());
                                            xIntent.putExtra("itemName", itemName);
                                            xIntent.putExtra("itemId", SharedCar_Refund_fragment.this.itemId);
                                            xIntent.putExtra("type", mType);

                                            getActivity().startActivity(xIntent);
                                        }
                                    });


                                } else {
                                    // A null or empty list hides the RecyclerView and shows
                                    // mNotice instead.
                                    mSettlementList.setVisibility(View.GONE);
                                    mNotice.setVisibility(View.VISIBLE);
                                }

                                break;

                            // Every code other than "200", whether listed or falling to default,
                            // takes the same path: a warning with the server description and code.
                            case "100":
                                setWarning(bean);


                                break;
                            case "101":
                                setWarning(bean);
                                break;
                            case "102":
                                setWarning(bean);
                                break;
                            case "300":
                                setWarning(bean);
                                break;
                            case "301":
                                setWarning(bean);
                                break;
                            case "304":
                                setWarning(bean);
                                break;
                            default:
                                setWarning(bean);
                                break;

                        }

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Any VolleyError lands here. The callback hides the progress dialog, then
                    // shows a one-button warning titled "请求超时".
                    mDialog.dismiss();
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("请求超时")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismiss();
                                }
                            })
                            .show();
                }
            });
            // The request is added to the application-wide Volley queue. Its callbacks run later
            // on the main thread, after this method has returned.
            MApplication.getInstance().addToRequestQueue(mObjectRequest);


        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Shows one order's id, device id, phone and creation time. Confirming reloads the list with
     * type "4" and empty filters.
     */
    public void setWarning(OderBean bean) {
        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("订单编号:" + bean.getOrderId() + "\n设备编号:" + bean.getDeviceId() + "\n电话:\n" + bean.getPhone() + "\n创建时间:\n" + bean.getCreateTime())
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        get_UnCheck_OderList(itemId, "4", "", "");
                        sDialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Shows the server description and status code. Confirming only closes the dialog.
     */
    public void setWarning(OderListBean bean) {

        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(bean.getDescription() + "\n异常状态码：" + bean.getCode())
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every start, including when the fragment becomes visible again after a detail
        // screen covered it. It uses the unfiltered "3" query, so any text left in the search
        // boxes is not applied.
        get_UnCheck_OderList(itemId, "3", "", "");
    }
}
