/*
 * Connects CheckListForWorkActivity's fields to views found by id under a root view and sends
 * clicks on the filter menu to onViewClicked. All lookups happen once, in the constructor; unbind
 * sets the six fields to null, removes the click listener, and may run only once.
 */
package com.weltador.jqbmanager.shared_electric_car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bin.david.form.core.SmartTable;
import com.weltador.jqbmanager.R;

public class CheckListForWorkActivity_ViewBinding implements Unbinder {
  private CheckListForWorkActivity target;

  private View mRiteTitleMenuView;

  @UiThread
  public CheckListForWorkActivity_ViewBinding(CheckListForWorkActivity target) {
    // The one-argument form uses the window's decor view as root, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckListForWorkActivity_ViewBinding(final CheckListForWorkActivity target, View source) {
    this.target = target;

    target.toolbarNum = Utils.findRequiredViewAsType(source, R.id.toolbar_num, "field 'toolbarNum'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", Button.class);
    View view;
    // The view is kept in mRiteTitleMenuView so unbind can detach its listener;
    // DebouncingOnClickListener ignores a click that follows another one too quickly.
    view = Utils.findRequiredView(source, R.id.mRite_Title_Menu, "field 'mRiteTitleMenu' and method 'onViewClicked'");
    target.mRiteTitleMenu = Utils.castView(view, R.id.mRite_Title_Menu, "field 'mRiteTitleMenu'", TextView.class);
    mRiteTitleMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mCheckList = Utils.findRequiredViewAsType(source, R.id.mCheckList, "field 'mCheckList'", SmartTable.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckListForWorkActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarNum = null;
    target.mTitle = null;
    target.rightTitle = null;
    target.mRiteTitleMenu = null;
    target.toolbar = null;
    target.mCheckList = null;

    // The listener is removed through the stored view, since the target's field was just set to
    // null.
    mRiteTitleMenuView.setOnClickListener(null);
    mRiteTitleMenuView = null;
  }
}
