/*
 * Points the activity's four view fields at views found by id, inside either the window's decor
 * view or a given root view. unbind clears those fields again. findRequiredViewAsType fails when
 * an id is absent or the view has the wrong type, so every id must exist in the layout. unbind may
 * be called once per binding.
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

public class Car_Problem_And_Guestlist_Activity_ViewBinding implements Unbinder {
  private Car_Problem_And_Guestlist_Activity target;

  @UiThread
  public Car_Problem_And_Guestlist_Activity_ViewBinding(Car_Problem_And_Guestlist_Activity target) {
    // Searches the whole window, so setContentView must already have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Car_Problem_And_Guestlist_Activity_ViewBinding(Car_Problem_And_Guestlist_Activity target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mCarMapList = Utils.findRequiredViewAsType(source, R.id.mCarMapList, "field 'mCarMapList'", FrameLayout.class);
    target.mFramContentStatusCar = Utils.findRequiredViewAsType(source, R.id.mFram_content_status_car, "field 'mFramContentStatusCar'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Car_Problem_And_Guestlist_Activity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be freed while the activity object itself stays
    // alive.
    target.mTitle = null;
    target.toolbar = null;
    target.mCarMapList = null;
    target.mFramContentStatusCar = null;
  }
}
