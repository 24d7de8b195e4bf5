/*
 * Shows a sign-out form for one item, with three count fields, a sign button and a status notice.
 * On start it reads itemId and itemName from the launching Intent and wires the fields so the
 * read-only total follows usable plus question counts. It then posts an isCheck request, and the
 * reply fills the counts and either enables the button or locks the form. Tapping the button posts
 * the counts through workOut, and a success reply re-runs get_Work_Status so the notice and button
 * show the new state. Both requests share one progress dialog and report listed non-success codes
 * through setWarning.
 */
package com.weltador.jqbmanager.shared_electric_car.activity;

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

public class SharedCar_WorkOutActivity extends BaseActivity {

    /**
     * These view fields are assigned by the SharedCar_WorkOutActivity_ViewBinding constructor and
     * set back to null by its unbind, so they are usable only between those two calls.
     */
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
    @BindView(R.id.car_count_title)
    TextView carCountTitle;
    /**
     * Total field: initData makes it non-focusable and disabled, so its text is written only by
     * the two watchers and by get_Work_Status.
     */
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

    private String type = "1";
    /**
     * Overwritten in initData with the Intent's itemId extra, which is null when the extra is
     * absent, and sent with both requests.
     */
    private String itemId = "";
    /**
     * Created once in initData and shared by both requests: shown before each request is built and
     * dismissed in each success and error callback.
     */
    private CustomProgress mDialog;

    @Override
    protected void initView() {
        setContentView(R.layout.layout_work);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Creates the dialog once and hides it at once, so later calls only need show and dismiss
        // on the same instance.
        mDialog = CustomProgress.show(this, "加载中...", false, null);
        mDialog.dismiss();

        itemId = getIntent().getStringExtra("itemId");
        mTitle.setText(getIntent().getStringExtra("itemName"));
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Log.e("get_Work_Status", "get_Work_Status " + itemId);
        btnSgin.setText("下班打卡");
        // Disabling and unfocusing the total leaves the user only the usable and question fields
        // to type in.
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
            public void afterTextChanged(Editable s) {
                // Recomputes the total from this field plus the usable field, with empty text
                // counting as 0. For example, question "3" and usable "7" show "10". Text that
                // Integer.valueOf rejects, such as "abc" or a value past int range, returns early
                // and leaves the total unchanged.
                int eds, eds2;
                try {
                    eds = TextUtils.isEmpty(s.toString()) ? 0 : Integer.valueOf(s.toString());
                    eds2 = TextUtils.isEmpty(carUseCountNum.getText().toString()) ? 0 : Integer.valueOf(carUseCountNum.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                int a = eds + eds2;
                carCountNum.setText(String.valueOf(a));
            }
        });
        carUseCountNum.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the question watcher: usable plus the trimmed question text, so usable
                // "7" with question "" gives total "7".
                Log.e("eds", "eds  " + s.toString());
                int eds, eds2;
                try {
                    eds = TextUtils.isEmpty(s.toString()) ? 0 : Integer.valueOf(s.toString());
                    eds2 = TextUtils.isEmpty(carQuestionCountNum.getText().toString()) ? 0 : Integer.valueOf(carQuestionCountNum.getText().toString().trim());
                } catch (NumberFormatException e) {
                    return;
                }
                int a = eds + eds2;
                carCountNum.setText(String.valueOf(a));
            }
        });
        // The first status fetch decides whether the sign button starts enabled.
        get_Work_Status();
    }

    @OnClick(R.id.btn_sgin)
    public void onViewClicked() {
        // Empty fields are sent as "0". The total is sent as displayed, so it is the
        // watcher-computed sum rather than a separate entry.
        String countNum = carCountNum.getText().toString();
        String useCountNum = carUseCountNum.getText().toString();
        String questionCountNum = carQuestionCountNum.getText().toString();
        workOut(countNum.isEmpty() || countNum == null ? "0" : countNum, useCountNum.isEmpty() || useCountNum == null ? "0" : useCountNum, questionCountNum.isEmpty() || questionCountNum == null ? "0" : questionCountNum, itemId);
    }

    /**
     * Builds the JSON body with Common.addWorkPost and posts it to the check endpoint. A
     * JSONException while turning that string into a JSONObject is only printed, and no request is
     * queued.
     */
    public void workOut(String sumNum, String uNum, String fNum, String itemId) {
        try {
            mDialog.show();
            String url = CONFIG.get("BaseUrl") + "?g=Api&m=Devicerent&a=check";
            String values = Common.addWorkPost("check", "2", sumNum, uNum, fNum, itemId);

            Log.e("value", "value  " + values);

            // Volley delivers both listeners on the main thread, so they update views and show
            // dialogs directly.
            JsonObjectRequest mObjectRequest = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(values), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObj) {

                    mDialog.dismiss();

                    Log.e("jsonObj0", "mObj  == " + jsonObj.toString());

                    if (jsonObj != null) {

                        Gson mGson = new Gson();
                        // Gson maps the reply onto WorkBean. Only code, description and, in
                        // get_Work_Status, body are read afterwards.
                        WorkBean bean = mGson.fromJson(String.valueOf(jsonObj), WorkBean.class);

                        String code = bean.getCode();

                        // Codes 100, 101, 102, 300, 301 and 304 each show the server description
                        // as a warning. Code 200 shows the success dialog only when the
                        // description is exactly "SUCCESS". Any other code, or 200 with another
                        // description, shows nothing.
                        if (code.equals("100")) {
                            setWarning(bean);
                        } else if (code.equals("101")) {
                            setWarning(bean);
                        } else if (code.equals("102")) {
                            setWarning(bean);
                        } else if (code.equals("200")) {
                            if (bean.getDescription().equals("SUCCESS")) {
                                new SweetAlertDialog(SharedCar_WorkOutActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                        .setTitleText("操作成功")
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismiss();
                                                // Re-fetching status after confirmation is what
                                                // disables the button and locks the fields once the
                                                // server records the sign-out.
                                                get_Work_Status();
                                            }
                                        })
                                        .show();
                            }
                        } else if (code.equals("300")) {
                            setWarning(bean);
                        } else if (code.equals("301")) {
                            setWarning(bean);
                        } else if (code.equals("304")) {
                            setWarning(bean);
                        }
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Every Volley error, whatever its cause, gets the same warning title after
                    // the progress dialog is closed.
                    mDialog.dismiss();
                    new SweetAlertDialog(SharedCar_WorkOutActivity.this, SweetAlertDialog.WARNING_TYPE)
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
            // Queued on the application-wide Volley queue, so the request outlives a quick finish
            // of this activity and its callbacks may still run.
            MApplication.getInstance().addToRequestQueue(mObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the server's description as a warning dialog that closes on confirm and does nothing
     * more.
     */
    public void setWarning(WorkBean bean) {
        new SweetAlertDialog(SharedCar_WorkOutActivity.this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(bean.getDescription())
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Posts the isCheck request for itemId and updates the counts, notice and button from the
     * reply, using the same code table as workOut. It is called from initData and again after a
     * successful sign-out.
     */
    public void get_Work_Status() {

        try {
            mDialog.show();
            String work_url = CONFIG.get("BaseUrl") + "?g=Api&m=Devicerent&a=isCheck";
            String get_work_status = Common.get_work_status("DevicerentIsCheck", "2", itemId);
            Log.e("get_Work_Status", "work_url  == " + work_url);
            Log.e("get_Work_Status", "get_Work_Status  == " + get_work_status.toString());

            JsonObjectRequest mObjectRequest = new JsonObjectRequest(Request.Method.POST, work_url, new JSONObject(get_work_status), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    mDialog.dismiss();
                    Log.e("get_Work_Status", "get_Work_Status jsonObject == " + jsonObject.toString());

                    if (jsonObject != null) {
                        Gson mGson = new Gson();
                        WorkBean bean = mGson.fromJson(String.valueOf(jsonObject), WorkBean.class);

                        String code = bean.getCode();
                        if (code.equals("100")) {
                            setWarning(bean);
                        } else if (code.equals("101")) {
                            setWarning(bean);
                        } else if (code.equals("102")) {
                            setWarning(bean);
                        } else if (code.equals("200")) {

                            // Each setText here fires that field's watcher. Clearing the question
                            // field, for example, sets the total to the usable value, or to 0 if
                            // usable is empty too.
                            if (bean.getBody().getSumNum() == null || bean.getBody().getSumNum().isEmpty()) {
                                carCountNum.setText("");
                            }
                            if (bean.getBody().getFailureNum() == null || bean.getBody().getFailureNum().isEmpty()) {
                                carQuestionCountNum.setText("");
                            }
                            if (bean.getBody().getUsableNum() == null || bean.getBody().getUsableNum().isEmpty()) {
                                carUseCountNum.setText("");
                            }

                            // The three fields are filled only when all three values are non-null.
                            // Because setting question and usable afterwards re-runs the watchers,
                            // the total ends as their sum. For example, sum "12", failure "2" and
                            // usable "9" leave the total at "11".
                            if (bean.getBody().getSumNum() != null && bean.getBody().getFailureNum() != null && bean.getBody().getUsableNum() != null) {
                                carCountNum.setText(bean.getBody().getSumNum());
                                carQuestionCountNum.setText(bean.getBody().getFailureNum());
                                carUseCountNum.setText(bean.getBody().getUsableNum());
                            }

                            // An isCheck of "0" enables the button and shows a red notice. Any
                            // other value disables the button, shows a green notice and locks
                            // every count field.
                            String isCheck = bean.getBody().getIsCheck();
                            if (isCheck.equals("0")) {
                                mNotice.setText("尚未打卡");
                                mNotice.setTextColor(0xffff0000);
                                mNotice.setVisibility(View.VISIBLE);
                                btnSgin.setEnabled(true);
                                btnSgin.setBackgroundResource(R.drawable.bg_button_true);

                            } else {
                                mNotice.setText("已经打卡");
                                mNotice.setTextColor(0xff00ff00);
                                mNotice.setVisibility(View.VISIBLE);
                                btnSgin.setEnabled(false);
                                btnSgin.setBackgroundResource(R.drawable.bg_button_false);

                                // Locking these fields stops further edits, and with them the
                                // watchers, until a later status reply. No branch of this class
                                // re-enables them.
                                carUseCountNum.setEnabled(false);
                                carQuestionCountNum.setEnabled(false);
                                carCountNum.setEnabled(false);
                            }
                        } else if (code.equals("300")) {
                            setWarning(bean);
                        } else if (code.equals("301")) {
                            setWarning(bean);
                        } else if (code.equals("304")) {
                            setWarning(bean);
                        }
                    }
                }
            }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    Log.e("get_Work_Status", "get_Work_Status  == " + volleyError.getMessage());
                    mDialog.dismiss();
                    new SweetAlertDialog(SharedCar_WorkOutActivity.this, SweetAlertDialog.WARNING_TYPE)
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

            MApplication.getInstance().addToRequestQueue(mObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
