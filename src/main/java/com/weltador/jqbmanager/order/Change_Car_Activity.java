/*
 * Screen for putting another device on a rental order. On start it reads the order id and item id
 * from the Intent and requests the order details, and run fills the text views when tag "carinfo"
 * comes back. Pressing send checks both input fields and asks the server to change the device. On
 * tag "changecar" it reloads the details and offers to close the screen. Car_And_Oder_InfoMPL does
 * all network work and reports back to this activity as its CallBack.
 */
package com.weltador.jqbmanager.order;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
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

public class Change_Car_Activity extends BaseActivity implements CallBack<OderEnity> {
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mPhone)
    TextView mPhone;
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
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.mEditDeviceID)
    EditText mEditDeviceID;
    @BindView(R.id.mEditMark)
    EditText mEditMark;
    @BindView(R.id.send)
    Button send;
    @BindView(R.id.mOrderId)
    TextView mOrderId;
    @BindView(R.id.mDeviceId)
    TextView mDeviceId;
    @BindView(R.id.mCreateTime)
    TextView mCreateTime;
    @BindView(R.id.mStatus)
    TextView mStatus;

    /**
     * Intent extra "itemid". It is only used as the oid argument of the change request, never for
     * loading details.
     */
    private String itemid;
    /**
     * Intent extra "orderid". It is used to load the details and is also sent as the orderid
     * argument of the change request.
     */
    private String oderid;
    private Car_And_Oder_InfoMPL carAndOderInfoMPL;

    @Override
    protected void initView() {
        setContentView(R.layout.change_car_activity_layout);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        oderid = getIntent().getStringExtra("orderid");
        itemid = getIntent().getStringExtra("itemid");
        carAndOderInfoMPL = new Car_And_Oder_InfoMPL();
        mTitle.setText("换车");
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();//返回
            }
        });
        Log.e("Change_Car_Activity", "oderid" + oderid);
        // The details request starts right away, and the views keep their layout text until the
        // "carinfo" reply arrives.
        carAndOderInfoMPL.get_car_oder_by_oid_info(this, oderid, this);
    }

    @Override
    public void run(OderEnity oderEntity, String tag) {
        Log.e("tag", "tag  ==>>>" + tag);
        // Only "carinfo" and "changecar" are acted on. Any other tag is just logged.
        if (tag.equals("carinfo")) {
            mOrderId.setText(oderEntity.getBody().getOrderId());
            mDeviceId.setText(oderEntity.getBody().getDeviceId());
            mCreateTime.setText(oderEntity.getBody().getCreateTime());
            mName.setText(oderEntity.getBody().getName());
            mPhone.setText(oderEntity.getBody().getPhone());
            mDeposit.setText(oderEntity.getBody().getDeposit());
            mStartPrice.setText(oderEntity.getBody().getStartPrice());
            mStepPrice.setText(oderEntity.getBody().getStepPrice());
            mTopPrice.setText(oderEntity.getBody().getTopPrice());
            mPayTime.setText(oderEntity.getBody().getPayTime());
            mUsedTime.setText(oderEntity.getBody().getUsedTime());
            mUsedTotalMoney.setText(oderEntity.getBody().getCost());
            // Status codes "1" to "5" map to labels. Any other value leaves mStatus as it was, so
            // after a reload that returns "6" the label from the previous load stays on screen.
            switch (oderEntity.getBody().getStatus()) {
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
        } else if (tag.equals("changecar")) {
            // The details are reloaded first so the new device shows behind the dialog. The reload
            // and the dialog are started together, without waiting for each other.
            carAndOderInfoMPL.get_car_oder_by_oid_info(this, oderid, this);
            new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText("操作成功")
                    .setContentText("是否返回上一级页面")
                    .setConfirmText("确认")
                    .setCancelText("取消")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            // Confirm closes the whole activity, while cancel below only closes
                            // the dialog and keeps the refreshed details.
                            finish();
                            sDialog.dismiss();
                        }
                    })
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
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
        // Views are bound only after super.onCreate returns, and the @BindView fields are null
        // until this line.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.send)
    public void onViewClicked() {
        String deviceid = mEditDeviceID.getText().toString();
        String mark = mEditMark.getText().toString();
        // The device id is checked before the note, so with both fields empty only the device id
        // prompt appears. Text is not trimmed, so a single space passes.
        if (deviceid.equals("")) {
            Toast.makeText(this, "请输入设备编号", Toast.LENGTH_SHORT).show();
        } else if (mark.equals("")) {
            Toast.makeText(this, "请输入更改内容", Toast.LENGTH_SHORT).show();
        } else {
            // itemid fills the oid parameter and oderid fills the orderid parameter, and a reply
            // with code "200" returns here with tag "changecar".
            carAndOderInfoMPL.change_car_by_deviceid_and_orderid(this, itemid, deviceid, mark, oderid, this);
        }
    }
}
