/*
 * Connects SharedCar_Faul_Status_Update_Activity to its layout. The constructor looks up seven
 * views by resource id inside a source view and stores them in the activity's package-visible
 * fields. unbind clears those same seven fields. The one-argument constructor uses the window's
 * decor view as the source, so the content view must already be set when it runs. No click
 * listeners are attached, so unbind only has field references to drop.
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

public class SharedCar_Faul_Status_Update_Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, and that null is how a second call is detected.
   */
  private SharedCar_Faul_Status_Update_Activity target;

  @UiThread
  public SharedCar_Faul_Status_Update_Activity_ViewBinding(SharedCar_Faul_Status_Update_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharedCar_Faul_Status_Update_Activity_ViewBinding(SharedCar_Faul_Status_Update_Activity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from the source or the view has
    // a different type, with the quoted field name in the message. A layout without any one of
    // these ids therefore fails at bind time, not at first use.
    target.toolbarNum = Utils.findRequiredViewAsType(source, R.id.toolbar_num, "field 'toolbarNum'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", Button.class);
    target.mRiteTitleMenu = Utils.findRequiredViewAsType(source, R.id.mRite_Title_Menu, "field 'mRiteTitleMenu'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mFramFauilUpdateBar = Utils.findRequiredViewAsType(source, R.id.mFram_fauil_update_bar, "field 'mFramFauilUpdateBar'", FrameLayout.class);
    target.mFramFauilUpdateContent = Utils.findRequiredViewAsType(source, R.id.mFram_fauil_update_content, "field 'mFramFauilUpdateContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharedCar_Faul_Status_Update_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarNum = null;
    target.mTitle = null;
    target.rightTitle = null;
    target.mRiteTitleMenu = null;
    target.toolbar = null;
    target.mFramFauilUpdateBar = null;
    target.mFramFauilUpdateContent = null;
  }
}
