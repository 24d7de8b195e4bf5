/*
 * Connects SharedCar_Rent_Status_Update_Activity to its layout. The constructor resolves seven
 * views by id from a source view into the activity's fields. unbind sets the same seven fields
 * back to null. The single-argument constructor takes the window's decor view as the source. No
 * click listeners are set, so unbind has nothing else to release.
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

public class SharedCar_Rent_Status_Update_Activity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; a second call checks this and throws.
   */
  private SharedCar_Rent_Status_Update_Activity target;

  @UiThread
  public SharedCar_Rent_Status_Update_Activity_ViewBinding(SharedCar_Rent_Status_Update_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharedCar_Rent_Status_Update_Activity_ViewBinding(SharedCar_Rent_Status_Update_Activity target,
      View source) {
    this.target = target;

    // Each call throws IllegalStateException with the quoted field name if the id is not found
    // under source or the view is of another type.
    target.toolbarNum = Utils.findRequiredViewAsType(source, R.id.toolbar_num, "field 'toolbarNum'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", Button.class);
    target.mRiteTitleMenu = Utils.findRequiredViewAsType(source, R.id.mRite_Title_Menu, "field 'mRiteTitleMenu'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mFramUpdateBar = Utils.findRequiredViewAsType(source, R.id.mFram_update_bar, "field 'mFramUpdateBar'", FrameLayout.class);
    target.mFramUpdateContent = Utils.findRequiredViewAsType(source, R.id.mFram_update_content, "field 'mFramUpdateContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharedCar_Rent_Status_Update_Activity target = this.target;
    // Because target is read and then nulled, only the first unbind clears the fields; any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarNum = null;
    target.mTitle = null;
    target.rightTitle = null;
    target.mRiteTitleMenu = null;
    target.toolbar = null;
    target.mFramUpdateBar = null;
    target.mFramUpdateContent = null;
  }
}
