/*
 * Shows the fault change screen for one item by placing a FailUpdateFragment in the bar container.
 * initData reads the itemId, itemName and tag extras, sets the back button and title, and commits
 * the fragment synchronously. The content container gets no fragment here and shows whatever its
 * layout defines. onCreate binds the views through ButterKnife after super.onCreate returns.
 */
package com.weltador.jqbmanager.shared_electric_car.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.base.BaseActivity;
import com.weltador.jqbmanager.shared_electric_car.fragment.FailUpdateFragment;

public class SharedCar_Faul_Status_Update_Activity extends BaseActivity {

  @BindView(R.id.mRite_Title_Menu)
  TextView mRiteTitleMenu;
  @BindView(R.id.right_title)
  Button rightTitle;
  @BindView(R.id.mTitle)
  TextView mTitle;
  @BindView(R.id.toolbar_num)
  TextView toolbarNum;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.mFram_fauil_update_bar)
  FrameLayout mFramFauilUpdateBar;
  @BindView(R.id.mFram_fauil_update_content)
  FrameLayout mFramFauilUpdateContent;
  private Intent mIntent;

  private String itemId;
  private String itemName;
  private String tag;

  @Override
  protected void initView() {
    setContentView(R.layout.sharedcar_faul_status_upfate_activity);
  }

  @Override
  protected void initData(Bundle savedInstanceState) {

    mIntent = getIntent();
    itemId = mIntent.getStringExtra("itemId");
    itemName = mIntent.getStringExtra("itemName");
    // getStringExtra returns null if the caller did not set this key.
    tag = mIntent.getStringExtra("tag");

    toolbar.setNavigationIcon(R.mipmap.back_left);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    mTitle.setText("故障更改");
    FragmentManager mManager = getSupportFragmentManager();
    FragmentTransaction transaction = mManager.beginTransaction();
    // replace removes any fragment already in the bar container before adding the new one.
    transaction.replace(R.id.mFram_fauil_update_bar, new FailUpdateFragment());

    // commitNow attaches the fragment before initData returns, instead of queueing the transaction
    // for later.
    transaction.commitNow();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The views are bound after super.onCreate, once the base class has set the content view.
    ButterKnife.bind(this);
  }

}
