/*
 * Shows a screen titled from the intent's item name and fills the mCarMapList container with a
 * ChangeCarBaseFragment. The toolbar's back icon finishes the activity. View fields are bound in
 * onCreate after super.onCreate, and initData depends on them being set when it touches toolbar
 * and mTitle.
 */
package com.weltador.jqbmanager.manager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.base.BaseActivity;

public class Car_Rent_Change_List_Activity extends BaseActivity {
    private Intent mIntent;
    private String itemId;
    private String itemName;
    private String tag;
    private String type;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mCarMapList)
    FrameLayout mCarMapList;
    @BindView(R.id.mFram_content_status_car)
    FrameLayout mFramContentStatusCar;
    @Override
    protected void initView() {
        setContentView(R.layout.car_change_list_activity_layout);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden on entry, even if a field in the fragment gets focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mIntent = getIntent();
        // Each extra is null when the caller omitted its key; a null itemName leaves the title
        // blank.
        itemId = mIntent.getStringExtra("itemid");
        itemName = mIntent.getStringExtra("itemname");
        type = mIntent.getStringExtra("type");
        toolbar.setNavigationIcon(R.mipmap.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitle.setText(itemName);
        FragmentManager fm=getSupportFragmentManager();
        FragmentTransaction ft=fm.beginTransaction();
        // replace clears any fragment already in the container, so repeating this leaves a single
        // instance.
        ft.replace(R.id.mCarMapList,new ChangeCarBaseFragment());
        // commitNow runs the transaction at once, so the fragment is attached by the time initData
        // returns.
        ft.commitNow();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this binding runs.
        ButterKnife.bind(this);
    }

}
