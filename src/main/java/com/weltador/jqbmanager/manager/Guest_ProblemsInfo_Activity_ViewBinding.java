/*
 * Binds the nine view fields of Guest_ProblemsInfo_Activity by id and clears them again in unbind.
 * The one-argument constructor searches the activity's decor view. The two-argument constructor
 * searches any given root. No click listeners are set, so unbind only nulls fields.
 */
package com.weltador.jqbmanager.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;

public class Guest_ProblemsInfo_Activity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private Guest_ProblemsInfo_Activity target;

  @UiThread
  public Guest_ProblemsInfo_Activity_ViewBinding(Guest_ProblemsInfo_Activity target) {
    // Using the decor view lets the lookups reach every view set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Guest_ProblemsInfo_Activity_ViewBinding(Guest_ProblemsInfo_Activity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // given class. The message names the field, so a missing view fails at bind time rather than
    // on first use.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.addContent = Utils.findRequiredViewAsType(source, R.id.add_content, "field 'addContent'", TextView.class);
    target.mImgUpdate = Utils.findRequiredViewAsType(source, R.id.mImg_update, "field 'mImgUpdate'", ImageView.class);
    target.mpark = Utils.findRequiredViewAsType(source, R.id.mpark, "field 'mpark'", TextView.class);
    target.mitemId = Utils.findRequiredViewAsType(source, R.id.mitemId, "field 'mitemId'", TextView.class);
    target.mdeviceId = Utils.findRequiredViewAsType(source, R.id.mdeviceId, "field 'mdeviceId'", TextView.class);
    target.mcreattime = Utils.findRequiredViewAsType(source, R.id.mcreattime, "field 'mcreattime'", TextView.class);
    target.mtype = Utils.findRequiredViewAsType(source, R.id.mtype, "field 'mtype'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Guest_ProblemsInfo_Activity target = this.target;
    // A second call throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's references are cleared; the views themselves are left unchanged.
    target.mTitle = null;
    target.toolbar = null;
    target.addContent = null;
    target.mImgUpdate = null;
    target.mpark = null;
    target.mitemId = null;
    target.mdeviceId = null;
    target.mcreattime = null;
    target.mtype = null;
  }
}
