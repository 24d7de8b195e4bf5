/*
 * Fills the repair-list activity's three view fields from a view hierarchy and sets them back to
 * null on unbind. The one-argument constructor uses the window's decor view as that hierarchy.
 * Each lookup uses ButterKnife's required-view check, which throws if a view id is absent or has
 * the wrong type. The quoted field name appears in that error message.
 */
package com.weltador.jqbmanager.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class Device_Repair_List_Activity_ViewBinding implements Unbinder {
  private Device_Repair_List_Activity target;

  @UiThread
  public Device_Repair_List_Activity_ViewBinding(Device_Repair_List_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device_Repair_List_Activity_ViewBinding(Device_Repair_List_Activity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.mRecycle, "field 'mRecycle'", PullLoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device_Repair_List_Activity target = this.target;
    // The target is set to null before the fields are cleared, so a second unbind call throws here
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.toolbar = null;
    target.mRecycle = null;
  }
}
