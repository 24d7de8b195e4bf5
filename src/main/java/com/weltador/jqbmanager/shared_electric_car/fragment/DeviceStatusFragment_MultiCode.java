/*
 * Loads the per-class device counts for one item from the server, lists them, and lets the user
 * move a quantity of devices of one class to another status. initview builds a reusable detail
 * dialog and the RecyclerView, reads itemId and itemName from the hosting activity's intent, and
 * calls get_Multi_code. On code "200" a new adapter gets a row-click handler that fills the detail
 * dialog and wires its status rows to change dialogs. Each change dialog records a status code in
 * the shared _type_sta through its spinner, then calls changeRentStatus, whose success handler
 * closes every dialog and reloads the list. Other response codes go to the matching setWarning
 * overload, which closes all dialogs and returns to LoginActivity on "302" or "303".
 */
package com.weltador.jqbmanager.shared_electric_car.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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
import com.weltador.jqbmanager.shared_electric_car.adapter.Device_DanMa_Apdater;
import com.weltador.jqbmanager.shared_electric_car.bean.ClassStatus;
import com.weltador.jqbmanager.shared_electric_car.bean.ClassStatusListBean;
import com.weltador.jqbmanager.shared_electric_car.bean.DeviceListBean;
import com.weltador.jqbmanager.ui.CustomProgress;
import com.weltador.jqbmanager.ui.LinearItemDecoration;
import com.weltador.jqbmanager.utils.CONFIG;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类状态  设备多码管理
 *
 */
public class DeviceStatusFragment_MultiCode extends BaseFragment {


    /**
     * Set in onCreateView by ButterKnife.bind and released in onDestroyView, so it is non-null
     * only while the fragment has a view.
     */
    Unbinder unbinder;
    /**
     * Injected by ButterKnife in onCreateView; it is null before that bind and after unbind, so
     * initview and the response handlers depend on the view existing.
     */
    @BindView(R.id.mRecycle)
    RecyclerView mRecycle;
    /**
     * Content of the detail dialog, inflated from item_device_frage in initview; the six count
     * TextViews and four status rows below are all looked up inside it, not in the fragment
     * layout.
     */
    private View view;
    /**
     * These six TextViews are rewritten on each row click from the clicked ClassStatus entry, so
     * they always show the last row the user opened.
     */
    private TextView device_name;
    private TextView device_number;
    private TextView device_using;
    private TextView device_unrent;
    private TextView device_unusing;
    private TextView device_fault;
    /**
     * Tappable status rows in the detail dialog; ll_unusing, ll_unrent and ll_fault each open a
     * change dialog, and ll_using gets a listener whose body is empty.
     */
    private LinearLayout ll_using;
    private LinearLayout ll_unrent;
    private LinearLayout ll_unusing;
    private LinearLayout ll_fault;
    /**
     * Shared progress indicator: each request shows it before sending, and each success or error
     * callback dismisses it first.
     */
    private CustomProgress mDialog;
    /**
     * Detail dialog created once in initview and reused for every row; the success handler and
     * both setWarning overloads dismiss it when it is non-null.
     */
    private AlertDialog alertDialog;
    private AlertDialog.Builder builder;
    /**
     * Starts empty in initview and is replaced, not modified, by each "200" response; row clicks
     * read it by position at click time.
     */
    private List<ClassStatus> classStatusList;
    private Device_DanMa_Apdater device_danMa_apdater;
    private Intent mIntent;
    /**
     * Taken from the hosting activity's intent; itemId is both the first query key and the key
     * used to reload after a successful change. getStringExtra yields null when the extra is
     * absent.
     */
    private String itemId, itemName;
    /**
     * Recreated each time the matching row is clicked; they stay null until then, which is why the
     * close-all code checks each one for null.
     */
    private AlertDialog updateDialog_unusing, updateDialog_unrent, updateDialog_faul;
    private View view_unusing, view_unrent, view_faul;
    private AlertDialog.Builder builder_unusing, builder_unrent, builder_faul;


    @Override
    protected int setView() {
        return R.layout.device_status_fragment_multicode;
    }

    @Override
    protected void init(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initview() {
        // The detail dialog and its child views are prepared before any data loads, so the
        // row-click handler can fill them straight away.
        builder = new AlertDialog.Builder(getActivity());
        alertDialog = builder.create();
        view = LayoutInflater.from(getActivity()).inflate(R.layout.item_device_frage, null, false);
        alertDialog.setView(view);
        device_name = (TextView) view.findViewById(R.id.device_name);
        device_number = (TextView) view.findViewById(R.id.device_number);
        device_using = (TextView) view.findViewById(R.id.device_using);
        device_unrent = (TextView) view.findViewById(R.id.device_unrent);
        device_unusing = (TextView) view.findViewById(R.id.device_unusing);
        device_fault = (TextView) view.findViewById(R.id.device_fault);
        ll_using = (LinearLayout) view.findViewById(R.id.ll_using);
        ll_unrent = (LinearLayout) view.findViewById(R.id.ll_unrent);
        ll_unusing = (LinearLayout) view.findViewById(R.id.ll_unusing);
        ll_fault = (LinearLayout) view.findViewById(R.id.ll_fault);
        // The item to show is passed by the hosting activity, not in fragment arguments.
        mIntent = getActivity().getIntent();
        itemId = mIntent.getStringExtra("itemId");
        itemName = mIntent.getStringExtra("itemName");
        classStatusList = new ArrayList<>();
        //创建LinearLayoutManager 同样可以通过调整LinearLayoutManager
        // 来控制RecyclerView的布局方向
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        //   设置布局管理器
        mRecycle.setLayoutManager(layoutManager);

        //  加上分割线
        mRecycle.addItemDecoration(new LinearItemDecoration(getActivity(), R.drawable.custom_divider));


        // Declares that adapter changes do not alter the RecyclerView's own size, which holds
        // because its size comes from the layout, not from the row count.
        mRecycle.setHasFixedSize(true);

        // Showing and then dismissing at once leaves a built progress dialog in mDialog, so later
        // show and dismiss calls always have an instance and the screen starts without a spinner.
        mDialog = CustomProgress.show(getActivity(), "加载中请稍后...", true, null);
        mDialog.dismiss();
        // An adapter over the empty list is installed first so the RecyclerView has one before the
        // first response; that response replaces it.
        device_danMa_apdater = new Device_DanMa_Apdater(getActivity(), classStatusList);
        mRecycle.setAdapter(device_danMa_apdater);

        // First load; it runs once per initview call, and later reloads come only from a
        // successful status change.
        get_Multi_code(itemId);
    }

    /**
     * 获取设备状态 DevicerentClassStatus
     */
    public void get_Multi_code(final String item_id) {
        // Builds the request body with Common.get_class_Status from the action name and item id,
        // turns it into a JSONObject, and posts it through the application's Volley queue; a
        // JSONException from a malformed body is caught and printed, and then no request is sent.
        try {
            mDialog.show();
            // The query selects module Devicerent and action classStatus on the configured base
            // URL.
            String url = CONFIG.getString("BaseUrl") + "?g=Api&m=Devicerent&a=classStatus";
            String json = Common.get_class_Status("DevicerentClassStatus", item_id);
            Log.e("get_Multi_code", "mObj  == " + json);
            JSONObject object = new JSONObject(json);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, object, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject object) {
                    mDialog.dismiss();
                    Log.e("get_Multi_code", "mObj  == " + object.toString());
                    if (object != null) {
                        // The whole response is mapped by Gson onto ClassStatusListBean; its code
                        // field is a String, so the switch below matches text values such as
                        // "200".
                        ClassStatusListBean mpostBean = new Gson().fromJson(String.valueOf(object), ClassStatusListBean.class);
                        switch (mpostBean.getCode()) {
                            case "200":

                                // The field is replaced and a new adapter built around the new
                                // list rather than the old adapter being updated, so the click
                                // handler must be attached again to this new adapter each time.
                                classStatusList = mpostBean.getBody().getClassStatus();
                                Log.e("get_Multi_code", "mObj  == " + classStatusList.size());
                                device_danMa_apdater = new Device_DanMa_Apdater(getActivity(), classStatusList);
                                mRecycle.setAdapter(device_danMa_apdater);

                                // Runs on every row tap; postion indexes classStatusList as it was
                                // when this response arrived, because the list and adapter are
                                // swapped together on each load.
                                device_danMa_apdater.setOnItemClick(new Device_DanMa_Apdater.OnItemClick() {
                                    @Override
                                    public void onitemLick(View view, final int postion) {
                                        // Mapping from entry to view: CantNum goes to the unusing
                                        // count, FailureNum to the fault count, UsingNum to the
                                        // using count and UnusedNum to the unrent count; the class
                                        // id shown is the one later sent with a change.
                                        device_name.setText(classStatusList.get(postion).getTypeName());
                                        device_number.setText(classStatusList.get(postion).getClassId());
                                        device_unusing.setText(classStatusList.get(postion).getCantNum());
                                        device_fault.setText(classStatusList.get(postion).getFailureNum());
                                        device_using.setText(classStatusList.get(postion).getUsingNum());
                                        device_unrent.setText(classStatusList.get(postion).getUnusedNum());

                                        // Listeners are reset on each row click so that every
                                        // change dialog captures the position of the row just
                                        // opened.
                                        ll_using.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                            }
                                        });

                                        // Opens a fresh change dialog for the unusing count each
                                        // time; a new view is inflated, so no earlier input
                                        // carries over.
                                        ll_unusing.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                builder_unusing = new AlertDialog.Builder(getActivity());

                                                updateDialog_unusing = builder.create();
                                                // Clears the shared code on open, so a code chosen
                                                // in an earlier dialog cannot be sent from this one.
                                                _type_sta = "";
                                                view_unusing = LayoutInflater.from(getActivity()).inflate(R.layout.item_device_group_1, null, false);

                                                Spinner mSpinner = (Spinner) view_unusing.findViewById(R.id.mSpinner);
                                                mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                    @Override
                                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                                        // The label at index i is compared with the text
                                                        // "置为可租赁". Only that entry sets the code "2" for the
                                                        // unusing dialog; any other entry clears _type_sta.
                                                        if (getActivity().getResources().getStringArray(R.array.rent_device_change_1)[i].equals("置为可租赁")) {
                                                            _type_sta = "2";
                                                        } else {
                                                            _type_sta = "";
                                                        }

                                                    }

                                                    @Override
                                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                                    }
                                                });
                                                // Quantity and message are read from this dialog's
                                                // own view, and the send handler below captures
                                                // them.
                                                final EditText mNum = (EditText) view_unusing.findViewById(R.id.mNum);
                                                final EditText mMsg = (EditText) view_unusing.findViewById(R.id.mMsg);

                                                LinearLayout ll_show = (LinearLayout) view_unusing.findViewById(R.id.ll_show);
                                                // The section is forced visible here, whatever its
                                                // visibility in the inflated layout.
                                                ll_show.setVisibility(View.VISIBLE);

                                                Button btn_send = (Button) view_unusing.findViewById(R.id.btn_send);
                                                btn_send.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        // Checks run in order: quantity, then message, then
                                                        // status code; the first empty one shows a toast and
                                                        // nothing is sent.
                                                        if (TextUtils.isEmpty(mNum.getText().toString())) {
                                                            Toast.makeText(getActivity(), "请输入数量", Toast.LENGTH_SHORT).show();
                                                        } else if (TextUtils.isEmpty(mMsg.getText().toString())) {
                                                            Toast.makeText(getActivity(), "请输入更改内容", Toast.LENGTH_SHORT).show();
                                                        } else if (TextUtils.isEmpty(_type_sta)) {
                                                            Toast.makeText(getActivity(), "请选择更改类型", Toast.LENGTH_SHORT).show();
                                                        } else {

                                                            // A change is sent only when a status code is set and
                                                            // quantity and message are non-empty. The quantity is passed on
                                                            // as the raw entered text. The fields are cleared
                                                            // right after sending, while the dialog stays open
                                                            // until the success or warning handler dismisses it.
                                                            changeRentStatus(_type_sta, item_id, mMsg.getText().toString(), mNum.getText().toString(), classStatusList.get(postion).getClassId());
                                                            mMsg.setText("");
                                                            mNum.setText("");
                                                        }

                                                    }
                                                });
                                                // The content is attached before show, and the
                                                // dialog stays referenced in updateDialog_unusing so
                                                // the close-all code can dismiss it later.
                                                updateDialog_unusing.setView(view_unusing);
                                                updateDialog_unusing.show();

                                            }
                                        });

                                        // Opens a change dialog for the unrent count, built from
                                        // its own builder and the item_device_group layout.
                                        ll_unrent.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                builder_unrent = new AlertDialog.Builder(getActivity());

                                                updateDialog_unrent = builder_unrent.create();
                                                // Clears the shared code, for the same reason as in
                                                // the unusing dialog.
                                                _type_sta = "";
                                                view_unrent = LayoutInflater.from(getActivity()).inflate(R.layout.item_device_group, null, false);
                                                Spinner mSpinner = (Spinner) view_unrent.findViewById(R.id.mSpinner);
                                                mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                    @Override
                                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                                        // This dialog reads rent_device_change and matches
                                                        // the label "置为不可租赁"; only that entry sets code "1",
                                                        // and any other entry leaves the code empty so the
                                                        // send is refused.
                                                        if (getActivity().getResources().getStringArray(R.array.rent_device_change)[i].equals("置为不可租赁")) {
                                                            _type_sta = "1";
                                                        } else {
                                                            _type_sta = "";
                                                        }

                                                    }

                                                    @Override
                                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                                    }
                                                });

                                                final EditText mNum = (EditText) view_unrent.findViewById(R.id.mNum);
                                                final EditText mMsg = (EditText) view_unrent.findViewById(R.id.mMsg);

                                                LinearLayout ll_show = (LinearLayout) view_unrent.findViewById(R.id.ll_show);
                                                ll_show.setVisibility(View.VISIBLE);
                                                Button btn_send = (Button) view_unrent.findViewById(R.id.btn_send);
                                                btn_send.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        // Same validation order as the unusing dialog:
                                                        // quantity, message, then a non-empty code.
                                                        if (TextUtils.isEmpty(mNum.getText().toString())) {
                                                            Toast.makeText(getActivity(), "请输入数量", Toast.LENGTH_SHORT).show();
                                                        } else if (TextUtils.isEmpty(mMsg.getText().toString())) {
                                                            Toast.makeText(getActivity(), "请输入更改内容", Toast.LENGTH_SHORT).show();
                                                        } else if (TextUtils.isEmpty(_type_sta)) {
                                                            Toast.makeText(getActivity(), "请选择更改类型", Toast.LENGTH_SHORT).show();
                                                        } else {

                                                            // Sends code "1" with this row's class id; the
                                                            // fields are cleared at once, while the dialog stays
                                                            // open until a success or warning handler dismisses
                                                            // it.
                                                            changeRentStatus(_type_sta, item_id, mMsg.getText().toString(), mNum.getText().toString(), classStatusList.get(postion).getClassId());

                                                            mMsg.setText("");
                                                            mNum.setText("");
                                                        }

                                                    }
                                                });
                                                // Kept in updateDialog_unrent so the close-all code
                                                // can dismiss it.
                                                updateDialog_unrent.setView(view_unrent);
                                                updateDialog_unrent.show();

                                            }
                                        });

                                        // Opens a change dialog for the fault count, using the
                                        // item_device_failed_group layout.
                                        ll_fault.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                builder_faul = new AlertDialog.Builder(getActivity());

                                                updateDialog_faul = builder.create();
                                                // Clears the shared code, as the other dialogs do on
                                                // open.
                                                _type_sta = "";
                                                view_faul = LayoutInflater.from(getActivity()).inflate(R.layout.item_device_failed_group, null, false);
                                                Spinner mSpinner = (Spinner) view_faul.findViewById(R.id.mSpinner);
                                                mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                    @Override
                                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                                        // The fault dialog reads the same array and label as
                                                        // the unusing dialog but sets the code "3". Any other
                                                        // entry clears the code.
                                                        if (getActivity().getResources().getStringArray(R.array.rent_device_change_1)[i].equals("置为可租赁")) {
                                                            _type_sta = "3";
                                                        } else {
                                                            _type_sta = "";
                                                        }

                                                    }

                                                    @Override
                                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                                    }
                                                });
                                                final EditText mNum = (EditText) view_faul.findViewById(R.id.mNum);
                                                final EditText mMsg = (EditText) view_faul.findViewById(R.id.mMsg);

                                                LinearLayout ll_show = (LinearLayout) view_faul.findViewById(R.id.ll_show);
                                                ll_show.setVisibility(View.VISIBLE);
                                                Button btn_send = (Button) view_faul.findViewById(R.id.btn_send);
                                                btn_send.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        // Logs the code in effect before validation.
                                                        Log.e("_type_sta", "_type_sta 11 >>  " + _type_sta);
                                                        // Same validation order as the other dialogs;
                                                        // example: quantity "5", message filled and code "3"
                                                        // pass, while an empty code shows the choose-type
                                                        // toast.
                                                        if (TextUtils.isEmpty(mNum.getText().toString())) {
                                                            Toast.makeText(getActivity(), "请输入数量", Toast.LENGTH_SHORT).show();
                                                        } else if (TextUtils.isEmpty(mMsg.getText().toString())) {
                                                            Toast.makeText(getActivity(), "请输入更改内容", Toast.LENGTH_SHORT).show();
                                                        } else if (TextUtils.isEmpty(_type_sta)) {
                                                            Toast.makeText(getActivity(), "请选择更改类型", Toast.LENGTH_SHORT).show();
                                                        } else {

                                                            // Sends code "3" with this row's class id, then
                                                            // clears the fields while the dialog stays open.
                                                            changeRentStatus(_type_sta, item_id, mMsg.getText().toString(), mNum.getText().toString(), classStatusList.get(postion).getClassId());

                                                            mMsg.setText("");
                                                            mNum.setText("");
                                                        }

                                                    }
                                                });
                                                // Kept in updateDialog_faul so the close-all code
                                                // can dismiss it.
                                                updateDialog_faul.setView(view_faul);
                                                updateDialog_faul.show();

                                            }
                                        });
                                        // Shown only after all listeners are wired, so every
                                        // status row already points at the row just clicked.
                                        alertDialog.show();
                                    }
                                });
                                break;
                            // Each listed code and the default branch all call setWarning, so they
                            // behave the same; "302" and "303", which send the user to login,
                            // arrive through the default branch.
                            case "100":
                                setWarning(mpostBean);
                                break;

                            case "101":
                                setWarning(mpostBean);
                                break;
                            case "102":
                                setWarning(mpostBean);
                                break;
                            case "103":
                                setWarning(mpostBean);
                                break;
                            case "403":
                                setWarning(mpostBean);
                                break;
                            case "405":
                                setWarning(mpostBean);
                                break;
                            case "408":
                                setWarning(mpostBean);
                                break;
                            case "407":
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
                public void onErrorResponse(VolleyError volleyError) {
                    mDialog.dismiss();
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("请求不成功，请稍后")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {

                                    sweetAlertDialog.dismiss();
                                }
                            }).show();
                }
            });

            // The request runs on Volley's queue, and Volley delivers these callbacks on the main
            // thread, so the handlers can touch views directly.
            MApplication.getInstance().addToRequestQueue(request);

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


    /**
     * 带参数的AlertDialog
     */
    public void setWarning(ClassStatusListBean mpostBean) {
        // Shows the server description with its code; on confirm it closes every change dialog and
        // the detail dialog, then ends the screen for a login code.
        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(mpostBean.getDescription() + "\n异常提示码: " + mpostBean.getCode())
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {

                        if (updateDialog_unusing != null) {
                            updateDialog_unusing.dismiss();
                        }

                        if (updateDialog_unrent != null) {
                            updateDialog_unrent.dismiss();
                        }

                        if (updateDialog_faul != null) {
                            updateDialog_faul.dismiss();
                        }

                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }

                        // Example: a response with code "302" hits the default branch, this dialog
                        // appears, and on confirm LoginActivity starts and the hosting activity
                        // finishes; "303" does the same. Any other code just closes the dialogs.
                        if (mpostBean.getCode().equals("302")) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            sDialog.dismiss();
                            getActivity().finish();
                        } else if (mpostBean.getCode().equals("303")) {
                            sDialog.dismiss();
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            sDialog.dismiss();
                            getActivity().finish();
                        }
                        // Runs for every code, so the warning closes even when no navigation
                        // happens.
                        sDialog.dismiss();
                    }
                })
                .show();
    }


    /**
     * The root view comes from BaseFragment; ButterKnife binds the annotated fields to it and the
     * Unbinder is kept for onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //绑定到butterknife
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Releases the ButterKnife bindings so the fragment holds no references to the destroyed
        // views.
        super.onDestroyView();
        //解除绑定
        unbinder.unbind();
    }

    /**
     * _type_sta is shared by all three change dialogs and is cleared when one opens. A spinner
     * handler sets it when its matching label is selected and clears it otherwise; an empty
     * value is not sent to changeRentStatus.
     */
    String _type_sta = "";

    //群领电动车 类状态修改 接口  群领电动车 接口 DevicerentDeviceStatusChange
    public void changeRentStatus(String typeSta, String itemId, String msg, String num, String classId) {
        // Builds the change body with Common.change_status_rent_danma from the action name, code,
        // item id, message, quantity and class id, posts it to the classStatusChange action, and
        // handles the reply below; a JSONException is caught and printed, and then no request is
        // sent.
        try {
            mDialog.show();
            String url = CONFIG.getString("BaseUrl") + "?g=Api&m=Devicerent&a=classStatusChange";
            String value = Common.change_status_rent_danma("DevicerentDeviceStatusChange", typeSta, itemId, msg, num, classId);
            Log.e("value", "value  ==  >" + value);
            JSONObject object = new JSONObject(value);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, object, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject object) {
                    mDialog.dismiss();
                    Log.e("changeRentStatus", "mObj  == " + object.toString());
                    if (object != null) {
                        // The reply is mapped onto DeviceListBean, so warnings here go through the
                        // DeviceListBean overload of setWarning.
                        DeviceListBean mpostBean = new Gson().fromJson(String.valueOf(object), DeviceListBean.class);

                        switch (mpostBean.getCode()) {
                            // On success, confirming closes every dialog and reloads the list, so
                            // the counts shown match the server after the change.
                            case "200":
                                new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)
                                        .setTitleText("操作成功")
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {

                                                if (updateDialog_unusing != null) {
                                                    updateDialog_unusing.dismiss();
                                                }

                                                if (updateDialog_unrent != null) {
                                                    updateDialog_unrent.dismiss();
                                                }

                                                if (updateDialog_faul != null) {
                                                    updateDialog_faul.dismiss();
                                                }

                                                if (alertDialog != null) {
                                                    alertDialog.dismiss();
                                                }

                                                sDialog.dismiss();
                                                // Reloads with the item id from the activity intent,
                                                // the same id the first load used.
                                                get_Multi_code(DeviceStatusFragment_MultiCode.this.itemId);
                                            }
                                        })
                                        .show();
                                break;
                            // Each listed code and the default branch call setWarning, which
                            // closes all dialogs; only "200" and "506" are handled differently.
                            case "100":
                                setWarning(mpostBean);
                                break;

                            case "101":
                                setWarning(mpostBean);
                                break;
                            case "102":
                                setWarning(mpostBean);
                                break;
                            case "103":
                                setWarning(mpostBean);
                                break;
                            case "403":
                                setWarning(mpostBean);
                                break;
                            case "405":
                                setWarning(mpostBean);
                                break;
                            case "408":
                                setWarning(mpostBean);
                                break;
                            case "407":
                                setWarning(mpostBean);
                                break;
                            // Code "506" only shows a toast; the change dialog stays open, though
                            // its fields were already cleared when the request was sent.
                            case "506":
                                Toast.makeText(getActivity(), "库存数量不足,操作失败", Toast.LENGTH_SHORT).show();
                                break;
                            default:
                                setWarning(mpostBean);
                                break;

                        }
                    }
                }
            }, new Response.ErrorListener() {
                // A transport failure dismisses the progress dialog and shows a generic warning;
                // the change dialog stays open and nothing is reloaded.
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    mDialog.dismiss();
                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("请求不成功，请稍后")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {

                                    sweetAlertDialog.dismiss();
                                }
                            }).show();
                }
            });

            MApplication.getInstance().addToRequestQueue(request);

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


    /**
     * 带参数的AlertDialog
     */
    public void setWarning(DeviceListBean mpostBean) {
        // Same close-all and login handling as the ClassStatusListBean overload, used for replies
        // to status changes.
        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(mpostBean.getDescription() + "\n异常提示码: " + mpostBean.getCode())
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {

                        if (updateDialog_unusing != null) {
                            updateDialog_unusing.dismiss();
                        }

                        if (updateDialog_unrent != null) {
                            updateDialog_unrent.dismiss();
                        }

                        if (updateDialog_faul != null) {
                            updateDialog_faul.dismiss();
                        }

                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }


                        // For "302" or "303" LoginActivity is started and the hosting activity
                        // finished after the dialogs close.
                        if (mpostBean.getCode().equals("302")) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            sDialog.dismiss();
                            getActivity().finish();
                        } else if (mpostBean.getCode().equals("303")) {
                            sDialog.dismiss();
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            sDialog.dismiss();
                            getActivity().finish();
                        }
                        // Runs for every code, so the warning always closes on confirm.
                        sDialog.dismiss();
                    }
                })
                .show();
    }


}
