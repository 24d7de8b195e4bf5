/*
 * Shows an order list screen for one item. initData reads item details from the launching Intent,
 * titles the toolbar with the item name, places a NavCarFragment in the action bar container and
 * makes the back icon close the screen. The title-menu text gets an order-search label but is
 * hidden. A click on it opens Oder_Finde_Activity. ButterKnife.bind fills the views in onCreate
 * after the base class's onCreate returns.
 */
package com.weltador.jqbmanager.shared_electric_car.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.base.BaseActivity;
import com.weltador.jqbmanager.shared_electric_car.fragment.NavCarFragment;

/**
 * 共享电动车订单列表界面
 */
public class SharedCar_OrderList_Activity extends BaseActivity {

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
    @BindView(R.id.mFram_action_car_bar)
    FrameLayout mFramActionCarBar;
    @BindView(R.id.mFram_content_car)
    FrameLayout mFramContentCar;
    private String itemId;
    private String itemName;
    private String online;
    private String type;

    @Override
    protected void initView() {
        setContentView(R.layout.layout_sharedcar_oderlist_activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // An extra the caller did not put reads as null. Of these four values, only itemName
        // reaches the screen, as the title.
        itemId = getIntent().getStringExtra("itemId");
        itemName = getIntent().getStringExtra("itemName");
        online = getIntent().getStringExtra("online");
        type = getIntent().getStringExtra("type");
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTitle.setText(itemName);
        FragmentTransaction fragmentTransaction=getSupportFragmentManager().beginTransaction();
        NavCarFragment mNavCarFragment=new NavCarFragment();
        fragmentTransaction.replace(R.id.mFram_action_car_bar,mNavCarFragment);
        // commitNow runs the replace synchronously, so the fragment is attached before initData
        // returns. replace first removes any fragment already in that container.
        fragmentTransaction.commitNow();
        mRiteTitleMenu.setText("订单搜索");
        // GONE hides the menu and also frees its space, so onViewClicked can only fire once
        // something makes the view visible again.
        mRiteTitleMenu.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.mRite_Title_Menu)
    public void onViewClicked() {
        Intent mIntent=new Intent();
        mIntent.setClass(this,Oder_Finde_Activity.class);
        startActivity(mIntent);
    }
}
