/*
 * Fills Car_Map_And_List_Activity's title, toolbar and two container fields from a root view and
 * clears them again on unbind. The one-argument constructor uses the activity's decor view as that
 * root, so the content view must already be set.
 */
package com.weltador.jqbmanager.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;

/**
 * 车的列表＋地图
 */
public class Car_Map_And_List_Activity_ViewBinding implements Unbinder {
  private Car_Map_And_List_Activity target;

  @UiThread
  public Car_Map_And_List_Activity_ViewBinding(Car_Map_And_List_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Car_Map_And_List_Activity_ViewBinding(Car_Map_And_List_Activity target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id, so a layout without one of these views fails
    // at bind time.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mCarMapList = Utils.findRequiredViewAsType(source, R.id.mCarMapList, "field 'mCarMapList'", FrameLayout.class);
    target.mFramContentStatusCar = Utils.findRequiredViewAsType(source, R.id.mFram_content_status_car, "field 'mFramContentStatusCar'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Car_Map_And_List_Activity target = this.target;
    // A second unbind throws; the fields are nulled only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.toolbar = null;
    target.mCarMapList = null;
    target.mFramContentStatusCar = null;
  }
}
