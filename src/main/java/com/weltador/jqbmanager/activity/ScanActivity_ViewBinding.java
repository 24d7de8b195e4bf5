/*
 * ButterKnife binding for ScanActivity. The constructor looks up each required view by id in the
 * given root and assigns it to the activity's package-private fields. It also sends clicks on
 * mPark, mAear and mScan to onViewClicked through debouncing listeners. unbind reverses this once,
 * nulling the fields and detaching the listeners.
 */
package com.weltador.jqbmanager.activity;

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

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners after the activity fields have
   * been nulled.
   */
  private View view7f0800f0;

  private View view7f0800fe;

  private View view7f080167;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    // With no root given, the search covers the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is missing or the view has the wrong
    // type, so layout and fields must stay in step.
    target.toolbarNum = Utils.findRequiredViewAsType(source, R.id.toolbar_num, "field 'toolbarNum'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", Button.class);
    target.mRiteTitleMenu = Utils.findRequiredViewAsType(source, R.id.mRite_Title_Menu, "field 'mRiteTitleMenu'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.mPark, "field 'mPark' and method 'onViewClicked'");
    target.mPark = Utils.castView(view, R.id.mPark, "field 'mPark'", TextView.class);
    view7f080167 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // released, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAear, "field 'mAear' and method 'onViewClicked'");
    target.mAear = Utils.castView(view, R.id.mAear, "field 'mAear'", TextView.class);
    view7f0800f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mScan, "field 'mScan' and method 'onViewClicked'");
    target.mScan = Utils.castView(view, R.id.mScan, "field 'mScan'", Button.class);
    view7f0800fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNoticeScan = Utils.findRequiredViewAsType(source, R.id.mNotice_Scan, "field 'mNoticeScan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanActivity target = this.target;
    // A second call to unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarNum = null;
    target.mTitle = null;
    target.rightTitle = null;
    target.mRiteTitleMenu = null;
    target.toolbar = null;
    target.mPark = null;
    target.mAear = null;
    target.mScan = null;
    target.mNoticeScan = null;

    // Listeners are detached so the views no longer hold a reference back to the activity.
    view7f080167.setOnClickListener(null);
    view7f080167 = null;
    view7f0800f0.setOnClickListener(null);
    view7f0800f0 = null;
    view7f0800fe.setOnClickListener(null);
    view7f0800fe = null;
  }
}
