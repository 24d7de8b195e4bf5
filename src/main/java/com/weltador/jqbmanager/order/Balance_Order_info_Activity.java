/*
 * Shows one order's settlement details and lets the user settle that order. initData reads the
 * order id and a check flag from the launching Intent and asks Car_And_Oder_InfoMPL for the order.
 * Results come back through run(OderEnity, tag), which fills the labels. Pressing submit either
 * opens the confirm dialog at once or, when the flag is "1", first asks for a phone code and sends
 * it through accountCheck. Check results reach the Handler as SUCCESS_CODE or ERROR_CODE.
 * Confirming calls account_Order, whose answer reloads the details and offers to close the screen.
 */
package com.weltador.jqbmanager.order;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.base.BaseActivity;
import com.weltador.jqbmanager.base.CallBack;
import com.weltador.jqbmanager.bean.OderEnity;

/*结算页面*/
public class Balance_Order_info_Activity extends BaseActivity implements CallBack<OderEnity> {
    /**
     * Values for Message.what, read only by the handler below.
     */
    private static final int SUCCESS_CODE = 20;
    private static final int ERROR_CODE = 21;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mOrderId)
    TextView mOrderId;
    @BindView(R.id.mDeviceId)
    TextView mDeviceId;
    @BindView(R.id.mCreateTime)
    TextView mCreateTime;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mPhone)
    TextView mPhone;
    @BindView(R.id.mStatus)
    TextView mStatus;
    @BindView(R.id.mDeposit)
    TextView mDeposit;
    @BindView(R.id.mStartPrice)
    TextView mStartPrice;
    @BindView(R.id.mStepPrice)
    TextView mStepPrice;
    @BindView(R.id.mTopPrice)
    TextView mTopPrice;
    @BindView(R.id.mPayTime)
    TextView mPayTime;
    @BindView(R.id.mUsedTime)
    TextView mUsedTime;
    @BindView(R.id.mUsedTotalMoney)
    TextView mUsedTotalMoney;
    @BindView(R.id.mSubmit)
    Button mSubmit;
    /**
     * Holds this activity as the callback, so the anonymous listeners can pass it on, since inside
     * them "this" is the listener itself.
     */
    private CallBack<OderEnity> callBack;
    private Intent mIntent;
    private String oderid;
    private Car_And_Oder_InfoMPL carAndOderInfoMPL;

    /**
     * Copied from the Intent extra; the string "1" means the phone code check must pass before
     * settling.
     */
    private String clearingCheckFlag;
    private String itemid;
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS_CODE:
                    // The confirm text names the order being settled, taken from the order id read
                    // in initData.
                    String s1 = "即将对订单编号: " + oderid + " 的订单进行结算";
                    new SweetAlertDialog(Balance_Order_info_Activity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("操作提示")
                            .setCancelText("取消")
                            .setContentText(s1)
                            .setConfirmText("确定")
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            })
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    // Settlement is only requested when an order id arrived in the
                                    // Intent; otherwise confirming just closes the dialog.
                                    if (oderid != null) {
                                        carAndOderInfoMPL.account_Order(Balance_Order_info_Activity.this, oderid, callBack);
                                    }
                                    sweetAlertDialog.dismiss();
                                }
                            })
                            .show();
                    break;
                case ERROR_CODE:
                    // Appending an empty string turns whatever object the sender attached (the
                    // response description) into text for the toast.
                    Toast.makeText(Balance_Order_info_Activity.this, msg.obj + "", Toast.LENGTH_SHORT).show();
                    break;

            }
        }
    };
    /**
     * Kept as fields so the button listeners inside the phone code dialog can dismiss it; a new
     * dialog is built on each submit click.
     */
    AlertDialog.Builder builder;
    private AlertDialog dialog;


    @Override
    protected void initView() {
        setContentView(R.layout.balance_order_info_activity_layout);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        callBack = this;
        // Order id used for the detail request, the confirm text and the settlement call.
        oderid = getIntent().getStringExtra("orderid");
        itemid = getIntent().getStringExtra("itemid");
        clearingCheckFlag = getIntent().getStringExtra("clearingCheckFlag");
        carAndOderInfoMPL = new Car_And_Oder_InfoMPL();
        mTitle.setText("结算");
        toolbar.setNavigationIcon(R.mipmap.back_left);
        // The toolbar back arrow simply finishes the activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Balance_Order_info_Activity.this.finish();
            }
        });
        // Loads the order details; the answer arrives in run() and fills every label.
        carAndOderInfoMPL.get_car_oder_by_oid_info(Balance_Order_info_Activity.this, oderid, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the annotated views up in the window's decor view, so the layout must
        // already be set for its required lookups to succeed.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.mSubmit)
    public void onViewClicked() {
        // Any value other than exactly "1" skips the phone code dialog.
        Log.e("clearingCheckFlag", "clearingCheckFlag  " + clearingCheckFlag);
        //操作员结算检查，1表示需要
        if (clearingCheckFlag.equals("1")) {
            // The dialog uses a separate layout, so its buttons are looked up by hand rather than
            // through the bound fields.
            builder = new AlertDialog.Builder(this);
            dialog = builder.create();
            View view = LayoutInflater.from(this).inflate(R.layout.phone_code_layout, null, false);
            Button mSubmit, mCancel;
            final EditText mPhoneCode;
            mPhoneCode = (EditText) view.findViewById(R.id.mPhoneCode);
            mCancel = (Button) view.findViewById(R.id.mCancel);
            mCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            mSubmit = (Button) view.findViewById(R.id.mSubmit);
            mSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only an empty field is rejected, and the dialog stays open for another try.
                    // Any other text is sent as is, and the result returns to run() through the
                    // "accountCheck" case.
                    if (mPhoneCode.getText().toString().equals("")) {
                        Toast.makeText(Balance_Order_info_Activity.this, "请输入手机号码后四位", Toast.LENGTH_SHORT).show();
                    } else {
                        dialog.dismiss();
                        carAndOderInfoMPL.accountCheck(Balance_Order_info_Activity.this, mPhoneCode.getText().toString(), callBack);
                    }
                }
            });
            dialog.setView(view);
            dialog.show();
        } else {
            // With no check required, the same SUCCESS_CODE path as a passed check is used, so
            // both routes end in the one confirm dialog.
            Message message = new Message();
            message.what = SUCCESS_CODE;
            handler.sendMessage(message);
        }
    }

    @Override
    public void run(OderEnity form, String tag) {
        // The tag says which request answered. Only the three cases below are handled, and any
        // other tag is ignored.
        switch (tag) {
            case "carinfo"://获取订单详情
                //抽取公共数据到表单中
                mOrderId.setText(form.getBody().getOrderId());
                // Fields are shown exactly as the response strings provide them, with no
                // formatting.
                mDeviceId.setText(form.getBody().getDeviceId());
                mCreateTime.setText(form.getBody().getCreateTime());
                mName.setText(form.getBody().getName());
                mPhone.setText(form.getBody().getPhone());
                mDeposit.setText(form.getBody().getDeposit());
                mStartPrice.setText(form.getBody().getStartPrice());
                mStepPrice.setText(form.getBody().getStepPrice());
                mTopPrice.setText(form.getBody().getTopPrice());
                mPayTime.setText(form.getBody().getPayTime());
                mUsedTime.setText(form.getBody().getUsedTime());
                mUsedTotalMoney.setText(form.getBody().getCost());
                //按钮状态显示，1为待激活,2为待结算,3为待退款4为完成,5为可异常结算
                switch (form.getBody().getStatus()) {
                    case "1":
                        mStatus.setText("待激活");
                        break;
                    case "2":
                        mStatus.setText("待结算");
                        break;
                    case "3":
                        mStatus.setText("待退款");
                        break;
                    case "4":
                        mStatus.setText("已完成");
                        // Only status "4" changes the button. For example, a finished order shows
                        // 已完成 and gets a disabled button with the grey background. No case turns
                        // the button back on.
                        mSubmit.setEnabled(false);
                        mSubmit.setBackgroundResource(R.drawable.bg_button_false);
                        break;
                    case "5":
                        mStatus.setText("可异常结算");
                        break;
                }
                break;
            case "accountCheck":
                //判断状态，成功再请求
                if (form.getCode().equals("200")) {
                    // A response code of exactly "200" counts as passing and leads to the confirm
                    // dialog. Any other code shows the response description in a toast.
                    Message message = new Message();
                    message.what = SUCCESS_CODE;
                    handler.sendMessage(message);
                } else {
                    Message message = new Message();
                    message.what = ERROR_CODE;
                    message.obj = form.getDescription();
                    handler.sendMessage(message);
                }

                break;
            case "accountorder":
                // Reloads the details after settling, so the status label and button state reflect
                // the new order state. A dialog then lets the user finish the activity or stay on
                // it.
                carAndOderInfoMPL.get_car_oder_by_oid_info(Balance_Order_info_Activity.this, oderid, this);
                new SweetAlertDialog(Balance_Order_info_Activity.this, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("操作成功")
                        .setContentText("是否返回上一级页面")
                        .setConfirmText("确认")
                        .setCancelText("取消")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                Balance_Order_info_Activity.this.finish();
                                sweetAlertDialog.dismiss();
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        })
                        .show();
                break;
        }


    }
}
