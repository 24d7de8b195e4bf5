/*
 * Connects the three annotated view fields of Report_Conform_List_Activity to views found by id,
 * and clears them on unbind. Every lookup is required, so a missing id or a wrong view type fails
 * at bind time rather than leaving a null field.
 */
package com.weltador.jqbmanager.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;

public class Report_Conform_List_Activity_ViewBinding implements Unbinder {
  private Report_Conform_List_Activity target;

  @UiThread
  public Report_Conform_List_Activity_ViewBinding(Report_Conform_List_Activity target) {
    // Uses the window's decor view as the search root, so any id in the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Report_Conform_List_Activity_ViewBinding(Report_Conform_List_Activity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.mList, "field 'mList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Report_Conform_List_Activity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.toolbar = null;
    target.mList = null;
  }
}
