/*
 * Binds the settlement activity's annotated fields to views under a root view. It also routes
 * clicks on the submit button to onViewClicked. Each lookup is required and type-checked, so a
 * missing or wrong-typed view fails at bind time instead of at first use. unbind reverses the work
 * by nulling every field and removing the click listener. A second unbind throws because the
 * target has already been cleared.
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

public class Balance_Order_info_Activity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private Balance_Order_info_Activity target;

  /**
   * Keeps the submit button so unbind can detach its click listener after the activity's field is
   * cleared.
   */
  private View view2131296725;

  @UiThread
  public Balance_Order_info_Activity_ViewBinding(Balance_Order_info_Activity target) {
    // Defaults the root to the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Balance_Order_info_Activity_ViewBinding(final Balance_Order_info_Activity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup finds the id under source, casts it to the given class, and uses the description
    // text in the error when the view is absent.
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
    // The submit button is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.mSubmit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.mSubmit, "field 'mSubmit'", Button.class);
    view2131296725 = view;
    // ButterKnife's debouncing listener ignores repeated clicks that arrive before it re-enables
    // itself, so a quick double tap reaches onViewClicked only once.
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
    Balance_Order_info_Activity target = this.target;
    // Clearing target first makes any later unbind fail with this exception instead of nulling the
    // fields again.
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
    target.mSubmit = null;

    // Detaching the listener drops its reference to the target, so the button no longer calls into
    // the unbound activity.
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
  }
}
