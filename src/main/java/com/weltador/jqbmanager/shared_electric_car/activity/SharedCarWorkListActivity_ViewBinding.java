/*
 * Binds the work-list screen's toolbar widgets and its RecyclerView to the fields of a
 * SharedCarWorkListActivity, and clears them in unbind. The one-argument constructor roots the
 * lookups at the window's decor view. Each lookup throws if the view is missing or has another
 * class. unbind may be called only once, because it clears the stored target before nulling the
 * fields.
 */
package com.weltador.jqbmanager.shared_electric_car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;

public class SharedCarWorkListActivity_ViewBinding implements Unbinder {
  private SharedCarWorkListActivity target;

  @UiThread
  public SharedCarWorkListActivity_ViewBinding(SharedCarWorkListActivity target) {
    // The decor view covers the whole window, so every view in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharedCarWorkListActivity_ViewBinding(SharedCarWorkListActivity target, View source) {
    this.target = target;

    target.toolbarNum = Utils.findRequiredViewAsType(source, R.id.toolbar_num, "field 'toolbarNum'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", Button.class);
    target.mRiteTitleMenu = Utils.findRequiredViewAsType(source, R.id.mRite_Title_Menu, "field 'mRiteTitleMenu'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // mRecycle must be bound before initData configures its layout manager and adapter.
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.mRecycle, "field 'mRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharedCarWorkListActivity target = this.target;
    // A second call finds the target already cleared and fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarNum = null;
    target.mTitle = null;
    target.rightTitle = null;
    target.mRiteTitleMenu = null;
    target.toolbar = null;
    target.mRecycle = null;
  }
}
