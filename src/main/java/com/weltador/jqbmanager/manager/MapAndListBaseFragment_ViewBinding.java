/*
 * Binds MapAndListBaseFragment to its layout. The constructor finds car_list and car_map, casts
 * them into the fragment's NavButtonShared fields, and routes their clicks through debouncing
 * listeners to onViewClicked. unbind undoes all of this and may be called only once.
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

public class MapAndListBaseFragment_ViewBinding implements Unbinder {
  private MapAndListBaseFragment target;

  private View viewCarList;

  private View viewCarMap;

  @UiThread
  public MapAndListBaseFragment_ViewBinding(final MapAndListBaseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.car_list, "field 'carList' and method 'onViewClicked'");
    target.carList = Utils.castView(view, R.id.car_list, "field 'carList'", NavButtonShared.class);
    viewCarList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_map, "field 'carMap' and method 'onViewClicked'");
    target.carMap = Utils.castView(view, R.id.car_map, "field 'carMap'", NavButtonShared.class);
    viewCarMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapAndListBaseFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carList = null;
    target.carMap = null;

    // Removing the listeners stops the views from keeping a reference to the fragment through the
    // click callbacks.
    viewCarList.setOnClickListener(null);
    viewCarList = null;
    viewCarMap.setOnClickListener(null);
    viewCarMap = null;
  }
}
