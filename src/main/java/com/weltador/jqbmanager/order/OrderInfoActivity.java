/*
 * Shows one order's details. initData takes the order id, item id and item name from the launching
 * intent and asks a new Car_And_Oder_InfoMPL to fetch that order. It passes this activity twice,
 * the second time as the CallBack<OderEnity> that receives the result through run. The annotated
 * view fields are filled by the generated OrderInfoActivity_ViewBinding when onCreate calls
 * ButterKnife.bind.
 */
package com.weltador.jqbmanager.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.base.BaseActivity;
import com.weltador.jqbmanager.base.CallBack;
import com.weltador.jqbmanager.bean.OderEnity;

public class OrderInfoActivity extends BaseActivity implements CallBack<OderEnity> {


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
    /**
     * Launching intent, kept after initData has read its extras.
     */
    private Intent mIntent;

    private String itemname;
    private String itemid;
    private String orderid;
    private Car_And_Oder_InfoMPL carAndOderInfoMPL;


    @Override
    protected void initView() {
        setContentView(R.layout.order_info_account_activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        mIntent = getIntent();
        // getStringExtra returns null for a missing key, so an intent without "orderid" sends a
        // null id to the fetch below.
        itemid = mIntent.getStringExtra("itemid");
        orderid = mIntent.getStringExtra("orderid");
        itemname = mIntent.getStringExtra("itemname");
        carAndOderInfoMPL = new Car_And_Oder_InfoMPL();


        carAndOderInfoMPL.get_car_oder_by_oid_info(this, orderid, this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding runs after the superclass setup, and the layout must be in place by then: every
        // bound view here is required, and a missing one makes bind throw.
        super.onCreate(savedInstanceState);
        //打开注解绑定
        ButterKnife.bind(this);
    }

    @Override
    public void run(OderEnity data, String tag) {

    }


    @OnClick(R.id.mFinish)
    public void onViewClicked() {

    }
}
