/*
 * Connects PayFor_Order_Activity's annotated fields to views of its layout and sends taps on its
 * two submit buttons to onViewClicked, passing the tapped view; unbind reverses this. The
 * constructor looks every view up by id under one root view, the window's decor view by default,
 * and assigns it straight into the activity's package-visible fields. It keeps the activity and
 * both button views so that unbind can null the fields, detach the listeners and refuse to run a
 * second time.
 */
package com.weltador.jqbmanager.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;

public class PayFor_Order_Activity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; a null here means unbind has already run.
   */
  private PayFor_Order_Activity target;

  /**
   * Both button views are kept so unbind can remove their listeners after the activity's fields
   * have been nulled.
   */
  private View mBtnBuChangView;

  private View mBtnPeiChangView;

  @UiThread
  public PayFor_Order_Activity_ViewBinding(PayFor_Order_Activity target) {
    // Searches under the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayFor_Order_Activity_ViewBinding(final PayFor_Order_Activity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing view, or one of another type, throws an exception that
    // names the field from the quoted text.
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
    target.mEditDeviceID = Utils.findRequiredViewAsType(source, R.id.mEditDeviceID, "field 'mEditDeviceID'", EditText.class);
    target.mEditMark = Utils.findRequiredViewAsType(source, R.id.mEditMark, "field 'mEditMark'", EditText.class);
    // The description names both the field and the handler because this one view feeds the field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.mBtn_BuChang, "field 'mBtnBuChang' and method 'onViewClicked'");
    target.mBtnBuChang = Utils.castView(view, R.id.mBtn_BuChang, "field 'mBtnBuChang'", Button.class);
    mBtnBuChangView = view;
    // ButterKnife's debouncing listener ignores further clicks on debounced views until the main
    // thread has run the re-enable it posts, so a quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so onViewClicked can tell the two buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    // The local variable is reused here; the first button has already been saved to
    // mBtnBuChangView.
    view = Utils.findRequiredView(source, R.id.mBtn_PeiChang, "field 'mBtnPeiChang' and method 'onViewClicked'");
    target.mBtnPeiChang = Utils.castView(view, R.id.mBtn_PeiChang, "field 'mBtnPeiChang'", Button.class);
    mBtnPeiChangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three lookups use the same root as the ones above, so their place in the order has no
    // effect.
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    target.mRefundMonney = Utils.findRequiredViewAsType(source, R.id.mRefundMonney, "field 'mRefundMonney'", TextView.class);
    target.payText = Utils.findRequiredViewAsType(source, R.id.payText, "field 'payText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayFor_Order_Activity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.mEditDeviceID = null;
    target.mEditMark = null;
    target.mBtnBuChang = null;
    target.mBtnPeiChang = null;
    target.llShow = null;
    target.mRefundMonney = null;
    target.payText = null;

    // Removing the listeners drops each button's reference to a listener that holds the activity.
    mBtnBuChangView.setOnClickListener(null);
    mBtnBuChangView = null;
    mBtnPeiChangView.setOnClickListener(null);
    mBtnPeiChangView = null;
  }
}
