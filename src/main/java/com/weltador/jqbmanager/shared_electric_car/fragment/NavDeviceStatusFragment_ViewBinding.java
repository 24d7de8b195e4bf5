/*
 * Connects NavDeviceStatusFragment's single nav button to its layout and routes its debounced
 * clicks to onViewClicked. unbind nulls the field and removes the listener, and throws if called
 * again.
 */
package com.weltador.jqbmanager.shared_electric_car.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.ui.NavButtonShared;

public class NavDeviceStatusFragment_ViewBinding implements Unbinder {
  private NavDeviceStatusFragment target;

  private View multicodeView;

  @UiThread
  public NavDeviceStatusFragment_ViewBinding(final NavDeviceStatusFragment target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if nav_Multicode is absent or isn't a NavButtonShared.
    view = Utils.findRequiredView(source, R.id.nav_Multicode, "field 'navMulticode' and method 'onViewClicked'");
    target.navMulticode = Utils.castView(view, R.id.nav_Multicode, "field 'navMulticode'", NavButtonShared.class);
    multicodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NavDeviceStatusFragment target = this.target;
    // The target is cleared before the views, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navMulticode = null;

    // Removing the listener drops its reference to the fragment.
    multicodeView.setOnClickListener(null);
    multicodeView = null;
  }
}
