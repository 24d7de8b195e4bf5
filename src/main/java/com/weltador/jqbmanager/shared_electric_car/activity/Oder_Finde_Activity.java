/*
 * Search screen activity with a toolbar, a text input and a search button. ButterKnife fills in
 * its annotated view fields, and a click on the button goes to a no-argument handler.
 */
package com.weltador.jqbmanager.shared_electric_car.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.base.BaseActivity;

public class Oder_Finde_Activity extends BaseActivity{

    @BindView(R.id.toolbar_num)
    TextView toolbarNum;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mSearch)
    EditText mSearch;
    @BindView(R.id.mBtn_Search)
    Button mBtnSearch;
    @BindView(R.id.right_title)
    Button rightTitle;
    @BindView(R.id.mRite_Title_Menu)
    TextView mRiteTitleMenu;

    @Override
    protected void initView() {
        this.setContentView(R.layout.activity_oder_find_activity);

    }

    @Override
    protected void initData(final Bundle bundle) {

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // ButterKnife.bind runs after super.onCreate because it looks up the annotated ids in the
        // window. If the layout from initView is not in place by then, the required lookups throw.
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

    }


    @OnClick(R.id.mBtn_Search)
    public void onViewClicked() {



    }
}
