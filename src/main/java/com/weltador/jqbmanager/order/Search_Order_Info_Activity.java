/*
 * Shows the details of one rental order. initData reads the order id, title and item id from the
 * launching Intent and sets the toolbar's back arrow to finish the screen. onStart asks
 * Car_And_Oder_InfoMPL for that order and passes this activity as the callback. When a result
 * tagged "carinfo" comes back, run fills the bound TextViews. Because the request is made in
 * onStart, each return to the screen fetches the order again, and run overwrites the earlier
 * values, showing or hiding the optional refund and compensation rows to match the newest result.
 */
package com.weltador.jqbmanager.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.base.BaseActivity;
import com.weltador.jqbmanager.base.CallBack;
import com.weltador.jqbmanager.bean.OderEnity;

/**
 * 查询租车信息
 */
public class Search_Order_Info_Activity extends BaseActivity implements CallBack<OderEnity> {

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
    @BindView(R.id.mCompensateType)
    TextView mCompensateType;
    @BindView(R.id.mCompensation)
    TextView mCompensation;
    @BindView(R.id.mCompensateMark)
    TextView mCompensateMark;
    @BindView(R.id.mRefund)
    TextView mRefund;
    @BindView(R.id.mRefundTime)
    TextView mRefundTime;
    private int page = 1;
    private Intent mIntent;
    private String num = "20", phone = "", deviceid = "", querytime = "", beginTime = "", endTime = "";
    /**
     * Performs the order lookup; it is created in initData and used in onStart, so it must be set
     * by initData before the first onStart.
     */
    private Car_And_Oder_InfoMPL carAndOderInfoMPL;
    private CallBack<OderEnity> oderEnityCallBack;
    /**
     * orderid starts as an empty string, but initData replaces it with the Intent extra, which
     * becomes null when the launching Intent carries no "orderid".
     */
    private String itemid, itemName, orderid = "";
    @BindView(R.id.ll_mCompensateType)
    LinearLayout llMCompensateType;
    @BindView(R.id.ll_mCompensation)
    LinearLayout llMCompensation;
    @BindView(R.id.ll_CompensateMark)
    LinearLayout llCompensateMark;
    @BindView(R.id.ll_refund_monney)
    LinearLayout llRefundMonney;
    @BindView(R.id.ll_refund_Time)
    LinearLayout llRefundTime;

    @Override
    protected void initView() {
        // Only inflates the layout; the views inside it are attached to the @BindView fields by
        // ButterKnife.bind in onCreate.
        setContentView(R.layout.search_order_info_activity_layout);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        oderEnityCallBack = this;
        carAndOderInfoMPL = new Car_And_Oder_InfoMPL();
        mIntent = getIntent();
        // Extras are read by key, and a missing key yields null rather than an empty string.
        itemid = mIntent.getStringExtra("itemid");
        itemName = mIntent.getStringExtra("itemname");
        orderid = mIntent.getStringExtra("orderid");
        toolbar.setNavigationIcon(R.mipmap.back_left);
        // The back arrow closes only this screen, which returns the user to whichever activity
        // launched it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitle.setText(itemName);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The activity is passed both as the context and as the CallBack, so the result arrives in
        // run below together with a tag; asking again on each onStart refreshes the data whenever
        // the screen becomes visible.
        carAndOderInfoMPL.get_car_oder_by_oid_info(this, orderid, this);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields through Search_Order_Info_Activity_ViewBinding, which
        // searches this activity's window for each id.
        ButterKnife.bind(this);
    }


    @Override
    public void run(OderEnity enity, String TAG) {
        switch (TAG) {
            case "carinfo":
                mOrderId.setText(enity.getBody().getOrderId());
                mDeviceId.setText(enity.getBody().getDeviceId());
                mCreateTime.setText(enity.getBody().getCreateTime());
                mName.setText(enity.getBody().getName());
                mPhone.setText(enity.getBody().getPhone());
                mDeposit.setText(enity.getBody().getDeposit());
                mStartPrice.setText(enity.getBody().getStartPrice());
                mStepPrice.setText(enity.getBody().getStepPrice());
                mTopPrice.setText(enity.getBody().getTopPrice());
                mPayTime.setText(enity.getBody().getPayTime());
                mUsedTime.setText(enity.getBody().getUsedTime());
                // The used-total row is filled from getCost.
                mUsedTotalMoney.setText(enity.getBody().getCost());
                // These four rows are optional: a null value hides the whole row, and a non-null
                // value shows it again, so a later result can bring back a hidden row.
                if (enity.getBody().getCompensation() != null) {
                    mCompensation.setText(enity.getBody().getCompensation());
                    llMCompensation.setVisibility(View.VISIBLE);
                } else {
                    llMCompensation.setVisibility(View.GONE);
                }
                if (enity.getBody().getCompensateMark() != null) {
                    mCompensateMark.setText(enity.getBody().getCompensateMark());
                    llCompensateMark.setVisibility(View.VISIBLE);
                } else {
                    llCompensateMark.setVisibility(View.GONE);
                }
                if (enity.getBody().getRefund() != null) {
                    mRefund.setText(enity.getBody().getRefund());
                    llRefundMonney.setVisibility(View.VISIBLE);
                } else {
                    llRefundMonney.setVisibility(View.GONE);
                }
                if (enity.getBody().getRefundTime() != null) {
                    mRefundTime.setText(enity.getBody().getRefundTime());
                    llRefundTime.setVisibility(View.VISIBLE);
                } else {
                    llRefundTime.setVisibility(View.GONE);
                }
                if (enity.getBody().getStatus() != null) {
                    // Codes "0" through "5" each map to a fixed label; for example, "2" gives the
                    // third label. A code outside that set, or a null status, leaves whatever text
                    // the view already had.
                    switch (enity.getBody().getStatus()) {
                        case "0":
                            mStatus.setText("未支付");
                            break;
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
                            mStatus.setText("已取消");

                            break;

                    }
                }
                // Only "1" and "2" have labels. Any other non-null value shows the row with its
                // old text, while null hides the row.
                if (enity.getBody().getCompensateType() != null) {
                    llMCompensateType.setVisibility(View.VISIBLE);
                    switch (enity.getBody().getCompensateType()) {
                        case "1":
                            mCompensateType.setText("补偿");
                            break;
                        case "2":
                            mCompensateType.setText("赔偿");
                            break;
                    }
                } else {
                    llMCompensateType.setVisibility(View.GONE);
                }
                break;
        }
    }
}
