/*
 * Connects the status-manager activity's fields to views found by id in a source view, and sends
 * clicks on three buttons to one click handler. The constructor looks up each view and stores it
 * on the activity. For the three buttons it also keeps the view here, so unbind can later remove
 * its listener. unbind may run only once: it nulls the activity's view fields and detaches the
 * three click listeners.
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

import com.weltador.jqbmanager.R;

public class SharedCar_Status_MannagerActivity_ViewBinding implements Unbinder {
  private SharedCar_Status_MannagerActivity target;

  /**
   * Held here so unbind can clear this button's click listener after the activity's own field has
   * been set to null.
   */
  private View mCarStatusView;

  private View mRentUpdateView;

  private View mFaultUpdateView;

  @UiThread
  public SharedCar_Status_MannagerActivity_ViewBinding(SharedCar_Status_MannagerActivity target) {
    // With no source given, lookups run against the activity window's decor view, so every id must
    // exist somewhere in that window's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharedCar_Status_MannagerActivity_ViewBinding(final SharedCar_Status_MannagerActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has another type, so a layout change fails at bind time rather than as a later null.
    target.toolbarNum = Utils.findRequiredViewAsType(source, R.id.toolbar_num, "field 'toolbarNum'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", Button.class);
    target.mRiteTitleMenu = Utils.findRequiredViewAsType(source, R.id.mRite_Title_Menu, "field 'mRiteTitleMenu'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.mCar_Status, "field 'mCarStatus' and method 'onViewClicked'");
    target.mCarStatus = Utils.castView(view, R.id.mCar_Status, "field 'mCarStatus'", Button.class);
    mCarStatusView = view;
    // All three buttons share onViewClicked(View), which receives the clicked view and must tell
    // the buttons apart by it; the debouncing wrapper drops a click that arrives while a previous
    // one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRent_Update, "field 'mRentUpdate' and method 'onViewClicked'");
    target.mRentUpdate = Utils.castView(view, R.id.mRent_Update, "field 'mRentUpdate'", Button.class);
    mRentUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFault_update, "field 'mFaultUpdate' and method 'onViewClicked'");
    target.mFaultUpdate = Utils.castView(view, R.id.mFault_update, "field 'mFaultUpdate'", Button.class);
    mFaultUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SharedCar_Status_MannagerActivity target = this.target;
    // A second unbind finds target already null and throws, so double unbinding is reported
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarNum = null;
    target.mTitle = null;
    target.rightTitle = null;
    target.mRiteTitleMenu = null;
    target.toolbar = null;
    target.mCarStatus = null;
    target.mRentUpdate = null;
    target.mFaultUpdate = null;

    // Listeners are detached through the views held here because the activity's button fields were
    // nulled just above.
    mCarStatusView.setOnClickListener(null);
    mCarStatusView = null;
    mRentUpdateView.setOnClickListener(null);
    mRentUpdateView = null;
    mFaultUpdateView.setOnClickListener(null);
    mFaultUpdateView = null;
  }
}
