/*
 * Links each @BindView field of Search_Order_Info_Activity to its view and later clears those
 * fields again. The one-argument constructor searches the activity's window decor view. The
 * two-argument constructor looks up every id in the given root and assigns each view to its
 * matching field. unbind must follow a constructor and can succeed only once, because it nulls the
 * stored target and every view field so the activity no longer holds the views.
 */
package com.weltador.jqbmanager.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;

public class Search_Order_Info_Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; the constructor sets it and unbind clears it, and a null value marks
   * that unbind has already run.
   */
  private Search_Order_Info_Activity target;

  @UiThread
  public Search_Order_Info_Activity_ViewBinding(Search_Order_Info_Activity target) {
    // Uses the decor view, the root of the whole window, so any id in the activity's content
    // layout can be found; setContentView must already have run, or the required lookups below
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Search_Order_Info_Activity_ViewBinding(Search_Order_Info_Activity target, View source) {
    this.target = target;

    // Each lookup passes a description that is used in the error message. A missing id, or a view
    // that is not of the requested class, throws instead of leaving the field null, so the layout
    // and these fields must stay in step.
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
    target.mCompensateType = Utils.findRequiredViewAsType(source, R.id.mCompensateType, "field 'mCompensateType'", TextView.class);
    target.mCompensation = Utils.findRequiredViewAsType(source, R.id.mCompensation, "field 'mCompensation'", TextView.class);
    target.mCompensateMark = Utils.findRequiredViewAsType(source, R.id.mCompensateMark, "field 'mCompensateMark'", TextView.class);
    target.mRefund = Utils.findRequiredViewAsType(source, R.id.mRefund, "field 'mRefund'", TextView.class);
    target.mRefundTime = Utils.findRequiredViewAsType(source, R.id.mRefundTime, "field 'mRefundTime'", TextView.class);
    // The five LinearLayout rows are bound as well as their TextViews, so the activity can change
    // a whole row's visibility apart from the text it shows.
    target.llMCompensateType = Utils.findRequiredViewAsType(source, R.id.ll_mCompensateType, "field 'llMCompensateType'", LinearLayout.class);
    target.llMCompensation = Utils.findRequiredViewAsType(source, R.id.ll_mCompensation, "field 'llMCompensation'", LinearLayout.class);
    target.llCompensateMark = Utils.findRequiredViewAsType(source, R.id.ll_CompensateMark, "field 'llCompensateMark'", LinearLayout.class);
    target.llRefundMonney = Utils.findRequiredViewAsType(source, R.id.ll_refund_monney, "field 'llRefundMonney'", LinearLayout.class);
    target.llRefundTime = Utils.findRequiredViewAsType(source, R.id.ll_refund_Time, "field 'llRefundTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Search_Order_Info_Activity target = this.target;
    // A second unbind fails here at once, instead of nulling fields on an activity this binding no
    // longer tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // Dropping every view reference lets the views be released while the activity object itself
    // lives on; after this, any use of these fields in the activity finds null.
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
    target.mCompensateType = null;
    target.mCompensation = null;
    target.mCompensateMark = null;
    target.mRefund = null;
    target.mRefundTime = null;
    target.llMCompensateType = null;
    target.llMCompensation = null;
    target.llCompensateMark = null;
    target.llRefundMonney = null;
    target.llRefundTime = null;
  }
}
