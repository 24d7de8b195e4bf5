/*
 * Connects Car_Dispatch_Fragment's annotated fields and its onViewClicked method to views under a
 * given root. mEditDeviceID and mSearch are each looked up once, cast to TextView, and given
 * debouncing listeners that forward clicks to onViewClicked. Those two views are also kept in
 * fields so that unbind can detach the listeners. unbind nulls the target's four fields, removes
 * both listeners, and throws if called twice.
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

public class Car_Dispatch_Fragment_ViewBinding implements Unbinder {
  private Car_Dispatch_Fragment target;

  /**
   * Kept only so unbind can remove the click listeners set below.
   */
  private View editDeviceIdView;
  private View searchView;

  @UiThread
  public Car_Dispatch_Fragment_ViewBinding(final Car_Dispatch_Fragment target, View source) {
    this.target = target;

    View view;
    // The plain View is kept for the listener while the field gets the cast TextView; the
    // description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.mEditDeviceID, "field 'mEditDeviceID' and method 'onViewClicked'");
    target.mEditDeviceID = Utils.castView(view, R.id.mEditDeviceID, "field 'mEditDeviceID'", TextView.class);
    editDeviceIdView = view;
    // The debouncing listener drops a click that arrives before the previous one has finished
    // dispatching, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDeviceId = Utils.findRequiredViewAsType(source, R.id.mDeviceId, "field 'mDeviceId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mSearch, "field 'mSearch' and method 'onViewClicked'");
    target.mSearch = Utils.castView(view, R.id.mSearch, "field 'mSearch'", TextView.class);
    searchView = view;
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
    Car_Dispatch_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.mEditDeviceID = null;
    target.mDeviceId = null;
    target.mSearch = null;
    target.mCarList = null;

    // Removing the listeners means these views no longer hold a reference back to the fragment
    // through the anonymous classes.
    editDeviceIdView.setOnClickListener(null);
    editDeviceIdView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
