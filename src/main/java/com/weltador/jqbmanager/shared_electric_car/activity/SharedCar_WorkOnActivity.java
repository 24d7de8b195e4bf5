/*
 * Lets a user clock in one rental item by reporting how many of its vehicles are usable and
 * faulty, keeping a read-only total in step with those two entries. initData reads itemId and the
 * title from the intent and installs the text watchers. It then calls get_Work_Status, which loads
 * the current counts and whether a clock-in already exists, and unlocks or locks the form to
 * match. Tapping the sign button passes the three field values to workOn, and after a confirmed
 * success the status is fetched again. Both requests share one progress dialog and show
 * non-success codes through setWarning.
 */
package com.weltador.jqbmanager.shared_electric_car.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.app.Common;
import com.weltador.jqbmanager.app.MApplication;
import com.weltador.jqbmanager.base.BaseActivity;
import com.weltador.jqbmanager.shared_electric_car.bean.WorkBean;
import com.weltador.jqbmanager.ui.CustomProgress;
import com.weltador.jqbmanager.utils.CONFIG;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对租赁设备进行实时打卡上班
 */

public class SharedCar_WorkOnActivity extends BaseActivity {

    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.right_title)
    Button rightTitle;
    @BindView(R.id.mRite_Title_Menu)
    TextView mRiteTitleMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.car_count_title)
    TextView carCountTitle;
    @BindView(R.id.car_count_num)
    EditText carCountNum;
    @BindView(R.id.car_use_count_title)
    TextView carUseCountTitle;
    @BindView(R.id.car_use_count_num)
    EditText carUseCountNum;
    @BindView(R.id.car_question_count_title)
    TextView carQuestionCountTitle;
    @BindView(R.id.car_question_count_num)
    EditText carQuestionCountNum;
    @BindView(R.id.btn_sgin)
    Button btnSgin;
    @BindView(R.id.mNotice)
    TextView mNotice;
    @BindView(R.id.toolbar_num)
    TextView toolbarNum;
    /**
     * Created once in initData, then shown and dismissed around every request by both network
     * methods, so it must exist before either method runs.
     */
    private CustomProgress mDialog;
    private String type = "1";
    /**
     * Comes from the intent's itemId extra and identifies the item in both the status query and
     * the clock-in post; getStringExtra gives null if the extra is absent.
     */
    private String itemId = "";

    @Override
    protected void initView() {
        setContentView(R.layout.layout_work);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The dialog is created here and dismissed at once, so later show() calls have an instance
        // to use but it is visible only while a request runs.
        mDialog = CustomProgress.show(this, "加载中...", false, null);
        mDialog.dismiss();
        itemId = getIntent().getStringExtra("itemId");
        mTitle.setText(getIntent().getStringExtra("itemName"));
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Log.e("get_Work_Status","get_Work_Status "+itemId);
        // The total field cannot be edited by the user; its text is written only by the two
        // watchers below and by the status response.
        carCountNum.setFocusable(false);
        carCountNum.setEnabled(false);
        carCountNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        carQuestionCountNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edable) {

                // Adds the faulty count just typed to the current usable count, treating an empty
                // field as 0. Example: usable "5" and faulty "2" give a total of "7".
                int edNum = 0;
                int usNum = 0;
                try {
                    if (!TextUtils.isEmpty(edable.toString())){
                        edNum = Integer.valueOf(edable.toString());
                    }
                    if (!TextUtils.isEmpty(carUseCountNum.getText().toString())){
                        usNum = Integer.valueOf(carUseCountNum.getText().toString());
                    }
                } catch (NumberFormatException e) {
                    // A non-numeric entry, or one outside int range, leaves the total at its
                    // previous value instead of writing a partial sum.
                    return;
                }
                carCountNum.setText(String.valueOf(edNum+usNum));
            }
        });
        carUseCountNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Mirror of the faulty-count watcher, triggered by the usable field; together they
            // keep the total equal to usable plus faulty, whichever field changes.
            @Override
            public void afterTextChanged(Editable s) {

                Log.e("eds","eds  "+s.toString());
                int edNum = 0;
                int usNum = 0;
                try {
                    if (!TextUtils.isEmpty(s.toString())){
                        usNum = Integer.valueOf(s.toString());
                    }
                    if (!TextUtils.isEmpty(carQuestionCountNum.getText().toString())){
                        edNum = Integer.valueOf(carQuestionCountNum.getText().toString().trim());
                    }
                } catch (NumberFormatException e) {
                    return;
                }
                carCountNum.setText(String.valueOf(edNum+usNum));
            }
        });
        // Runs after the watchers are attached, so counts that the response writes into the fields
        // also recompute the total.
        get_Work_Status();
    }

    @OnClick(R.id.btn_sgin)
    public void onViewClicked() {
        String sumNum = carCountNum.getText().toString();
        String useNum = carUseCountNum.getText().toString();
        String failureNum = carQuestionCountNum.getText().toString();
        // Empty fields are sent as "0", so three numeric strings reach workOn. Example: usable "4"
        // with faulty left blank sends total "4", usable "4" and faulty "0".
        workOn(sumNum.isEmpty() || sumNum == null ? "0" : sumNum,
                useNum.isEmpty() || useNum == null ? "0" : useNum,
                failureNum.isEmpty() || failureNum == null ? "0" : failureNum,
                itemId);
    }

    public void workOn(String sumNum, String useNum, String failureNum, String deviceId) {
        try {
            mDialog.show();
            // The endpoint is the configured base address plus the check action query; the body is
            // the JSON text built by Common.addWorkPost from the counts and deviceId.
            String work_url = CONFIG.get("BaseUrl") + "?g=Api&m=Devicerent&a=check";
            String postData = Common.addWorkPost("check", "1", sumNum, useNum, failureNum, deviceId);
            Log.e("value", "value  " + postData);
            // If the built text does not parse as JSON, no request is queued and the exception is
            // only printed.
            JSONObject jsonObject = new JSONObject(postData);
            JsonObjectRequest mObj = new JsonObjectRequest(
                    Request.Method.POST,
                    work_url,
                    jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jsonObj) {
                            mDialog.dismiss();
                            Log.e("jsonObj0", "mObj  == " + jsonObj.toString());
                            if (jsonObj != null){
                                // Gson maps the whole response onto WorkBean, and the code string
                                // picks the branch.
                                WorkBean workBean = new Gson().fromJson(String.valueOf(jsonObj), WorkBean.class);
                                switch (workBean.getCode()){
                                    // Every listed code other than 200 shows the server's
                                    // description in a warning dialog; a code not listed here
                                    // shows nothing.
                                    case "304":
                                        setWarning(workBean);
                                        break;
                                    case "100":
                                        setWarning(workBean);
                                        break;
                                    case "101":
                                        setWarning(workBean);
                                        break;
                                    case "102":
                                        setWarning(workBean);
                                        break;
                                    case "200":
                                        // Code 200 counts as success only when the description is
                                        // exactly SUCCESS; a 200 with any other description shows
                                        // no dialog.
                                        if (workBean.getDescription().equals("SUCCESS")) {
                                            new SweetAlertDialog(SharedCar_WorkOnActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                                    .setTitleText("操作成功")
                                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                            sweetAlertDialog.dismiss();
                                                            // Reloading the status after the user confirms picks
                                                            // up the new clock-in, which disables the button and
                                                            // the count fields.
                                                            get_Work_Status();
                                                        }
                                                    })
                                                    .show();
                                        }
                                        break;
                                    case "300":
                                        setWarning(workBean);
                                        break;
                                    case "301":
                                        setWarning(workBean);
                                        break;
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Any Volley error, including a timeout or a non-2xx response, hides the
                    // progress dialog and shows the same timeout warning.
                    mDialog.dismiss();
                    new SweetAlertDialog(SharedCar_WorkOnActivity.this, SweetAlertDialog.WARNING_TYPE)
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
            // The request goes to the application-wide queue, and Volley delivers both callbacks
            // later on the main thread, after this method has returned.
            MApplication.getInstance().addToRequestQueue(mObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the response's description as the warning title, with a confirm button that only closes
     * the dialog.
     */
    public void setWarning(WorkBean workBean) {
        new SweetAlertDialog(SharedCar_WorkOnActivity.this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(workBean.getDescription())
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                })
                .show();
    }

    public void get_Work_Status() {
        try {
            mDialog.show();
            // Same base address as workOn but the isCheck action; the body carries only the action
            // name, a fixed "1" and itemId.
            String work_url = CONFIG.get("BaseUrl") + "?g=Api&m=Devicerent&a=isCheck";
            String postData = Common.get_work_status("DevicerentIsCheck", "1", itemId);
            Log.e("get_Work_Status", "work_url  == " + work_url);
            Log.e("get_Work_Status", "get_Work_Status  == " + postData.toString());
            JSONObject jsonObject = new JSONObject(postData);
            JsonObjectRequest arrayRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    work_url,
                    jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            mDialog.dismiss();
                            Log.e("get_Work_Status", "get_Work_Status jsonObject == " + jsonObject.toString());
                            if (jsonObject != null){
                                WorkBean workBean = new Gson().fromJson(String.valueOf(jsonObject),WorkBean.class);
                                switch (workBean.getCode()){
                                    case "100":
                                        setWarning(workBean);
                                        break;
                                    case "101":
                                        setWarning(workBean);
                                        break;
                                    case "102":
                                        setWarning(workBean);
                                        break;
                                    case "200":
                                        // Each missing count clears its field. Clearing the faulty
                                        // or usable field also fires that field's watcher, which
                                        // rewrites the total from whatever values remain.
                                        if (workBean.getBody().getSumNum() == null || workBean.getBody().getSumNum().isEmpty()){
                                            carCountNum.setText("");
                                        }
                                        if (workBean.getBody().getFailureNum() == null || TextUtils.isEmpty(workBean.getBody().getFailureNum())){
                                            carQuestionCountNum.setText("");
                                        }
                                        if (workBean.getBody().getUsableNum() == null || TextUtils.isEmpty(workBean.getBody().getUsableNum())){
                                            carUseCountNum.setText("");
                                        }

                                        // Counts are filled in only when all three are present.
                                        // The faulty and usable fields are written after the
                                        // total, so their watchers replace the server's total with
                                        // faulty plus usable. Example: sumNum "10", failure "2",
                                        // usable "5" ends with "7" shown.
                                        if (workBean.getBody().getSumNum() != null && workBean.getBody().getFailureNum() != null && workBean.getBody().getUsableNum() != null){
                                            carCountNum.setText(workBean.getBody().getSumNum());
                                            carQuestionCountNum.setText(workBean.getBody().getFailureNum());
                                            carUseCountNum.setText(workBean.getBody().getUsableNum());
                                        }

                                        // isCheck "0" means no clock-in yet and enables the
                                        // button. Any other value disables the button and all
                                        // three count fields, making the form read-only; the "0"
                                        // branch does not re-enable the fields.
                                        if (workBean.getBody().getIsCheck().equals("0")) {
                                            mNotice.setText("尚未打卡");
                                            mNotice.setTextColor(Color.RED);
                                            mNotice.setVisibility(View.VISIBLE);
                                            btnSgin.setEnabled(true);
                                            btnSgin.setBackgroundResource(R.drawable.bg_button_true);
                                        }else {
                                            mNotice.setText("已经打卡");
                                            mNotice.setTextColor(Color.GREEN);
                                            mNotice.setVisibility(View.VISIBLE);
                                            btnSgin.setEnabled(false);
                                            btnSgin.setBackgroundResource(R.drawable.bg_button_false);
                                            carUseCountNum.setEnabled(false);
                                            carQuestionCountNum.setEnabled(false);
                                            carCountNum.setEnabled(false);
                                        }
                                        break;
                                    case "300":
                                        setWarning(workBean);
                                        break;
                                    case "301":
                                        setWarning(workBean);
                                        break;
                                    case "304":
                                        setWarning(workBean);
                                        break;
                                    // Unlike workOn, any code not listed here also shows the
                                    // description as a warning.
                                    default:
                                        setWarning(workBean);
                                        break;
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // getMessage may return null; String.valueOf turns that into the text "null"
                    // for the log.
                    Log.e("get_Work_Status", "get_Work_Status  == " + String.valueOf(volleyError.getMessage()) );
                    mDialog.dismiss();
                    new SweetAlertDialog(SharedCar_WorkOnActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("服务器未知异常")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            })
                            .show();
                }
            });
            MApplication.getInstance().addToRequestQueue(arrayRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
