/*
 * Connects NavCarStatusFragment to its layout: each of the four nav ids is looked up in the source
 * view, cast to NavButtonShared, stored in the fragment's field, and given a click listener that
 * calls onViewClicked. The views are kept in fields so unbind can remove those listeners later.
 * unbind reverses the binding and can succeed only once.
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

public class NavCarStatusFragment_ViewBinding implements Unbinder {
  private NavCarStatusFragment target;

  private View oreadyRentView;
  private View onRentView;
  private View outRentView;
  private View faultView;

  @UiThread
  public NavCarStatusFragment_ViewBinding(final NavCarStatusFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and castView throws when the
    // view isn't a NavButtonShared, so a layout mismatch fails here at bind time.
    view = Utils.findRequiredView(source, R.id.nav_OreadyRent, "field 'navOreadyRent' and method 'onViewClicked'");
    target.navOreadyRent = Utils.castView(view, R.id.nav_OreadyRent, "field 'navOreadyRent'", NavButtonShared.class);
    oreadyRentView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // debounced, so a fast double tap doesn't call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_OnRent, "field 'navOnRent' and method 'onViewClicked'");
    target.navOnRent = Utils.castView(view, R.id.nav_OnRent, "field 'navOnRent'", NavButtonShared.class);
    onRentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_OutRent, "field 'navOutRent' and method 'onViewClicked'");
    target.navOutRent = Utils.castView(view, R.id.nav_OutRent, "field 'navOutRent'", NavButtonShared.class);
    outRentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_Fault, "field 'navFault' and method 'onViewClicked'");
    target.navFault = Utils.castView(view, R.id.nav_Fault, "field 'navFault'", NavButtonShared.class);
    faultView = view;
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
    NavCarStatusFragment target = this.target;
    // The target is cleared first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's button fields are null, so any code still touching them must not
    // run after onDestroyView.
    target.navOreadyRent = null;
    target.navOnRent = null;
    target.navOutRent = null;
    target.navFault = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment.
    oreadyRentView.setOnClickListener(null);
    oreadyRentView = null;
    onRentView.setOnClickListener(null);
    onRentView = null;
    outRentView.setOnClickListener(null);
    outRentView = null;
    faultView.setOnClickListener(null);
    faultView = null;
  }
}
