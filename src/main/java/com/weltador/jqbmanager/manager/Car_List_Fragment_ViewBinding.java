/*
 * Connects Car_List_Fragment's annotated view fields to views inside a given root and sends taps
 * on the status label and the search button to onViewClicked. The constructor sets the fields and
 * listeners; unbind clears both and may run only once per binding.
 */
package com.weltador.jqbmanager.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;

/**
 * 设备列表
 */
public class Car_List_Fragment_ViewBinding implements Unbinder {
  private Car_List_Fragment target;

  /**
   * Kept so unbind can remove the listener set on this view.
   */
  private View mEditDeviceIDView;
  private View mSearchView;

  @UiThread
  public Car_List_Fragment_ViewBinding(final Car_List_Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so a missing view fails at bind time
    // rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.mEditDeviceID, "field 'mEditDeviceID' and method 'onViewClicked'");
    target.mEditDeviceID = Utils.castView(view, R.id.mEditDeviceID, "field 'mEditDeviceID'", TextView.class);
    mEditDeviceIDView = view;
    // DebouncingOnClickListener filters repeated rapid clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDeviceId = Utils.findRequiredViewAsType(source, R.id.mDeviceId, "field 'mDeviceId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mSearch, "field 'mSearch' and method 'onViewClicked'");
    target.mSearch = Utils.castView(view, R.id.mSearch, "field 'mSearch'", TextView.class);
    mSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCarList = Utils.findRequiredViewAsType(source, R.id.mCarList, "field 'mCarList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Car_List_Fragment target = this.target;
    // A second unbind finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditDeviceID = null;
    target.mDeviceId = null;
    target.mSearch = null;
    target.mCarList = null;

    // Removing the listeners keeps taps from reaching a fragment whose view fields are already
    // null.
    mEditDeviceIDView.setOnClickListener(null);
    mEditDeviceIDView = null;
    mSearchView.setOnClickListener(null);
    mSearchView = null;
  }
}
