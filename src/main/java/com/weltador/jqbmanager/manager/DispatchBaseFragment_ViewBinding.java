/*
 * Binds DispatchBaseFragment's list and map button fields to views in its inflated root and sends
 * clicks on either of them to onViewClicked. unbind clears the fields and listeners again.
 */
package com.weltador.jqbmanager.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.ui.NavButtonShared;

public class DispatchBaseFragment_ViewBinding implements Unbinder {
  private DispatchBaseFragment target;

  private View carListView;
  private View carMapView;

  @UiThread
  public DispatchBaseFragment_ViewBinding(final DispatchBaseFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method if the id is missing; castView
    // throws if the view is not a NavButtonShared.
    view = Utils.findRequiredView(source, R.id.car_list, "field 'carList' and method 'onViewClicked'");
    target.carList = Utils.castView(view, R.id.car_list, "field 'carList'", NavButtonShared.class);
    carListView = view;
    // The debouncing listener ignores a click that comes before its posted re-enable runs, so
    // rapid taps do not trigger repeated tab switches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_map, "field 'carMap' and method 'onViewClicked'");
    target.carMap = Utils.castView(view, R.id.car_map, "field 'carMap'", NavButtonShared.class);
    carMapView = view;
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
    DispatchBaseFragment target = this.target;
    // Clearing target first makes any second unbind throw; detaching the listeners keeps the views
    // from calling the fragment after its view is destroyed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carList = null;
    target.carMap = null;

    carListView.setOnClickListener(null);
    carListView = null;
    carMapView.setOnClickListener(null);
    carMapView = null;
  }
}
