/*
 * Shows the settlement order list for the item named in the host activity's intent. It uses the
 * same phone and device-id filter as the refund tab, but with different request type codes and a
 * different detail screen. initview prepares an empty list, an adapter, a hidden progress dialog
 * and the intent values. onStart and the search button call get_UnCheck_OderList with type "2". A
 * "200" response swaps in the returned list and a new adapter whose rows open OderInfoActivity;
 * any other code shows a warning with the server's description.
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
import com.weltador.jqbmanager.shared_electric_car.activity.OderInfoActivity;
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

public class SharedCar_Settlement extends BaseFragment {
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
     * The list the adapter displays. It is replaced by the server's list on each successful load
     * and emptied in place when a new request starts.
     */
    List<OderBean> oderList;
    private SharedCarJiHuoAdapter sharedCarJiHuoAdapter;
    private CustomProgress mDialog;


    /**
     * Filled from the host intent in initview and forwarded in requests and detail intents. A
     * missing extra makes the field null instead of "".
     */
    private String itemId = "", itemName = "", mType = "";
    Intent intent;
    /**
     * Sent as the "mtag" extra to OderInfoActivity and not read anywhere else here.
     */
    private String TAG = "0";

    @Override
    protected int setView() {
        return R.layout.fragment_jiesuan;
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
        // The dialog comes back already visible and is hidden immediately. Only the instance is
        // wanted, for get_UnCheck_OderList to show later.
        mDialog = CustomProgress.show(getActivity(), "加载中...", false, null);

        mDialog.dismiss();


        // Reads the activity's intent, not fragment arguments, so these values follow whatever
        // started the host activity.
        intent = getActivity().getIntent();
        itemId = intent.getStringExtra("itemId");
        itemName = intent.getStringExtra("itemName");
        mType = intent.getStringExtra("type");


        mSettlementList.setHasFixedSize(true);

        // Rows get MATCH_PARENT width and WRAP_CONTENT height by default from this override.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };

        manager.setOrientation(LinearLayoutManager.VERTICAL);

        mSettlementList.setLayoutManager(manager);

        mSettlementList.addItemDecoration(new LinearItemDecoration(getActivity(), R.drawable.custom_divider));
        // Starts with an adapter over the empty list; a successful response replaces it.
        mSettlementList.setAdapter(sharedCarJiHuoAdapter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding fills the annotated view fields and the search click handler; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which onResponse guards against with its getView()
        // check.
        unbinder.unbind();
    }

    /**
     * Queues one POST for the order list. type is handed to Common.get_Shared_JIHUO_DID: this
     * class sends "2" on start and search, and "1" after an order warning is confirmed. The
     * displayed list is emptied before sending.
     */
    public void get_UnCheck_OderList(final String itemId, String type, final String phone, final String devid) {
        try {
            mDialog.show();

            if (oderList != null) {
                // Clearing the same list object the current adapter holds empties the screen at
                // once. notifyDataSetChanged makes the RecyclerView redraw.
                oderList.clear();
                sharedCarJiHuoAdapter.notifyDataSetChanged();
            }
            String url = CONFIG.get("BaseUrl") + "?g=Api&m=Devicerent&a=orderList";
            // Builds the JSON body as a string. A JSONException from parsing it goes to the catch
            // below and no request is queued.
            String value = Common.get_Shared_JIHUO_DID("DevicerentOrderList", itemId, phone, type, devid);
            JSONObject mObj = new JSONObject(value);
            JsonObjectRequest mObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    url, mObj, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    mDialog.dismiss();
                    // If the fragment has been detached or its views unbound while the request was
                    // pending, the callback returns after dismissing the dialog and touches no
                    // views.
                    if (getActivity() == null || getView() == null) {
                        return;
                    }

                    Log.e("jsonObj0", "mObj  == " + response.toString());
                    if (response != null) {
                        Gson gson = new Gson();
                        // The response is serialised back to a string and parsed by Gson into
                        // OderListBean. The switch uses its code as a string, and a null code
                        // would throw there.
                        OderListBean bean = gson.fromJson(String.valueOf(response), OderListBean.class);
                        switch (bean.getCode()) {
                            case "200"://成功
                                // From here the field refers to the server's list. The row click
                                // listener reads it at tap time, so positions match the adapter
                                // built on it below.
                                oderList = bean.getBody().getOrderList();
                                if (oderList != null && oderList.size() > 0) {
                                    mNotice.setVisibility(View.GONE);
                                    mSettlementList.setVisibility(View.VISIBLE);
                                    Log.e("xxxx", "xxxx");
                                    // A fresh adapter is built on the new list and set on the
                                    // RecyclerView. The row click listener is attached to it, not
                                    // to the earlier adapter.
                                    sharedCarJiHuoAdapter = new SharedCarJiHuoAdapter(getActivity(), oderList);
                                    mSettlementList.setAdapter(sharedCarJiHuoAdapter);
                                    sharedCarJiHuoAdapter.notifyDataSetChanged();

                                    sharedCarJiHuoAdapter.setOnItemOnclick(new SharedCarJiHuoAdapter.OnItemOnclick() {
                                        @Override
                                        public void onItemclick(View v, int position) {
                                            Intent xIntent = new Intent();
                                            xIntent.setClass(getActivity(), OderInfoActivity.class);
                                            // Besides the order id, the detail screen gets the
                                            // intent values from initview and the "mtag" value
                                            // "0".
                                            xIntent.putExtra("oderId", oderList.get(position).getOrderId());
                                            xIntent.putExtra("itemName", itemName);
                                            xIntent.putExtra("itemId", SharedCar_Settlement.this.itemId);
                                            xIntent.putExtra("type", mType);
                                            xIntent.putExtra("mtag", TAG);

                                            getActivity().startActivity(xIntent);
                                        }
                                    });


                                } else {
                                    // A null or empty list switches the screen to mNotice.
                                    mSettlementList.setVisibility(View.GONE);
                                    mNotice.setVisibility(View.VISIBLE);
                                }

                                break;

                            // All non-"200" codes, including unlisted ones through default, end in
                            // the same warning showing the description and code.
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
                    mDialog.dismiss();
                    // Unlike the success path, only the activity is checked here, because the
                    // warning dialog needs a context but no bound views.
                    if (getActivity() == null) {
                        return;
                    }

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
            // Volley runs the request off the main thread and delivers the callbacks on it later,
            // after this method has returned.
            MApplication.getInstance().addToRequestQueue(mObjectRequest);


        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Lists one order's fields in a warning. Confirming reloads the unfiltered list with type "1".
     */
    public void setWarning(OderBean bean) {
        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("订单编号:" + bean.getOrderId() + "\n设备编号:" + bean.getDeviceId() + "\n电话:\n" + bean.getPhone() + "\n创建时间:\n" + bean.getCreateTime())
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        get_UnCheck_OderList(itemId, "1", "", "");
                        sDialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Displays the server's description and code. The confirm button just closes the dialog.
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

    @OnClick(R.id.mBtn_Search)
    public void onViewClicked() {
        // The two boxes are read as typed, with no trimming.
        String phone = mSearch.getText().toString();
        String devid = mDeviceId.getText().toString();
        Log.e("phone", "phone 0  " + phone);
        // The branches cover every combination of empty and filled boxes, and each passes the
        // texts as they are. For example, an empty phone box with device text "d1" calls
        // get_UnCheck_OderList(itemId, "2", "", "d1").
        if (!phone.equals("") && !devid.equals("")) {
            get_UnCheck_OderList(itemId, "2", phone, devid);
        } else if (!phone.equals("") && devid.equals("")) {
            get_UnCheck_OderList(itemId, "2", phone, "");
        } else if (phone.equals("") && !devid.equals("")) {
            get_UnCheck_OderList(itemId, "2", "", devid);
        } else if (phone.equals("") && devid.equals("")) {
            get_UnCheck_OderList(itemId, "2", "", "");
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("xxx", "执行  1");
        // Every start reloads the full list with type "2" and empty filters, so search text is not
        // reapplied when the fragment becomes visible again.
        get_UnCheck_OderList(itemId, "2", "", "");
    }
}
