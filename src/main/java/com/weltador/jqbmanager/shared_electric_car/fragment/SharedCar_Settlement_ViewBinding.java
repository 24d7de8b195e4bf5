/*
 * Binds SharedCar_Settlement's list, search field, search button, notice text and device id field
 * from the source view into the target's fields, and routes search button clicks to
 * target.onViewClicked(). unbind nulls those fields and removes the click listener; it may run
 * once per binding, and a second call throws.
 */
package com.weltador.jqbmanager.shared_electric_car.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;

public class SharedCar_Settlement_ViewBinding implements Unbinder {
  private SharedCar_Settlement target;

  /**
   * Kept apart from the target's field so unbind can still remove the click listener after the
   * target fields are nulled.
   */
  private View mBtnSearchView;

  @UiThread
  public SharedCar_Settlement_ViewBinding(SharedCar_Settlement target, View source) {
    this.target = target;

    // Each required lookup fails, naming the quoted field, if the id is missing from source or the
    // view has another type.
    target.mSettlementList = Utils.findRequiredViewAsType(source, R.id.mSettlementList, "field 'mSettlementList'", RecyclerView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.mSearch, "field 'mSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mBtn_Search, "field 'mBtnSearch' and method 'onViewClicked'");
    target.mBtnSearch = Utils.castView(view, R.id.mBtn_Search, "field 'mBtnSearch'", Button.class);
    mBtnSearchView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a fast double
    // tap runs one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mNotice = Utils.findRequiredViewAsType(source, R.id.mNotice, "field 'mNotice'", TextView.class);
    target.mDeviceId = Utils.findRequiredViewAsType(source, R.id.mDeviceId, "field 'mDeviceId'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharedCar_Settlement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettlementList = null;
    target.mSearch = null;
    target.mBtnSearch = null;
    target.mNotice = null;
    target.mDeviceId = null;

    mBtnSearchView.setOnClickListener(null);
    mBtnSearchView = null;
  }
}
