/*
 * Finds each required view by id under the source view, stores it in a RentActivity field, and
 * wires the two clickable text views to target.onViewClicked through debouncing listeners; unbind
 * undoes all of it. A missing id or a wrong view type makes the constructor throw, so the layout
 * must contain every listed view. unbind can run once per binding.
 */
package com.weltador.jqbmanager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.weltador.jqbmanager.R;

/**
 * ButterKnife binding for RentActivity. The bound fields stay null until ButterKnife.bind(this)
 * runs in onCreate.
 */
public class RentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private RentActivity target;

  /**
   * Keeps the mPark view so unbind can detach its listener after the target's fields are nulled.
   */
  private View view7f080167;

  /**
   * Keeps the mAear view for the same reason.
   */
  private View view7f0800f0;

  @UiThread
  public RentActivity_ViewBinding(RentActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window and
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentActivity_ViewBinding(final RentActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarNum = Utils.findRequiredViewAsType(source, R.id.toolbar_num, "field 'toolbarNum'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mPullRefreshRent = Utils.findRequiredViewAsType(source, R.id.mPullRefresh_Rent, "field 'mPullRefreshRent'", PullRefreshLayout.class);
    // findRequiredView is followed by castView, not findRequiredViewAsType, because the untyped
    // view is also needed to attach the listener.
    view = Utils.findRequiredView(source, R.id.mPark, "field 'mPark' and method 'onViewClicked'");
    target.mPark = Utils.castView(view, R.id.mPark, "field 'mPark'", TextView.class);
    view7f080167 = view;
    // mPark and mAear both call the same onViewClicked, so it must tell them apart by p0's id. The
    // debouncing listener stops rapid repeat clicks from all being delivered.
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
    target.mRecyclerViewRent = Utils.findRequiredViewAsType(source, R.id.mRecyclerView_Rent, "field 'mRecyclerViewRent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentActivity target = this.target;
    // A second unbind throws here before it touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarNum = null;
    target.rightTitle = null;
    target.mTitle = null;
    target.mPullRefreshRent = null;
    target.mPark = null;
    target.mAear = null;
    target.mRecyclerViewRent = null;

    // Listeners are removed through the saved views, since target.mPark and target.mAear were
    // already nulled above.
    view7f080167.setOnClickListener(null);
    view7f080167 = null;
    view7f0800f0.setOnClickListener(null);
    view7f0800f0 = null;
  }
}
