/*
 * Lets the user record a 补偿 or 赔偿 amount, with a reason, against one order after showing that
 * order's details. initData reads the order id, item id and the launching screen's name from the
 * intent. That name picks the title, the amount label and the one visible submit button, and
 * onStart then fetches the order through Car_And_Oder_InfoMPL. Results come back to run, which
 * routes them by its tag argument: "carinfo" fills the detail views, and "payinorout" fetches the
 * order again and asks whether to leave. Submitting checks the two inputs and sends request type
 * "1" or "2", depending on which button was tapped.
 */
package com.weltador.jqbmanager.order;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public class PayFor_Order_Activity extends BaseActivity implements CallBack<OderEnity> {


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
    @BindView(R.id.mEditDeviceID)
    EditText mEditDeviceID;
    @BindView(R.id.mEditMark)
    EditText mEditMark;
    @BindView(R.id.mBtn_BuChang)
    Button mBtnBuChang;
    @BindView(R.id.mBtn_PeiChang)
    Button mBtnPeiChang;

    private Car_And_Oder_InfoMPL carAndOderInfoMPL;
    private String oderid;
    private String itemid;
    /**
     * Name of the launching list screen; it decides the mode in initData and is separate from the
     * tag parameter of run.
     */
    private String tag;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.mRefundMonney)
    TextView mRefundMonney;
    @BindView(R.id.payText)
    TextView payText;


    @Override
    protected void initView() {
        setContentView(R.layout.pay_order_activity_layout);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Keeps the soft keyboard closed when the screen opens, even though the screen has text
        // inputs.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        oderid = getIntent().getStringExtra("orderid");
        itemid = getIntent().getStringExtra("itemid");
        tag = getIntent().getStringExtra("tag");
        Log.e("tag>> ", "tag  " + tag);
        carAndOderInfoMPL = new Car_And_Oder_InfoMPL();

        // Only these two exact names switch modes; any other value leaves the title, the label and
        // both buttons as the layout defines them.
        if (tag.equals("PayFor_Order_List_Activity")) {
            mTitle.setText("赔偿");
            // Only the 赔偿 button stays visible, so a screen opened from this list can only submit
            // type "2".
            mBtnPeiChang.setVisibility(View.VISIBLE);
            mBtnBuChang.setVisibility(View.GONE);
            payText.setText("赔偿金额");
        } else if (tag.equals("Compensate_Order_List_Activity")) {
            mTitle.setText("补偿");
            mBtnBuChang.setVisibility(View.VISIBLE);
            mBtnPeiChang.setVisibility(View.GONE);
            payText.setText("补偿金额");
        }
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Log.e("Change_Car_Activity", "oderid" + oderid);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching here rather than in initData repeats the request each time the activity becomes
        // visible again, so the details refresh after returning from another screen.
        carAndOderInfoMPL.get_car_oder_by_oid_info(this, oderid, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //打开注解绑定
        ButterKnife.bind(this);
    }

    /**
     * The tag parameter shadows the field of the same name; tags other than the two cases below
     * are ignored.
     */
    @Override
    public void run(OderEnity data, String tag) {
        switch (tag) {
            case "carinfo":
                mOrderId.setText(data.getBody().getOrderId());
                mDeviceId.setText(data.getBody().getDeviceId());
                mCreateTime.setText(data.getBody().getCreateTime());
                mName.setText(data.getBody().getName());
                mPhone.setText(data.getBody().getPhone());
                mDeposit.setText(data.getBody().getDeposit());
                mStartPrice.setText(data.getBody().getStartPrice());
                mStepPrice.setText(data.getBody().getStepPrice());
                mTopPrice.setText(data.getBody().getTopPrice());

                mPayTime.setText(data.getBody().getPayTime());
                mUsedTime.setText(data.getBody().getUsedTime());
                mUsedTotalMoney.setText(data.getBody().getCost());
                // A null refund is shown as empty text.
                if (data.getBody().getRefund() != null) {
                    mRefundMonney.setText(data.getBody().getRefund());
                } else {
                    mRefundMonney.setText("");
                }
                // Maps the status code to its label; for example, "3" becomes 待退款. A code outside
                // "1" to "5" leaves mStatus with whatever text it already had.
                switch (data.getBody().getStatus()) {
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
                        break;
                    case "5":
                        mStatus.setText("可异常结算");

                        break;

                }
                break;

            // After a successful submit the order is fetched again so the fields show the updated
            // order, while the dialog lets the user stay or go back.
            case "payinorout":
                //成功
                carAndOderInfoMPL.get_car_oder_by_oid_info(this, oderid, this);
                //提醒退出
                new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("操作成功")
                        .setContentText("是否返回上一级页面")
                        .setConfirmText("确认")
                        .setCancelText("取消")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // Confirm closes this screen; cancel only dismisses the dialog and
                                // keeps the refreshed details.
                                PayFor_Order_Activity.this.finish();
                                sweetAlertDialog.dismiss();
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        }).show();
                break;
        }
    }


    /**
     * Both submit buttons share this handler; the binding passes in the tapped view, and its id
     * selects the request type.
     */
    @OnClick({R.id.mBtn_BuChang, R.id.mBtn_PeiChang})
    public void onViewClicked(View view) {
        // The amount is read from mEditDeviceID and the reason from mEditMark, both as raw text.
        String mMonney = mEditDeviceID.getText().toString();
        String mReason = mEditMark.getText().toString();
        switch (view.getId()) {
            case R.id.mBtn_BuChang:
                // Only an exactly empty field is rejected; the amount is sent as typed, with no
                // numeric check here.
                if (mMonney.equals("")) {
                    Toast.makeText(this, "请输入金额", Toast.LENGTH_SHORT).show();
                    break;
                } else if (mReason.equals("")) {
                    Toast.makeText(this, "请输入修改原因", Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    // Request type "1" belongs to the 补偿 button; this activity is passed as the
                    // callback, and the "payinorout" branch of run is the one that reacts to a
                    // successful submit.
                    carAndOderInfoMPL.payin_or_payout_by_oid(this, oderid, itemid, "1", mMonney, mReason, PayFor_Order_Activity.this);
                }
                break;
            case R.id.mBtn_PeiChang:
                if (mMonney.equals("")) {
                    Toast.makeText(this, "请输入金额", Toast.LENGTH_SHORT).show();
                    break;
                } else if (mReason.equals("")) {
                    Toast.makeText(this, "请输入修改原因", Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    // Same request with type "2" for the 赔偿 button.
                    carAndOderInfoMPL.payin_or_payout_by_oid(this, oderid, itemid, "2", mMonney, mReason, PayFor_Order_Activity.this);
                }

                break;
        }
    }

}
