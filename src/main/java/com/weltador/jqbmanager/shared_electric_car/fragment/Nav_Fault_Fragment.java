/*
 * Shows the devices of one item, taken from the host activity's intent, in a list loaded by a POST
 * to the deviceStatus action with status "4", and lets the user act on a tapped row. When the
 * intent's tag is "2", a tap opens a dialog whose spinner sets the shared type field and whose
 * send button posts a status change. Otherwise, when online is "1", a tap offers power on or off.
 * All three requests share one progress dialog, parse the reply into DeviceListBean, send any code
 * other than "200" to setWarning, and on success reload the list. initview must run before any
 * request, since it creates mDialog.
 */
package com.weltador.jqbmanager.shared_electric_car.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.weltador.jqbmanager.login.LoginActivity;
import com.weltador.jqbmanager.shared_electric_car.adapter.DeviceAdapter;
import com.weltador.jqbmanager.shared_electric_car.bean.DeviceListBean;
import com.weltador.jqbmanager.ui.CustomProgress;
import com.weltador.jqbmanager.ui.LinearItemDecoration;
import com.weltador.jqbmanager.utils.CONFIG;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class Nav_Fault_Fragment extends BaseFragment {
    /**
     * Intent of the hosting activity, read once in initview for the itemId, itemName, tag and
     * online extras.
     */
    private Intent mIntent;
    /**
     * type starts empty and only the spinner in the rent-status dialog overwrites it. It keeps its
     * last value across dialogs, so a spinner entry that matches neither label resends the
     * previous choice. online is compared with "1" to decide whether power control is offered.
     */
    private String itemId, itemName, type="",  online = "";
    /**
     * Chooses how rows react to a tap: "2" gives the rent-status dialog, and anything else gives
     * the power-control prompt.
     */
    private String tag;

    /**
     * Set in onCreateView and released in onDestroyView, which nulls mFaultList.
     */
    Unbinder unbinder;
    @BindView(R.id.mFaultList)
    RecyclerView mFaultList;
    /**
     * Both are rebuilt on every row tap in tag "2" mode, and the send button dismisses the latest
     * dialog.
     */
    private AlertDialog.Builder builder;
    private android.app.AlertDialog dialog;
    /**
     * Shared progress dialog, shown at the start of each request and dismissed by both the success
     * and the error listener.
     */
    private CustomProgress mDialog;

    /**
     * Layout resource handed to BaseFragment; the bound view must contain R.id.mFaultList because
     * that binding is required.
     */
    @Override
    protected int setView() {
        return R.layout.layout_nav_fault_fragment;
    }

    /**
     * Left empty; setup happens in initview.
     */
    @Override
    protected void init(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initview() {
        // Reads the launching extras. itemId is reused later by every reload that follows a
        // successful command.
        mIntent = getActivity().getIntent();
        itemId = mIntent.getStringExtra("itemId");
        itemName = mIntent.getStringExtra("itemName");
        tag = mIntent.getStringExtra("tag");
        online = mIntent.getStringExtra("online");
        Log.e("tag-f", "tag   "+tag);
        // Overriding generateDefaultLayoutParams gives rows that lack their own params full width
        // and wrapped height.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        mFaultList.setLayoutManager(layoutManager);
        mFaultList.addItemDecoration(new LinearItemDecoration(getActivity(), R.drawable.custom_divider));
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a
        // relayout.
        mFaultList.setHasFixedSize(true);
        // Creates the progress dialog once and hides it at once, so each request only needs show
        // and dismiss.
        mDialog = CustomProgress.show(getActivity(), "加载中请稍后...", true, null);
        mDialog.dismiss();
        // First load asks for this item's devices with status "4"; the same call runs again after
        // each successful change or power command.
        get_car_rent_status_by_itemidwithstatus(itemId, "4");


    }

    /**
     * Posts a body built by Common.get_device_list for item_id and status. On code "200" it
     * replaces the list adapter with a new one over body.deviceStatus and wires row clicks
     * according to tag. The click handlers capture the parsed bean, so a row position p indexes
     * the same list the adapter shows. Other codes go to setWarning, and network failures show a
     * generic alert. Each call builds a new adapter rather than updating the old one.
     */
    public void get_car_rent_status_by_itemidwithstatus(final String item_id, final String status) {
        try {
            mDialog.show();
            // Endpoint is BaseUrl from CONFIG plus fixed query parameters that select the
            // deviceStatus action.
            String url = CONFIG.getString("BaseUrl") + "?g=Api&m=Devicerent&a=deviceStatus";
            String mObj = Common.get_device_list("DevicerentDeviceStatus", item_id, status);
            // If the string from Common is not valid JSON, JSONException jumps to the catch and no
            // request is queued.
            JSONObject mRecommendobjParams = new JSONObject(mObj);

            JsonObjectRequest mObjectRequest = new JsonObjectRequest(Request.Method.POST, url, mRecommendobjParams, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject mObj) {
                    // Dismissed first, so the progress dialog closes whatever code the reply
                    // carries.
                    mDialog.dismiss();
                    Log.e("get_oder_infobyId", "mObj  == " + mObj.toString());
                    if (mObj != null) {
                        Gson gson = new Gson();
                        // Gson maps the reply to DeviceListBean. getCode is a string, so the
                        // switch compares text such as "200".
                        final DeviceListBean mGetPostBean = gson.fromJson(String.valueOf(mObj), DeviceListBean.class);
                        switch (mGetPostBean.getCode()) {

                            case "200":
                                // The reply can arrive after onDestroyView has nulled mFaultList,
                                // or after the fragment has left its activity; in either case
                                // building the adapter is skipped.
                                if (mFaultList == null || getActivity() == null) {
                                    break;
                                }
                                DeviceAdapter mAdapter = new DeviceAdapter(getActivity(), mGetPostBean.getBody().getDeviceStatus());
                                mFaultList.setAdapter(mAdapter);
                                Log.e("tagf", "tag  =="+tag);
                                // With tag "2", tapping a row opens the rent-status dialog.
                                if (tag.equals("2")){
                                    Log.e("tagf", "tag  =="+"执行"+tag);
                                    mAdapter.setOnItemClick(new DeviceAdapter.OnItemClick() {
                                        @Override
                                        public void onitemLick(View v, final int p) {
                                            // Each tap builds a fresh dialog from
                                            // item_device_failed_group, which holds the spinner,
                                            // the message field and the send button.
                                            builder = new android.app.AlertDialog.Builder(getActivity());
                                            dialog = builder.create();
                                            // 1.加载布局文件
                                            View alertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_device_failed_group, null, false);
                                            final Spinner spinner = (Spinner) alertView.findViewById(R.id.mSpinner);
                                            Button btn_send = (Button) alertView.findViewById(R.id.btn_send);
                                            final EditText mMsg = (EditText) alertView.findViewById(R.id.mMsg);
                                            // Zero spacing on all four sides, so the inflated
                                            // layout fills the dialog.
                                            dialog.setView(alertView, 0, 0, 0, 0);
                                            dialog.show();
                                            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                @Override
                                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                    // Maps the chosen entry of R.array.rent_device_fal
                                                    // by its text: "置为可租赁" sets type to "2", and "置为故障"
                                                    // sets it to "3". Any other entry leaves type
                                                    // unchanged, so renaming an array entry changes what
                                                    // is sent.
                                                    String[] str = getActivity().getResources().getStringArray(R.array.rent_device_fal);

                                                    if (str[position].equals("置为可租赁")) {
                                                        type = "2";
                                                    } else if (str[position].equals("置为故障")) {
                                                        type = "3";

                                                    }
                                                    Log.e("mType", "mType  == " + type);

                                                }

                                                @Override
                                                public void onNothingSelected(AdapterView<?> parent) {

                                                }
                                            });
                                            btn_send.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                    // Sends the current type, the tapped row's deviceId,
                                                    // this fragment's itemId and the typed message. For
                                                    // example, with type "3" and the row at position 0,
                                                    // it posts that row's deviceId with type "3".
                                                    changeRentStatus(type,mGetPostBean.getBody().getDeviceStatus().get(p).getDeviceId(),itemId, mMsg.getText().toString());

                                                    // Closed right after the request is queued;
                                                    // changeRentStatus reports the result through its
                                                    // own alerts.
                                                    dialog.dismiss();

                                                }
                                            });


                                        }
                                    });
                                }else{
                                    Log.e("tagf", "tag  =="+"不执行执行"+tag);
                                    mAdapter.setOnItemClick(new DeviceAdapter.OnItemClick() {
                                        @Override
                                        public void onitemLick(View v, final int p) {
                                            // Power control is offered only when the intent's
                                            // online extra is "1"; otherwise a tap does nothing.
                                            if (online.equals("1")) {
                                                // The confirm button sends power type "1" and the
                                                // cancel button sends "2", so pressing cancel is
                                                // itself a command and not a way out.
                                                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE).setTitleText("即将对车辆通断电，请谨慎操作")
                                                        .setConfirmButton("通电", new SweetAlertDialog.OnSweetClickListener() {

                                                            @Override
                                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                                sweetAlertDialog.dismiss();
                                                                Log.e("点击", "通电  ");
                                                                // item_id is the value this list was loaded with,
                                                                // and p indexes the captured deviceStatus list.
                                                                get_powerControl(item_id, mGetPostBean.getBody().getDeviceStatus().get(p).getDeviceId(), "1");

                                                            }
                                                        }).setCancelButton("断电", new SweetAlertDialog.OnSweetClickListener() {

                                                    @Override
                                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                        sweetAlertDialog.dismiss();
                                                        Log.e("点击", "断电  ");
                                                        get_powerControl(item_id, mGetPostBean.getBody().getDeviceStatus().get(p).getDeviceId(), "2");

                                                    }
                                                }).show();
                                            }


                                        }
                                    });

                                }


                                break;
                            // The cases "100", "101", "102", "103", "403", "405", "407", "408" and
                            // default all take the same path. A code that needs different handling
                            // needs its own case here.
                            case "100":
                                setWarning(mGetPostBean);

                                break;
                            case "101":
                                setWarning(mGetPostBean);

                                break;
                            case "102":
                                setWarning(mGetPostBean);

                                break;
                            case "103":
                                setWarning(mGetPostBean);

                                break;
                            case "403":
                                setWarning(mGetPostBean);

                                break;
                            case "405":
                                setWarning(mGetPostBean);

                                break;

                            case "408":
                                setWarning(mGetPostBean);

                                break;
                            case "407":
                                setWarning(mGetPostBean);

                                break;

                            default:
                                setWarning(mGetPostBean);
                                break;


                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    mDialog.dismiss();
                    // Shown on any Volley failure, such as a timeout or an HTTP error; the list
                    // keeps its current adapter.
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE).setTitleText("请求不成功，请稍后").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    }).show();
                }
            });
            // Queued on the application's shared Volley queue; the listeners run later, on the
            // main thread.
            MApplication.getInstance().addToRequestQueue(mObjectRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the server description with the code on a new line: description "x" and code "403"
     * give "x\n异常提示码: 403". On confirm, codes "302" and "303" open LoginActivity and finish the
     * host activity, and any other code only closes the alert. No switch in this class has a case
     * for "302" or "303", so those codes arrive here through default.
     */
    public void setWarning(final DeviceListBean mpostBean) {

        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE).setTitleText(mpostBean.getDescription() + "\n" + "异常提示码: " + mpostBean.getCode())
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        if (mpostBean.getCode().equals("302")) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            sweetAlertDialog.dismiss();
                            getActivity().finish();
                        } else if (mpostBean.getCode().equals("303")) {
                            sweetAlertDialog.dismiss();
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            sweetAlertDialog.dismiss();
                            getActivity().finish();
                        }
                        // Reached on every path, so the alert also closes for codes that do not
                        // lead to login.
                        sweetAlertDialog.dismiss();

                    }
                }).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls mFaultList, which the list reply handler checks before setting an
        // adapter. A second unbind would throw IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Posts a status change for one device, with the body built by Common.change_status_rent from
     * deviceId, type, itemId and message. On "200" it shows a success alert whose confirm reloads
     * the list with status "4"; other codes go to setWarning.
     */
    public void changeRentStatus(final String type, final String deviceId, final String itemId,final String message) {
        try {
            mDialog.show();
            String url = CONFIG.getString("BaseUrl") + "?g=Api&m=Devicerent&a=deviceStatusChange";
            String mObj = Common.change_status_rent("DevicerentDeviceStatusChange", deviceId, type, itemId,message);
            // Logs the request body before parsing, so a malformed string shows up in the log
            // ahead of the JSONException.
            Log.e("changeRentStatus", "mObj  == " + mObj.toString());

            JSONObject mRecommendobjParams = new JSONObject(mObj);

            JsonObjectRequest mObjectRequest = new JsonObjectRequest(Request.Method.POST, url, mRecommendobjParams, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject mObj) {
                    mDialog.dismiss();
                    Log.e("changeRentStatus", "mObj  == " + mObj.toString());
                    if (mObj != null) {
                        Gson gson = new Gson();
                        // The reply is also read as DeviceListBean; only its code and description
                        // are used here.
                        final DeviceListBean mGetPostBean = gson.fromJson(String.valueOf(mObj), DeviceListBean.class);
                        switch (mGetPostBean.getCode()) {

                            case "200":
                                new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE).setTitleText("操作成功").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                        // Names the field explicitly because the itemId parameter
                                        // shadows it inside this method.
                                        get_car_rent_status_by_itemidwithstatus(Nav_Fault_Fragment.this.itemId, "4");
                                    }
                                }).show();
                                break;
                            case "100":
                                setWarning(mGetPostBean);
                                break;
                            case "101":
                                setWarning(mGetPostBean);
                                break;
                            case "102":
                                setWarning(mGetPostBean);
                                break;
                            case "103":
                                setWarning(mGetPostBean);
                                break;
                            case "403":
                                setWarning(mGetPostBean);
                                break;
                            case "405":
                                setWarning(mGetPostBean);
                                break;

                            case "408":
                                setWarning(mGetPostBean);
                                break;
                            case "407":
                                setWarning(mGetPostBean);
                                break;


                            default:
                                setWarning(mGetPostBean);
                                break;
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Failure only closes the progress dialog and alerts; nothing is retried or
                    // reloaded.
                    mDialog.dismiss();
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE).setTitleText("请求不成功，请稍后").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    }).show();
                }
            });
            MApplication.getInstance().addToRequestQueue(mObjectRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends a power command for one device, with powerType "1" from the confirm button and "2"
     * from the cancel button. On "200" the alert's confirm reloads the list; other codes go to
     * setWarning, and network failures show a generic alert.
     */
    public void get_powerControl(final String itemId,final String deviceId, final String powerType) {
        try {
            mDialog.show();
            String url = CONFIG.getString("BaseUrl") + "?g=Api&m=Devicerent&a=powerControl";
            String mObj = Common.get_powerControl("DevicerentPowerControl", itemId, deviceId, powerType);
            JSONObject mRecommendobjParams = new JSONObject(mObj);

            JsonObjectRequest mObjectRequest = new JsonObjectRequest(Request.Method.POST, url, mRecommendobjParams, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject mObj) {
                    mDialog.dismiss();
                    Log.e("get_powerControl", "mObj  == " + mObj.toString());
                    if (mObj != null) {
                        Gson gson = new Gson();
                        final DeviceListBean mGetPostBean = gson.fromJson(String.valueOf(mObj), DeviceListBean.class);
                        switch (mGetPostBean.getCode()) {

                            case "200":
                                new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE).setTitleText("操作成功")
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                // Field access, because the itemId parameter shadows
                                                // the field. The reload is queued before the alert
                                                // closes, and the progress dialog reappears for it.
                                                get_car_rent_status_by_itemidwithstatus(Nav_Fault_Fragment.this.itemId, "4");
                                                sweetAlertDialog.dismiss();

                                            }
                                        }).show();
                                break;
                            case "100":
                                setWarning(mGetPostBean);
                                break;
                            case "101":
                                setWarning(mGetPostBean);
                                break;
                            case "102":
                                setWarning(mGetPostBean);
                                break;
                            case "103":
                                setWarning(mGetPostBean);
                                break;
                            case "403":
                                setWarning(mGetPostBean);
                                break;
                            case "405":
                                setWarning(mGetPostBean);
                                break;
                            case "408":
                                setWarning(mGetPostBean);
                                break;
                            case "407":
                                setWarning(mGetPostBean);
                                break;

                            default:
                                setWarning(mGetPostBean);
                                break;
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    mDialog.dismiss();
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE).setTitleText("请求不成功，请稍后").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    }).show();
                }
            });
            MApplication.getInstance().addToRequestQueue(mObjectRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
