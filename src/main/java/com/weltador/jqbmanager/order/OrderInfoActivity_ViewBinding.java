/*
 * Connects OrderInfoActivity's annotated fields to views of its layout and sends taps on the
 * finish button to onViewClicked; unbind reverses this. The constructor looks each view up by id
 * under one root view and assigns it straight into the activity's fields. It keeps the activity
 * and the button view so unbind can null the fields, detach the listener and refuse a second call.
 */
package com.weltador.jqbmanager.order;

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

public class OrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are set; it is null once unbind has run, which is how a second unbind is
   * detected.
   */
  private OrderInfoActivity target;

  /**
   * The finish button is also held here so unbind can detach its listener after the activity's
   * fields have been nulled.
   */
  private View mFinishView;

  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text is used only in the exception message raised when the view is missing or is
    // not a TextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mOrderId = Utils.findRequiredViewAsType(source, R.id.mOrderId, "field 'mOrderId'", TextView.class);
    target.mDeviceId = Utils.findRequiredViewAsType(source, R.id.mDeviceId, "field 'mDeviceId'", TextView.class);
    target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.mCreateTime, "field 'mCreateTime'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.mPhone, "field 'mPhone'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.mStatus, "field 'mStatus'", TextView.class);
    target.mDeposit = Utils.findRequiredViewAsType(source, R.id.mDeposit, "field 'mDeposit'", TextView.class);
    target.mStartPrice = Utils.findRequiredViewAsType(source, R.id.mStartPrice, "field 'mStartPrice'", TextView.class);
    target.mStepPrice = Utils.findRequiredViewAsType(source, R.id.mStepPrice, "field 'mStepPrice'", TextView.class);
    target.mTopPrice = Utils.findRequiredViewAsType(source, R.id.mTopPrice, "field 'mTopPrice'", TextView.class);
    target.mPayTime = Utils.findRequiredViewAsType(source, R.id.mPayTime, "field 'mPayTime'", TextView.class);
    target.mUsedTime = Utils.findRequiredViewAsType(source, R.id.mUsedTime, "field 'mUsedTime'", TextView.class);
    target.mUsedTotalMoney = Utils.findRequiredViewAsType(source, R.id.mUsedTotalMoney, "field 'mUsedTotalMoney'", TextView.class);
    // Looked up as a plain View first so that the same reference is cast into mFinish and also
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.mFinish, "field 'mFinish' and method 'onViewClicked'");
    target.mFinish = Utils.castView(view, R.id.mFinish, "field 'mFinish'", Button.class);
    mFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoActivity target = this.target;
    // A second call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call sees null and throws.
    this.target = null;

    target.mTitle = null;
    target.toolbar = null;
    target.mOrderId = null;
    target.mDeviceId = null;
    target.mCreateTime = null;
    target.mName = null;
    target.mPhone = null;
    target.mStatus = null;
    target.mDeposit = null;
    target.mStartPrice = null;
    target.mStepPrice = null;
    target.mTopPrice = null;
    target.mPayTime = null;
    target.mUsedTime = null;
    target.mUsedTotalMoney = null;
    target.mFinish = null;

    // Clearing the listener drops the button's reference to the anonymous listener, which holds
    // the activity.
    mFinishView.setOnClickListener(null);
    mFinishView = null;
  }
}
