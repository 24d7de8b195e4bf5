/*
 * Shows the details of one order, identified by the "orderid" intent extra, and lets the user
 * request a refund for it. initData reads the extras, sets the toolbar back action and uses
 * "itemname" as the title. onStart asks Car_And_Oder_InfoMPL for the order each time the screen
 * becomes visible. Both that lookup and the refund request report back to this activity through
 * run(entity, tag), which fills the views for "carinfo" and, for "orderrefund", shows a success
 * dialog and reloads the order so the status and refund rows update.
 */
package com.weltador.jqbmanager.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.base.BaseActivity;
import com.weltador.jqbmanager.base.CallBack;
import com.weltador.jqbmanager.bean.OderEnity;

/**
 * Implementing CallBack<OderEnity> lets the activity pass itself as the result receiver to every
 * Car_And_Oder_InfoMPL call it makes.
 */
public class Settlement_Order_Info_Activity extends BaseActivity implements CallBack<OderEnity> {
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
    @BindView(R.id.mFinish)
    Button mFinish;
    @BindView(R.id.mCompensateType)
    TextView mCompensateType;
    @BindView(R.id.ll_mCompensateType)
    LinearLayout llMCompensateType;
    @BindView(R.id.mCompensation)
    TextView mCompensation;
    @BindView(R.id.ll_mCompensation)
    LinearLayout llMCompensation;
    @BindView(R.id.mCompensateMark)
    TextView mCompensateMark;
    @BindView(R.id.ll_CompensateMark)
    LinearLayout llCompensateMark;
    @BindView(R.id.mRefund)
    TextView mRefund;
    @BindView(R.id.ll_refund_monney)
    LinearLayout llRefundMonney;
    @BindView(R.id.mRefundTime)
    TextView mRefundTime;
    @BindView(R.id.ll_refund_Time)
    LinearLayout llRefundTime;
    private String itemid;
    private String itemName;
    /**
     * Created in initData; onStart and the refund dialog both use it.
     */
    private Car_And_Oder_InfoMPL carAndOderInfoMPL;
    private int page = 1;
    private String num = "20";
    private String phone = "";
    private String deviceid = "";
    private String querytime = "";
    private String beginTime = "";
    private String endTime = "";
    /**
     * The empty default is replaced in initData by the "orderid" extra, which is null if the
     * launching intent did not supply one.
     */
    private String orderid = "";
    private Intent mIntent;
    /**
     * Holds the activity as a callback so the anonymous refund listener can pass it on, since
     * inside that listener `this` means the listener, not the activity.
     */
    private CallBack<OderEnity> oderEnityCallBack;

    @Override
    protected void initView() {
        setContentView(R.layout.settlement_order_info_activity_layout);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        oderEnityCallBack = this;
        carAndOderInfoMPL = new Car_And_Oder_InfoMPL();
        mIntent = getIntent();
        itemid = mIntent.getStringExtra("itemid");
        itemName = mIntent.getStringExtra("itemname");
        orderid = mIntent.getStringExtra("orderid");
        // The navigation arrow closes this screen without touching the order.
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        mTitle.setText(itemName);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires the mFinish click to onViewClicked; until this
        // runs those view fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Running in onStart rather than once in onCreate reloads the order whenever the user
        // returns to this screen, so the details and button state are current.
        carAndOderInfoMPL.get_car_oder_by_oid_info(this, orderid, this);
    }

    @OnClick(R.id.mFinish)
    public void onViewClicked() {
        String msg = "即将对订单编号: " + orderid + " 的订单进行退款";

        // The refund is sent only from the confirm button; cancel just closes the dialog.
        new SweetAlertDialog(Settlement_Order_Info_Activity.this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("操作提示")
                .setCancelText("取消")
                .setContentText(msg)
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
                        // The outcome comes back to run under the "orderrefund" tag.
                        carAndOderInfoMPL.order_Refund(Settlement_Order_Info_Activity.this, orderid, oderEnityCallBack);
                        sweetAlertDialog.dismiss();
                    }
                })
                .show();
    }


    @Override
    public void run(OderEnity entity, String tag) {
        // Any tag other than the two handled is ignored.
        switch (tag) {
            case "carinfo":
                mOrderId.setText(entity.getBody().getOrderId());
                mDeviceId.setText(entity.getBody().getDeviceId());
                mCreateTime.setText(entity.getBody().getCreateTime());
                mName.setText(entity.getBody().getName());
                mPhone.setText(entity.getBody().getPhone());
                mDeposit.setText(entity.getBody().getDeposit());
                mStartPrice.setText(entity.getBody().getStartPrice());
                mStepPrice.setText(entity.getBody().getStepPrice());
                mTopPrice.setText(entity.getBody().getTopPrice());
                mPayTime.setText(entity.getBody().getPayTime());
                mUsedTime.setText(entity.getBody().getUsedTime());
                mUsedTotalMoney.setText(entity.getBody().getCost());
                Log.e("result_code", "result_code  " + entity.getBody().getStatus());
                // A null optional field hides its whole row, label included, instead of showing an
                // empty value.
                if (entity.getBody().getCompensation() != null) {
                    mCompensation.setText(entity.getBody().getCompensation());
                } else {
                    llMCompensation.setVisibility(View.GONE);
                }
                if (entity.getBody().getCompensateMark() != null) {
                    mCompensateMark.setText(entity.getBody().getCompensateMark());
                } else {
                    llCompensateMark.setVisibility(View.GONE);
                }
                // Unlike the compensation rows, the refund rows are set VISIBLE when a value is
                // present, so the reload after a refund can reveal rows that an earlier load hid.
                if (entity.getBody().getRefund() != null) {
                    mRefund.setText(entity.getBody().getRefund());
                    llRefundMonney.setVisibility(View.VISIBLE);
                } else {
                    llRefundMonney.setVisibility(View.GONE);
                }
                if (entity.getBody().getRefundTime() != null) {
                    mRefundTime.setText(entity.getBody().getRefundTime());
                    llRefundTime.setVisibility(View.VISIBLE);
                } else {
                    llRefundTime.setVisibility(View.GONE);
                }


                String result_code = entity.getBody().getStatus();
                // Maps the status code to its label. Only "4" also disables mFinish and swaps its
                // background, so a finished order cannot be refunded again. A code outside "1" to
                // "5" leaves the previous label unchanged.
                switch (result_code) {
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
                        mFinish.setEnabled(false);
                        mFinish.setBackgroundResource(R.drawable.bg_button_false);
                        break;
                    case "5":
                        mStatus.setText("可异常结算");
                        break;
                }
                if (entity.getBody().getCompensateType()!=null){
                    String compensateType = entity.getBody().getCompensateType();
                    // Only "1" and "2" have labels; any other non-null value keeps the row visible
                    // with its previous text.
                    switch (compensateType) {
                        case "1":
                            mCompensateType.setText("补偿");
                            break;
                        case "2":
                            mCompensateType.setText("赔偿");
                            break;
                    }
                }else {
                    llMCompensateType.setVisibility(View.GONE);
                }

                break;
            case "orderrefund":
                // Confirm closes this screen; cancel keeps the user here to see the updated order.
                new SweetAlertDialog(Settlement_Order_Info_Activity.this, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("操作成功")
                        .setContentText("是否返回上一级页面")
                        .setConfirmText("确认")
                        .setCancelText("取消")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                Settlement_Order_Info_Activity.this.finish();
                                sweetAlertDialog.dismiss();
                            }
                        }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                }).show();
                // Reloads the order while the dialog is still showing, so the status and refund
                // rows reflect the refund if the user stays.
                carAndOderInfoMPL.get_car_oder_by_oid_info(this, orderid, this);
                break;
        }
    }
}
