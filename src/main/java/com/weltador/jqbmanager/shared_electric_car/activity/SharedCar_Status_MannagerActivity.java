/*
 * Shows up to three actions for one item: all status, rental change and fault change. initData
 * reads the item's id, name, online flag and type from the launching Intent, shows or hides the
 * buttons by type, and titles the toolbar with the name. A click builds an Intent with itemId,
 * itemName and type, then adds a per-button tag and the online flag. It starts the matching
 * screen, and those screens read these same extras.
 */
package com.weltador.jqbmanager.shared_electric_car.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.base.BaseActivity;

/**
 * 共享电动车状态统计和修改
 *
 * */

public class SharedCar_Status_MannagerActivity extends BaseActivity {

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
    @BindView(R.id.mCar_Status)
    Button mCarStatus;
    @BindView(R.id.mRent_Update)
    Button mRentUpdate;
    @BindView(R.id.mFault_update)
    Button mFaultUpdate;
    private String itemId;
    private String itemName;
    private String online;
    private Intent mIntent;
    private String type;

    @Override
    protected void initView() {
        setContentView(R.layout.layout_sharedcar_status_manager_activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mIntent = getIntent();
        itemId = mIntent.getStringExtra("itemId");
        itemName = mIntent.getStringExtra("itemName");
        online=mIntent.getStringExtra("online");
        type=mIntent.getStringExtra("type");
        // type 决定显示哪些操作按钮
        if (type.equals("1")){
            // Type "1" makes all three buttons visible. Type "2" hides the rent and fault buttons
            // and leaves mCarStatus as the layout set it. Any other value leaves all three as laid
            // out. type must be non-null, because equals is called on it.
            mCarStatus.setVisibility(View.VISIBLE);
            mRentUpdate.setVisibility(View.VISIBLE);
            mFaultUpdate.setVisibility(View.VISIBLE);
        }else if (type.equals("2")){
            mRentUpdate.setVisibility(View.GONE);
            mFaultUpdate.setVisibility(View.GONE);
        }
        mTitle.setText(itemName);
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.mCar_Status, R.id.mRent_Update, R.id.mFault_update})
    public void onViewClicked(View view) {
        // The extras shared by all three targets are put before the switch. A view id outside the
        // three cases starts nothing.
        Intent mIntent=new Intent();
        mIntent.putExtra("itemId",itemId);
        mIntent.putExtra("itemName",itemName);
        mIntent.putExtra("type",type);
        switch (view.getId()) {
            case R.id.mCar_Status:
                // The tag tells the target which button opened it: "0" for all status, "1" for
                // rent update, "2" for fault update. online is added inside each case, not once
                // above the switch.
                mIntent.putExtra("tag","0");
                mIntent.putExtra("online",online);
                mIntent.setClass(this,SharedCar_All_Status_Activity.class);
                startActivity(mIntent);
                break;
            case R.id.mRent_Update:
                mIntent.putExtra("tag","1");
                mIntent.putExtra("online",online);
                mIntent.setClass(this,SharedCar_Rent_Status_Update_Activity.class);
                startActivity(mIntent);
                break;

            case R.id.mFault_update://故障更改
                mIntent.putExtra("tag","2");
                mIntent.putExtra("online",online);
                mIntent.setClass(this,SharedCar_Faul_Status_Update_Activity.class);
                startActivity(mIntent);

                break;
        }
    }
}
