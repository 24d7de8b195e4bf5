/*
 * Shows the device status screen for one item and chooses its fragment from the "type" intent
 * extra. initData reads the item extras, sets up the back button and title, and then runs one
 * fragment transaction. Type "1" places NavCarStatusFragment in the bar container. Type "2" hides
 * that container and places DeviceStatusFragment_MultiCode in the content container. Views are
 * bound through ButterKnife in onCreate after super.onCreate returns, and getCodeforActivity
 * reports a fixed code of 0.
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
import com.weltador.jqbmanager.shared_electric_car.fragment.DeviceStatusFragment_MultiCode;
import com.weltador.jqbmanager.shared_electric_car.fragment.NavCarStatusFragment;

public class SharedCar_All_Status_Activity extends BaseActivity {
  /**
   * The constant returned by getCodeforActivity.
   */
  private static final int STATUS_CODE = 0;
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
  @BindView(R.id.mFram_action_status_carbar)
  FrameLayout mFramActionStatusCarbar;
  @BindView(R.id.mFram_content_status_car)
  FrameLayout mFramContentStatusCar;
  private Intent mIntent;

  private String itemId;
  private String itemName;
  private String type;
  private String online;

  @Override
  protected void initView() {
    setContentView(R.layout.layout_sharedcar_status_activity);
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    mIntent = getIntent();
    // These keys match the extras that SharedCarWorkListActivity puts on its intent.
    itemId = mIntent.getStringExtra("itemId");
    itemName = mIntent.getStringExtra("itemName");
    online = mIntent.getStringExtra("online");
    type = mIntent.getStringExtra("type");

    toolbar.setNavigationIcon(R.mipmap.back_left);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    mTitle.setText("设备状态");
    FragmentManager mManager = getSupportFragmentManager();
    FragmentTransaction transaction = mManager.beginTransaction();

    // Any type other than "1" or "2" adds no fragment, so an empty transaction is committed and
    // both containers keep their layout contents.
    if (type.equals("1")) {
      transaction.replace(R.id.mFram_action_status_carbar, new NavCarStatusFragment());
    } else if (type.equals("2")) {
      // GONE takes the bar container out of the layout entirely, so the content container can use
      // its space.
      mFramActionStatusCarbar.setVisibility(View.GONE);
      transaction.replace(R.id.mFram_content_status_car, new DeviceStatusFragment_MultiCode());
    }

    // commitNow applies the transaction synchronously, so the fragment is attached before initData
    // returns. It cannot be combined with addToBackStack.
    transaction.commitNow();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binding runs after super.onCreate, so it finds the views that the base class's setup has
    // already set as the content.
    ButterKnife.bind(this);
  }


  public int getCodeforActivity() {
    return STATUS_CODE;
  }

}
