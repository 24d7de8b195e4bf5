/*
 * Shows a screen whose three buttons each open a different activity, passing along the item id and
 * name this screen received. initData reads both values from the launching intent, sets the title
 * text and makes the toolbar's navigation icon close the screen. onViewClicked uses the clicked
 * view's id to choose the target class, and the buttons only reach it after ButterKnife.bind in
 * onCreate has wired them.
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

public class Device_WorkActivity extends BaseActivity {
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


    @BindView(R.id.mWork_On)
    Button mWorkOn;
    @BindView(R.id.mWork_Out)
    Button mWorkOut;
    @BindView(R.id.mWork_List)
    Button mWorkList;
    Intent mIntent;

    /**
     * Copied from the launching intent and forwarded unchanged to every target screen; either is
     * null when the launcher did not supply that extra.
     */
    String itemId;
    String itemName;

    @Override
    protected void initView() {
        setContentView(R.layout.shared_car_work_activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mIntent = getIntent();
        itemId = mIntent.getStringExtra("itemId");
        itemName = mIntent.getStringExtra("itemName");
        mTitle.setText("打卡管理");
        toolbar.setNavigationIcon(R.mipmap.back_left);
        // The navigation icon set just above acts as a back button: it finishes this activity and
        // returns to whatever started it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and connects the three buttons to
        // onViewClicked, so these fields stay null until it has run.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves all three buttons: it builds a single intent carrying both extras, then
     * sets the target class by view id; an id outside the three cases starts nothing.
     */
    @OnClick({R.id.mWork_On, R.id.mWork_Out,R.id.mWork_List})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        intent.putExtra("itemId", itemId);
        intent.putExtra("itemName", itemName);
        switch (view.getId()) {
            case R.id.mWork_On:
                // Putting the same keys again replaces the values set above with identical ones,
                // so the intent's contents do not change.
                intent.putExtra("itemId", itemId);
                intent.putExtra("itemName", itemName);
                intent.setClass(Device_WorkActivity.this,SharedCar_WorkOnActivity.class);
                startActivity(intent);
                break;
            case R.id.mWork_Out:
                intent.putExtra("itemId", itemId);
                intent.putExtra("itemName", itemName);
                intent.setClass(Device_WorkActivity.this,SharedCar_WorkOutActivity.class);
                startActivity(intent);
                break;
            case R.id.mWork_List:
                intent.putExtra("itemId", itemId);
                intent.putExtra("itemName", itemName);
                intent.setClass(Device_WorkActivity.this, CheckListForWorkActivity.class);
                startActivity(intent);
                break;
        }
    }
}
