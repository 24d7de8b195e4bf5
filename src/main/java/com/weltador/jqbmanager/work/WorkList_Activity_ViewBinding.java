/*
 * Connects WorkList_Activity's five @BindView fields to views looked up by id under a root view,
 * and clears them again in unbind. Each lookup throws when the id is missing or the view has
 * another type, and the message names the field.
 */
package com.weltador.jqbmanager.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bin.david.form.core.SmartTable;
import com.weltador.jqbmanager.R;

public class WorkList_Activity_ViewBinding implements Unbinder {
  private WorkList_Activity target;

  @UiThread
  public WorkList_Activity_ViewBinding(WorkList_Activity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkList_Activity_ViewBinding(WorkList_Activity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mCheckList = Utils.findRequiredViewAsType(source, R.id.mCheckList, "field 'mCheckList'", SmartTable.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.mRiteTitleMenu = Utils.findRequiredViewAsType(source, R.id.mRite_Title_Menu, "field 'mRiteTitleMenu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkList_Activity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mCheckList = null;
    target.mTitle = null;
    target.rightTitle = null;
    target.mRiteTitleMenu = null;
  }
}
