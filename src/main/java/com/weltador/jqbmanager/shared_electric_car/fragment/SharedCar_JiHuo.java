/*
 * Lists the orders for one item and lets the user activate an order after confirming it. The item
 * id is read from the host activity's intent in initview. onStart and the search button call
 * get_UnCheck_OderList, which posts a request through the app's Volley queue and parses the reply
 * with Gson. A successful reply fills the RecyclerView, and a row click opens a confirmation
 * dialog built from that OderBean. Confirming calls active_Oder_by_Id, which posts the activation
 * and then reloads page 1. Both requests share oderList and the progress dialog, and each reply
 * path dismisses the dialog before it reacts to the result code.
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

public class SharedCar_JiHuo extends BaseFragment {


    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Created in initview; both request methods call show() on it, so initview must run before any
     * request.
     */
    private CustomProgress mDialog;
    Intent intent;

    /**
     * Overwritten in initview with the intent extra; getStringExtra returns null if the extra is
     * absent, so this can become null.
     */
    private String itemId = "";
    private String itemName = "";
    /**
     * Replaced by the server's list on each successful load; the row-click handler indexes this
     * field, so a position refers to whatever list it holds at click time.
     */
    List<OderBean> oderList;

    @BindView(R.id.mList)
    RecyclerView mList;

    @BindView(R.id.mBtn_Search)
    Button mBtnSearch;
    @BindView(R.id.mNotice)
    TextView mNotice;
    @BindView(R.id.mDeviceId)
    EditText mDeviceId;
    @BindView(R.id.mSearch)
    EditText mSearch;

    @Override
    protected void init(View view) {

    }

    @Override
    protected int setView() {
        // The layout inflated for this fragment; it must contain every id the binding looks up.
        return R.layout.fragement_jihuo;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initview() {
        oderList = new ArrayList<>();
        // The dialog is created and hidden at once, so later requests only need to call show() and
        // dismiss() on the same instance.
        mDialog = CustomProgress.show(getActivity(), "加载中...", false, null);
        mDialog.dismiss();
        intent = getActivity().getIntent();
        itemId = intent.getStringExtra("itemId");
        itemName = intent.getStringExtra("itemName");
        mList.setHasFixedSize(true);
        // Default item params are full width with wrapped height, so rows fill the list
        // horizontally.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

        };
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mList.setLayoutManager(mLayoutManager);
        mList.addItemDecoration(new LinearItemDecoration(getActivity(), R.drawable.custom_divider));
    }

    /**
     * Requests one page of orders for itemId and rebuilds the list from the reply. The body comes
     * from Common.get_Shared_JIHUO_DID with the phone and device id filters. Callers pass an empty
     * string for a filter they leave blank. A JSONException while building the body is only
     * printed, and no request is sent.
     */
    public void get_UnCheck_OderList(String itemId, String pageNum, String searchphone, String deviceid) {
        try {

            mDialog.show();

            // Clears the current rows before sending, so stale orders are not shown while the new
            // page loads.
            if (oderList != null) {
                oderList.clear();
                if (mList.getAdapter() != null) mList.getAdapter().notifyDataSetChanged();
            }
            // The endpoint is the configured BaseUrl with a query that selects the order-list
            // action.
            String url = CONFIG.get("BaseUrl") + "?g=Api&m=Devicerent&a=orderList";

            String json = Common.get_Shared_JIHUO_DID("DevicerentOrderList", itemId, searchphone, pageNum, deviceid);
            Log.e("get_UnCheck_OderList", "get_UnCheck_OderList ==" + json);
            JSONObject mObj = new JSONObject(json);
            JsonObjectRequest mJsObjRequest = new JsonObjectRequest(Request.Method.POST, url, mObj,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject jsonObj0) {

                            mDialog.dismiss();
                            // The reply may arrive after the view is gone. Unbinding nulls mList
                            // and detachment makes getActivity null, so the callback stops before
                            // it touches any views.
                            if (mList == null || getActivity() == null) return;

                            Log.e("jsonObj0", "mObj  == " + jsonObj0.toString());

                            OderListBean mBean;
                            if (jsonObj0 != null) {

                                Gson gson = new Gson();

                                mBean = gson.fromJson(String.valueOf(jsonObj0), OderListBean.class);
                                // Only the string "200" counts as success; the listed codes fall
                                // through to default and get the same warning as any other code.
                                switch (mBean.getCode()) {
                                    case "200":
                                        // The field now holds the reply's list, which may be null;
                                        // the check below treats null like an empty list.
                                        oderList = mBean.getBody().getOrderList();

                                        if (oderList != null && oderList.size() > 0) {

                                            mNotice.setVisibility(View.GONE);
                                            mList.setVisibility(View.VISIBLE);
                                            // A new adapter is built for each successful load, and
                                            // the click handler is attached to it.
                                            SharedCarJiHuoAdapter adapter = new SharedCarJiHuoAdapter(getActivity(), oderList);
                                            mList.setAdapter(adapter);
                                            adapter.setOnItemOnclick(new SharedCarJiHuoAdapter.OnItemOnclick() {
                                                @Override
                                                public void onItemclick(View view, int position) {

                                                    // Opens the activation confirmation for the tapped
                                                    // order.
                                                    setWarning(oderList.get(position));
                                                }
                                            });
                                        } else {
                                            // A null or empty list shows the notice and hides the
                                            // RecyclerView.
                                            mNotice.setVisibility(View.VISIBLE);
                                            mList.setVisibility(View.GONE);
                                        }
                                        break;

                                    case "100":
                                    case "101":
                                    case "102":
                                    case "300":
                                    case "301":
                                    case "304":
                                    default:
                                        // Shows the server's description and code for every
                                        // non-success reply.
                                        setWarning(mBean);
                                        break;
                                }

                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Every Volley failure, not only timeouts, ends here and shows the same
                    // warning dialog.
                    mDialog.dismiss();
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("请求超时")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            })
                            .show();
                }
            });
            // Volley delivers both callbacks on the main thread, so they may update views
            // directly.
            MApplication.getInstance().addToRequestQueue(mJsObjRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to activate one order, then reloads the list. It clears the displayed rows
     * first, so the list stays empty until that reload completes.
     */
    public void active_Oder_by_Id(String orderId) {
        try {

            mDialog.show();
            if (oderList != null) {
                oderList.clear();
                if (mList.getAdapter() != null) mList.getAdapter().notifyDataSetChanged();
            }
            String url = CONFIG.get("BaseUrl") + "?g=Api&m=Devicerent&a=activateOrder";

            String json = Common.get_active_by_oid("DevicerentActivateOrder", orderId);
            Log.e("get_active_by_oid", "get_active_by_oid   " + json);
            JSONObject mObj = new JSONObject(json);
            JsonObjectRequest mJsObjRequest = new JsonObjectRequest(Request.Method.POST, url, mObj,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject jsonObj0) {

                            mDialog.dismiss();

                            Log.e("get_active_by_oid", "mObj  == " + jsonObj0.toString());

                            OderListBean mBean;
                            if (jsonObj0 != null) {

                                Gson gson = new Gson();

                                // The reply is parsed as OderListBean, but only its code and
                                // description are read here.
                                mBean = gson.fromJson(String.valueOf(jsonObj0), OderListBean.class);
                                switch (mBean.getCode()) {
                                    case "200":

                                        new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)
                                                .setTitleText("操作成功")
                                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                        sweetAlertDialog.dismiss();

                                                        // The reload waits until the user confirms the
                                                        // success dialog. It asks for page 1 with no
                                                        // filters, so an earlier search is dropped.
                                                        get_UnCheck_OderList(itemId, "1", "", "");

                                                    }
                                                })
                                                .show();
                                        break;

                                    case "100":
                                    case "101":
                                    case "102":
                                    case "300":
                                    case "301":
                                    case "304":
                                    default:
                                        // On failure the list reloads at once, because the rows
                                        // were cleared before the request, and then the warning is
                                        // shown.
                                        get_UnCheck_OderList(itemId, "1", "", "");
                                        setWarning(mBean);
                                        break;
                                }

                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    mDialog.dismiss();
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("请求超时")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            })
                            .show();
                }
            });
            MApplication.getInstance().addToRequestQueue(mJsObjRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, mView);

        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound view; late network callbacks rely on the mList null check for
        // this reason.
        unbinder.unbind();
    }

    /**
     * Shows the order, device, phone and creation time, and on confirm starts activation for this
     * order before closing the dialog.
     */
    public void setWarning(final OderBean finalOderBean) {
        new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("即将激活" + "\n\n订单编号:" + finalOderBean.getOrderId() + "\n\n设备编号:" + finalOderBean.getDeviceId() + "\n\n电话:" + finalOderBean.getPhone() + "\n\n创建时间:\n" + finalOderBean.getCreateTime())
                .setConfirmText("激活订单")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        active_Oder_by_Id(finalOderBean.getOrderId());
                        sweetAlertDialog.dismiss();

                    }
                })
                .show();
    }

    /**
     * Warning dialog for a non-success reply, showing the server description and the status code;
     * confirming only closes it.
     */
    public void setWarning(OderListBean mBean) {
        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(mBean.getDescription() + "\n异常状态码：" + mBean.getCode())
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                })
                .show();
    }


    /**
     * Reads the phone and device id fields and searches page 1. Text is not trimmed, so a lone
     * space counts as a filter. Each branch passes the text as read: a phone "abc" with an empty
     * device field takes the second branch and sends ("abc", ""). The branches together cover
     * every combination.
     */
    @OnClick(R.id.mBtn_Search)
    public void onViewClicked() {

        String phone = mSearch.getText().toString();
        Log.e("phone", "phone   " + phone);
        String deviceId = mDeviceId.getText().toString();

        if (!phone.equals("") && !deviceId.equals("")) {
            get_UnCheck_OderList(itemId, "1", phone, deviceId);
        } else if (!phone.equals("") && deviceId.equals("")) {

            get_UnCheck_OderList(itemId, "1", phone, "");
        } else if (phone.equals("") && !deviceId.equals("")) {

            get_UnCheck_OderList(itemId, "1", "", deviceId);
        } else if (phone.equals("") && deviceId.equals("")) {
            get_UnCheck_OderList(itemId, "1", "", "");
        }

    }

    @Override
    public void onStart() {
        // Runs each time the fragment starts, reloading page 1 without filters, so an earlier
        // search is replaced.
        super.onStart();

        get_UnCheck_OderList(itemId, "1", "", "");

    }
}
