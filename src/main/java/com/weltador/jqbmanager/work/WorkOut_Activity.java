/*
 * Shows a form for one item, identified by the "itemid" intent extra, with usable and problem
 * counts and a read-only total. On start it asks WorkModellmpl for the item's counts and check
 * state, and as the user types it keeps the total equal to usable plus problem. The button sends
 * all three counts. This activity is the CallBack for both requests, and the TAG field is the
 * shared state that tells run which kind of reply it is getting: "STATUS" for the status load,
 * "STATUS_ON" after a submit.
 */
package com.weltador.jqbmanager.work;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.base.BaseActivity;
import com.weltador.jqbmanager.base.CallBack;
import com.weltador.jqbmanager.bean.WorkEnity;

public class WorkOut_Activity extends BaseActivity implements CallBack<WorkEnity> {

    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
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
    @BindView(R.id.mNotice)
    TextView mNotice;
    @BindView(R.id.btn_sgin)
    Button btnSgin;
    private Intent mIntent;
    /**
     * Null when the intent lacks "itemid"; it is passed on unchanged to every request.
     */
    private String itemID;
    private WorkModellmpl workModellmpl = null;
    /**
     * Sent unchanged with both the status request and the submit.
     */
    private String status = "2";
    /**
     * Mode flag read by run, not a log tag; it starts as "STATUS" so the first reply is treated as
     * the status load.
     */
    private String TAG = "STATUS";

    @Override
    protected void initView() {
        // 布置activity 对应的布局
        setContentView(R.layout.layout_work);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Keeps the keyboard hidden when the screen opens, even though the form has edit fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mTitle.setText("打卡");
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mIntent = getIntent();
        itemID = mIntent.getStringExtra("itemid");
        // The total can't be typed in or focused; only the watchers below and run write it.
        carCountNum.setEnabled(false);
        carCountNum.setFocusable(false);
        btnSgin.setText("下班打卡");
        // Does nothing, so writing the total from the other watchers triggers no further
        // recalculation and cannot loop.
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
                int sumNum;
                try {
                    // Empty text counts as 0: problem "3" with usable "12" gives 15, and problem
                    // "" with usable "12" gives 12. Text that is not an int, such as a lone "-" or
                    // a number beyond int range, throws, and the return leaves the total
                    // unchanged.
                    sumNum = (TextUtils.isEmpty(s.toString()) ? 0 : Integer.valueOf(s.toString())) + (TextUtils.isEmpty(carUseCountNum.getText().toString()) ? 0 : Integer.valueOf(carUseCountNum.getText().toString()));
                } catch (NumberFormatException e) {
                    return;
                }
                carCountNum.setText(String.valueOf(sumNum));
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
                Log.e("eds", "eds  " + s.toString());
                int sumNum;
                try {
                    // Mirrors the problem-count watcher with the roles swapped; here the other
                    // field's text is trimmed before parsing.
                    sumNum = (TextUtils.isEmpty(s.toString()) ? 0 : Integer.valueOf(s.toString())) + (TextUtils.isEmpty(carQuestionCountNum.getText().toString()) ? 0 : Integer.valueOf(carQuestionCountNum.getText().toString().trim()));
                } catch (NumberFormatException e) {
                    return;
                }
                carCountNum.setText(String.valueOf(sumNum));

            }
        });

        // The first request goes out while TAG is still "STATUS", so its reply fills the form.
        workModellmpl = new WorkModellmpl();
        workModellmpl.workCheck(this, itemID, status, this);

    }

    @Override
    public void run(WorkEnity enity, String msg) {

        // "STATUS" means a status reply: fill the fields and set the button state. Any other value
        // means a submit reply.
        if (TAG.equals("STATUS")) {
            Log.e("WorkEnity", "result " + enity.getBody().getSumNum());
            // A null total shows "0". Null usable and problem counts show as empty text, which the
            // watchers count as 0.
            if (enity.getBody().getSumNum() == null) {
                carCountNum.setText("0");
            } else {
                carCountNum.setText(enity.getBody().getSumNum());
            }
            // Setting the problem and usable fields fires their watchers, so the total ends as
            // usable plus problem whenever both parse. That replaces the sum set just above; with
            // failure "2" and usable "5", the total shows 7.
            if (enity.getBody().getFailureNum() == null) {
                carQuestionCountNum.setText("");
            } else {
                carQuestionCountNum.setText(enity.getBody().getFailureNum());
            }
            if (enity.getBody().getUsableNum() == null) {
                carUseCountNum.setText("");
            } else {
                carUseCountNum.setText(enity.getBody().getUsableNum());
            }

            // "0" shows the red notice and enables the button. "1" shows the green notice and
            // disables the button and all three count fields. Any other value leaves the notice
            // and button as they were.
            if (enity.getBody().getIsCheck().equals("0")) {
                mNotice.setText("未打卡");
                mNotice.setTextColor(Color.RED);
                mNotice.setVisibility(View.VISIBLE);

                btnSgin.setEnabled(true);
                btnSgin.setBackgroundResource(R.drawable.bg_button_true);
            } else if (enity.getBody().getIsCheck().equals("1")) {
                mNotice.setTextColor(Color.GREEN);
                mNotice.setVisibility(View.VISIBLE);
                btnSgin.setEnabled(false);
                btnSgin.setBackgroundResource(R.drawable.bg_button_false);
                carUseCountNum.setEnabled(false);
                carQuestionCountNum.setEnabled(false);
                carCountNum.setEnabled(false);
                mNotice.setText("已打卡");
            }
        } else {
            // TAG is reset before the status is requested again, so that reply refreshes the form
            // instead of showing another dialog. The dialog appears without looking at enity or
            // msg.
            TAG = "STATUS";
            workModellmpl.workCheck(this, itemID, status, this);
            new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText("操作成功")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    })
                    .show();
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound fields stay null until this runs, and initData and run depend on them.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_sgin)
    public void onViewClicked() {

        // Set before sending so the reply takes the submit branch in run.
        TAG = "STATUS_ON";
        String carCountNumStr = carCountNum.getText().toString();
        String carUseCountNumStr = carUseCountNum.getText().toString();
        String carQuestionCountNumStr = carQuestionCountNum.getText().toString();
        // An empty field is sent as "0", so each count always reaches workOut as a non-empty
        // string.
        if (carCountNumStr.isEmpty() || carCountNumStr == null) {
            carCountNumStr = "0";
        }
        if (carUseCountNumStr.isEmpty() || carUseCountNumStr == null) {
            carUseCountNumStr = "0";
        }
        if (carQuestionCountNumStr.isEmpty() || carQuestionCountNumStr == null) {
            carQuestionCountNumStr = "0";
        }
        workModellmpl.workOut(this, itemID, status, carCountNumStr, carUseCountNumStr, carQuestionCountNumStr, this);

    }
}
