/*
 * Connects the annotated view fields of Settlement_Order_Info_Activity to the views in its layout,
 * and clears them again. The one-argument constructor searches the activity's whole window. The
 * two-argument constructor looks up each id under the given root, casts it to the field's type and
 * attaches a click listener on mFinish that calls onViewClicked. unbind reverses all of this, and
 * calling it a second time throws.
 */
package com.weltador.jqbmanager.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;

public class Settlement_Order_Info_Activity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings have already been cleared.
   */
  private Settlement_Order_Info_Activity target;

  /**
   * Keeps the mFinish view separately so unbind can still remove its listener after target.mFinish
   * has been set to null.
   */
  private View view2131296611;

  @UiThread
  public Settlement_Order_Info_Activity_ViewBinding(Settlement_Order_Info_Activity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Settlement_Order_Info_Activity_ViewBinding(final Settlement_Order_Info_Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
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
    // mFinish is looked up as a plain View first because it serves both a field and a click
    // method; castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.mFinish, "field 'mFinish' and method 'onViewClicked'");
    target.mFinish = Utils.castView(view, R.id.mFinish, "field 'mFinish'", Button.class);
    view2131296611 = view;
    // The debouncing listener ignores a repeated click that arrives before the previous one has
    // been handled, so a quick double tap opens only one refund dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mCompensateType = Utils.findRequiredViewAsType(source, R.id.mCompensateType, "field 'mCompensateType'", TextView.class);
    target.llMCompensateType = Utils.findRequiredViewAsType(source, R.id.ll_mCompensateType, "field 'llMCompensateType'", LinearLayout.class);
    target.mCompensation = Utils.findRequiredViewAsType(source, R.id.mCompensation, "field 'mCompensation'", TextView.class);
    target.llMCompensation = Utils.findRequiredViewAsType(source, R.id.ll_mCompensation, "field 'llMCompensation'", LinearLayout.class);
    target.mCompensateMark = Utils.findRequiredViewAsType(source, R.id.mCompensateMark, "field 'mCompensateMark'", TextView.class);
    target.llCompensateMark = Utils.findRequiredViewAsType(source, R.id.ll_CompensateMark, "field 'llCompensateMark'", LinearLayout.class);
    target.mRefund = Utils.findRequiredViewAsType(source, R.id.mRefund, "field 'mRefund'", TextView.class);
    target.llRefundMonney = Utils.findRequiredViewAsType(source, R.id.ll_refund_monney, "field 'llRefundMonney'", LinearLayout.class);
    target.mRefundTime = Utils.findRequiredViewAsType(source, R.id.mRefundTime, "field 'mRefundTime'", TextView.class);
    target.llRefundTime = Utils.findRequiredViewAsType(source, R.id.ll_refund_Time, "field 'llRefundTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Settlement_Order_Info_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so any later unbind call hits the check above.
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
    target.mCompensateType = null;
    target.llMCompensateType = null;
    target.mCompensation = null;
    target.llMCompensation = null;
    target.mCompensateMark = null;
    target.llCompensateMark = null;
    target.mRefund = null;
    target.llRefundMonney = null;
    target.mRefundTime = null;
    target.llRefundTime = null;

    // Removing the listener drops its reference to the activity, so the clicked view no longer
    // keeps the activity reachable.
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
  }
}
