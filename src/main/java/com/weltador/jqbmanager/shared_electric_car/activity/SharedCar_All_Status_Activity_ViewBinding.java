/*
 * Binds the device status screen's toolbar widgets and two FrameLayout containers to the fields of
 * a SharedCar_All_Status_Activity, and clears them in unbind. The one-argument constructor roots
 * the lookups at the window's decor view. The two-argument constructor finds each view by id and
 * checks its class, throwing if a view is missing. unbind clears the stored target first, so a
 * second call throws IllegalStateException instead of nulling the fields again.
 */
package com.weltador.jqbmanager.shared_electric_car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;

public class SharedCar_All_Status_Activity_ViewBinding implements Unbinder {
  private SharedCar_All_Status_Activity target;

  @UiThread
  public SharedCar_All_Status_Activity_ViewBinding(SharedCar_All_Status_Activity target) {
    // The decor view lets every view in the activity's layout be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharedCar_All_Status_Activity_ViewBinding(SharedCar_All_Status_Activity target,
                                                   View source) {
    this.target = target;

    target.toolbarNum = Utils.findRequiredViewAsType(source, R.id.toolbar_num, "field 'toolbarNum'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", Button.class);
    target.mRiteTitleMenu = Utils.findRequiredViewAsType(source, R.id.mRite_Title_Menu, "field 'mRiteTitleMenu'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The activity hides this container for type "2", so it must be bound before initData runs.
    target.mFramActionStatusCarbar = Utils.findRequiredViewAsType(source, R.id.mFram_action_status_carbar, "field 'mFramActionStatusCarbar'", FrameLayout.class);
    target.mFramContentStatusCar = Utils.findRequiredViewAsType(source, R.id.mFram_content_status_car, "field 'mFramContentStatusCar'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharedCar_All_Status_Activity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarNum = null;
    target.mTitle = null;
    target.rightTitle = null;
    target.mRiteTitleMenu = null;
    target.toolbar = null;
    // After unbind, any use of these containers throws a NullPointerException.
    target.mFramActionStatusCarbar = null;
    target.mFramContentStatusCar = null;
  }
}
