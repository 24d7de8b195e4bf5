/*
 * Lets the user record a check-in for an item by entering usable and faulty device counts, while
 * the total is kept as their sum. On start it asks the server through workCheck whether the item
 * is already checked in. run then fills the three counts and either enables the sign button or
 * locks the form. Pressing the button sends the counts through workOn. A successful reply repeats
 * the status check to refresh the form and shows a success dialog.
 */
package com.weltador.jqbmanager.work;

import android.annotation.SuppressLint;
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

public class WorkOn_Activity extends BaseActivity implements CallBack<WorkEnity>{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.car_count_num)
    EditText carCountNum;
    @BindView(R.id.car_count_title)
    TextView carCountTitle;
    @BindView(R.id.car_use_count_num)
    EditText carUseCountNum;
    @BindView(R.id.car_use_count_title)
    TextView carUseCountTitle;
    @BindView(R.id.car_question_count_num)
    EditText carQuestionCountNum;
    @BindView(R.id.car_question_count_title)
    TextView carQuestionCountTitle;
    @BindView(R.id.btn_sgin)
    Button btnSgin;
    @BindView(R.id.mNotice)
    TextView mNotice;
    @BindView(R.id.mRite_Title_Menu)
    TextView mRiteTitleMenu;

    private WorkModellmpl workModellmpl = null;
    private Intent mIntent;
    private String itemID;
    /**
     * Sent as the type in every status check.
     */
    private String status="1";
    private String TAG="STATUS";

    private String itemName;

	@Override
    protected void initView() {
        setContentView(R.layout.layout_work);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void initData(Bundle savedInstanceState) {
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
        // The total is read-only here. It changes only through setText, from the watchers below
        // and from run.
        carCountNum.setEnabled(false);
        carCountNum.setFocusable(false);
        btnSgin.setText("上班打卡");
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
                // Total equals failure plus usable, and an empty field counts as 0. For example,
                // failure "3" and usable "7" give "10".
                int count;
                try {
                    count = (TextUtils.isEmpty(s.toString()) ? 0 : Integer.valueOf(s.toString()))
                            + (TextUtils.isEmpty(carUseCountNum.getText().toString()) ? 0
                            : Integer.valueOf(carUseCountNum.getText().toString()));
                } catch (NumberFormatException e) {
                    // A non-numeric or out-of-int-range entry leaves the total as it was instead
                    // of crashing.
                    return;
                }
                carCountNum.setText(String.valueOf(count));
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
                Log.e("eds","eds  "+s.toString());
                int count;
                try {
                    // Works like the failure watcher, except that the other field is trimmed
                    // before parsing. A failure text of " 3" therefore still counts as 3.
                    count = (TextUtils.isEmpty(s.toString()) ? 0 : Integer.valueOf(s.toString()))
                            + (TextUtils.isEmpty(carQuestionCountNum.getText().toString()) ? 0
                            : Integer.valueOf(carQuestionCountNum.getText().toString().trim()));
                } catch (NumberFormatException e) {
                    return;
                }
                carCountNum.setText(String.valueOf(count));
            }
        });



        workModellmpl = new WorkModellmpl();
        // Status check on start. The reply arrives in run with tag "workCheck".
        workModellmpl.workCheck(this,itemID,status,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @OnClick(R.id.btn_sgin)
    public void onViewClicked() {
        // Empty fields are sent as "0", so the server always receives three numbers. For example,
        // usable "5" with a blank failure field sends total "5", usable "5" and failure "0".
        String countNum = carCountNum.getText().toString();
        String useCountNum = carUseCountNum.getText().toString();
        String questionCountNum = carQuestionCountNum.getText().toString();
        if (countNum == null || countNum.isEmpty()) {
            countNum = "0";
        }
        if (useCountNum == null || useCountNum.isEmpty()) {
            useCountNum = "0";
        }
        if (questionCountNum == null || questionCountNum.isEmpty()) {
            questionCountNum = "0";
        }
        workModellmpl.workOn(this,itemID,status,countNum,useCountNum,questionCountNum,this);
    }

    @Override
    public void run(WorkEnity result, String tag) {
        if(tag.equals("workCheck")){
            Log.e("WorkEnity","result "+result.getBody().getSumNum());
            // A missing total shows "0", while missing usable and failure counts leave their
            // fields blank.
            if(result.getBody().getSumNum()==null){
                carCountNum.setText("0");
            }else {
                carCountNum.setText(result.getBody().getSumNum());
            }
            if(result.getBody().getFailureNum()==null){
                // Setting the failure text and then the usable text fires their watchers, which
                // recompute the total from those two fields. For example, failure "2" then usable
                // "9" end with a total of "11", replacing the sumNum just shown.
                carQuestionCountNum.setText("");
            }else {
                carQuestionCountNum.setText(result.getBody().getFailureNum());
            }
            if(result.getBody().getUsableNum()==null){
                carUseCountNum.setText("");
            }else {
                carUseCountNum.setText(result.getBody().getUsableNum());
            }
            // isCheck "0" means not yet checked in, so the button is enabled. "1" disables the
            // button and all three fields, and any other value leaves the form as it was.
            if(result.getBody().getIsCheck().equals("0")){
                mNotice.setText("未打卡");
                mNotice.setTextColor(Color.RED);
                mNotice.setVisibility(View.VISIBLE);
                btnSgin.setEnabled(true);
                btnSgin.setBackgroundResource(R.drawable.bg_button_true);
            }else if(result.getBody().getIsCheck().equals("1")){
                mNotice.setTextColor(Color.GREEN);
                mNotice.setVisibility(View.VISIBLE);
                btnSgin.setEnabled(false);
                btnSgin.setBackgroundResource(R.drawable.bg_button_false);
                carUseCountNum.setEnabled(false);
                carQuestionCountNum.setEnabled(false);
                carCountNum.setEnabled(false);
                mNotice.setText("已打卡");
            }
        }else if(tag.equals("workon")){
            // Rerunning the status check refreshes the form. The form locks once the server
            // reports isCheck "1".
            workModellmpl.workCheck(this,itemID,status,this);
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
                sweetAlertDialog.setTitleText("操作成功");
                sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                }).show();
        }
    }
}
