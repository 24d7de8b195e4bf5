/*
 * Fills Car_Dispatch_Activity's four annotated views, searching the window's decor view or a given
 * root, and nulls them on unbind. Each lookup throws, naming its field, when the id is missing or
 * the view has the wrong class. Calling unbind a second time throws because target is already
 * null.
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

public class Car_Dispatch_Activity_ViewBinding implements Unbinder {
  private Car_Dispatch_Activity target;

  @UiThread
  public Car_Dispatch_Activity_ViewBinding(Car_Dispatch_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Car_Dispatch_Activity_ViewBinding(Car_Dispatch_Activity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mCarMapList = Utils.findRequiredViewAsType(source, R.id.mCarMapList, "field 'mCarMapList'", FrameLayout.class);
    // The layout id mFram_content_status_car differs in spelling from the field it fills,
    // mFramContentStatusCar.
    target.mFramContentStatusCar = Utils.findRequiredViewAsType(source, R.id.mFram_content_status_car, "field 'mFramContentStatusCar'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Car_Dispatch_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail at the check above.
    this.target = null;

    target.mTitle = null;
    target.toolbar = null;
    target.mCarMapList = null;
    target.mFramContentStatusCar = null;
  }
}
