/*
 * Screen that only sets the report layout as its content; initData does nothing, so nothing is
 * loaded when it opens.
 */
package com.weltador.jqbmanager.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.base.BaseActivity;

public class TestAcity extends BaseActivity {

    @BindView(R.id. mAear)
    TextView  mAear;
    @BindView(R.id. mPark)
    TextView  mPark;
    @BindView(R.id.mRite_Title_Menu)
    TextView mRiteTitleMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Handler mHandler = new Handler();
    /**
     * Four fixed item labels kept as a plain string array.
     */
    String names[] ={"项目1","项目2","项目3","项目4"};
    @BindView(R.id.toolbar_num)
    TextView toolbarNum;
    @BindView(R.id.right_title)
    Button rightTitle;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @Override
    protected void initView() {
        setContentView(R.layout.layout_report);

    }
    /**
     * Left empty on purpose: this screen loads no data.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
    }
}
