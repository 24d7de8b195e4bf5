/*
 * Shows the rental change screen. initData copies itemId, itemName, tag and type from the
 * launching Intent, logs the type and sets a back icon that finishes the activity. It then titles
 * the toolbar with a fixed label and puts a StatusUpdateFragment into the bar container
 * synchronously. SharedCar_Status_MannagerActivity starts this screen with tag "1" and the same
 * item extras.
 */
package com.weltador.jqbmanager.shared_electric_car.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.base.BaseActivity;
import com.weltador.jqbmanager.shared_electric_car.fragment.StatusUpdateFragment;

/**
 * 共享电动车租赁状态更改界面
 * */
public class SharedCar_Rent_Status_Update_Activity extends BaseActivity {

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
    @BindView(R.id.mFram_update_bar)
    FrameLayout mFramUpdateBar;
    @BindView(R.id.mFram_update_content)
    FrameLayout mFramUpdateContent;
    private Intent mIntent;
    private String itemId;
    private String itemName;
    private String tag;
    private String type;

    @Override
    protected void initView() {
        setContentView(R.layout.rent_update_activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mIntent = getIntent();
        itemId = mIntent.getStringExtra("itemId");
        itemName = mIntent.getStringExtra("itemName");
        tag=mIntent.getStringExtra("tag");
        type=mIntent.getStringExtra("type");
        // Log.e writes at error level under the tag "classtype ". A missing extra is printed as
        // "null" by the string concatenation.
        Log.e("classtype ","classtype  =="+type);
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The title is a fixed label here, while the order list and status manager screens show
        // itemName instead.
        mTitle.setText("租赁更改");
        FragmentTransaction fragmentTransaction=getSupportFragmentManager().beginTransaction();
        StatusUpdateFragment mStatusUpdateFragment=new StatusUpdateFragment();
        fragmentTransaction.replace(R.id.mFram_update_bar,mStatusUpdateFragment);
        // replace first removes any fragment already in mFram_update_bar. commitNow attaches the
        // new one before initData returns.
        fragmentTransaction.commitNow();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
