/*
 * Shows the rental status change screen. It inflates its layout, and initData puts a new
 * NavCarFragment into the action bar container. This class sets no toolbar navigation icon, title
 * or click handling. ButterKnife.bind fills the bound fields in onCreate.
 */
package com.weltador.jqbmanager.shared_electric_car.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.base.BaseActivity;
import com.weltador.jqbmanager.shared_electric_car.fragment.NavCarFragment;

/**
 * 共享电动车租赁状态更改
 * */

public class SharedCar_Rent_Status_Change_Activity extends BaseActivity {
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
    @BindView(R.id.mFram_action_change_bar)
    FrameLayout mFramActionChangeBar;
    @BindView(R.id.mFram_content_status_change)
    FrameLayout mFramContentStatusChange;

    @Override
    protected void initView() {
        setContentView(R.layout.layout_shared_car_rent_status_change_activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        FragmentTransaction fragmentTransaction=getSupportFragmentManager().beginTransaction();
        NavCarFragment mNavCarFragment=new NavCarFragment();
        fragmentTransaction.replace(R.id.mFram_action_change_bar,mNavCarFragment);
        // commitNow applies the replace synchronously. No back-stack entry is added, so Back
        // leaves the screen rather than removing the fragment.
        fragmentTransaction.commitNow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs only after the base class's onCreate has returned. The @BindView fields are
        // null until that point.
        ButterKnife.bind(this);
    }

}
