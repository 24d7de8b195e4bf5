/*
 * Wires an order-detail screen's views into fields of OderInfoActivity and routes clicks from its
 * three buttons to one handler, then undoes that on request. The constructor finds each id under a
 * root view, casts it to the field's widget type and stores it on the target. For the buttons it
 * also keeps the raw View in this binding and attaches a debouncing listener that forwards to
 * target.onViewClicked with the clicked view. unbind reverses the work and may run only once: it
 * nulls the target's fields, detaches the listeners and forgets the activity.
 */
package com.weltador.jqbmanager.shared_electric_car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;

public class OderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. It is non-null from construction until unbind, and its null
   * state is what marks the bindings as cleared.
   */
  private OderInfoActivity target;

  /**
   * Raw views of the clickable buttons, held here so unbind can remove their listeners after the
   * activity's own button fields have been nulled.
   */
  private View mBtnUpdateCarView;

  private View mBtnCoastView;

  private View mBtnUpdateOderView;

  @UiThread
  public OderInfoActivity_ViewBinding(OderInfoActivity target) {
    // With no explicit root, ids are searched in the whole window's decor view. The activity's
    // content view must already be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OderInfoActivity_ViewBinding(final OderInfoActivity target, View source) {
    // The target is stored before any lookup. If a lookup below throws, the fields assigned up to
    // that point stay set on the activity.
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is absent under source or the
    // view is not of the given class. The quoted text names the field in that message.
    target.toolbarNum = Utils.findRequiredViewAsType(source, R.id.toolbar_num, "field 'toolbarNum'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", Button.class);
    target.mRiteTitleMenu = Utils.findRequiredViewAsType(source, R.id.mRite_Title_Menu, "field 'mRiteTitleMenu'", TextView.class);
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
    target.mUsedTime = Utils.findRequiredViewAsType(source, R.id.mUsedTime, "field 'mUsedTime'", TextView.class);
    target.mCost = Utils.findRequiredViewAsType(source, R.id.mCost, "field 'mCost'", TextView.class);
    // Clickable views are found untyped first, so the same View can be cast into the activity
    // field and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.mBtnUpdateCar, "field 'mBtnUpdateCar' and method 'onViewClicked'");
    target.mBtnUpdateCar = Utils.castView(view, R.id.mBtnUpdateCar, "field 'mBtnUpdateCar'", Button.class);
    mBtnUpdateCarView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables on the main
    // thread. It passes the clicked view on, so one onViewClicked serves all three buttons and
    // receives the view that tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnCoast, "field 'mBtnCoast' and method 'onViewClicked'");
    target.mBtnCoast = Utils.castView(view, R.id.mBtnCoast, "field 'mBtnCoast'", Button.class);
    mBtnCoastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnUpdateOder, "field 'mBtnUpdateOder' and method 'onViewClicked'");
    target.mBtnUpdateOder = Utils.castView(view, R.id.mBtnUpdateOder, "field 'mBtnUpdateOder'", Button.class);
    mBtnUpdateOderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining form and refund/compensation fields have no listeners, so they need no
    // raw-view bookkeeping.
    target.typestatus = Utils.findRequiredViewAsType(source, R.id.typestatus, "field 'typestatus'", Spinner.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.mMoney, "field 'mMoney'", EditText.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.mMessage, "field 'mMessage'", EditText.class);
    target.finish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'finish'", LinearLayout.class);
    target.refund = Utils.findRequiredViewAsType(source, R.id.refund, "field 'refund'", TextView.class);
    target.llRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
    target.refundTime = Utils.findRequiredViewAsType(source, R.id.refundTime, "field 'refundTime'", TextView.class);
    target.llRefundTime = Utils.findRequiredViewAsType(source, R.id.ll_refundTime, "field 'llRefundTime'", LinearLayout.class);
    target.compensateType = Utils.findRequiredViewAsType(source, R.id.compensateType, "field 'compensateType'", TextView.class);
    target.llCompensateType = Utils.findRequiredViewAsType(source, R.id.ll_compensateType, "field 'llCompensateType'", LinearLayout.class);
    target.compensation = Utils.findRequiredViewAsType(source, R.id.compensation, "field 'compensation'", TextView.class);
    target.llCompensation = Utils.findRequiredViewAsType(source, R.id.ll_compensation, "field 'llCompensation'", LinearLayout.class);
    target.compensateMark = Utils.findRequiredViewAsType(source, R.id.compensateMark, "field 'compensateMark'", TextView.class);
    target.llCompensateMark = Utils.findRequiredViewAsType(source, R.id.ll_compensateMark, "field 'llCompensateMark'", LinearLayout.class);
    target.mPayTime = Utils.findRequiredViewAsType(source, R.id.mPayTime, "field 'mPayTime'", TextView.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled first, so a second unbind fails fast with the
    // exception below instead of clearing twice.
    OderInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree. Code that
    // touches these fields after unbind sees null.
    target.toolbarNum = null;
    target.mTitle = null;
    target.rightTitle = null;
    target.mRiteTitleMenu = null;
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
    target.mUsedTime = null;
    target.mCost = null;
    target.mBtnUpdateCar = null;
    target.mBtnCoast = null;
    target.mBtnUpdateOder = null;
    target.typestatus = null;
    target.mMoney = null;
    target.mMessage = null;
    target.finish = null;
    target.refund = null;
    target.llRefund = null;
    target.refundTime = null;
    target.llRefundTime = null;
    target.compensateType = null;
    target.llCompensateType = null;
    target.compensation = null;
    target.llCompensation = null;
    target.compensateMark = null;
    target.llCompensateMark = null;
    target.mPayTime = null;
    target.llBtn = null;

    // The listeners are anonymous classes capturing target, so detaching them stops the buttons
    // from keeping the activity reachable. This uses the saved raw views because the target's
    // button fields are already null.
    mBtnUpdateCarView.setOnClickListener(null);
    mBtnUpdateCarView = null;
    mBtnCoastView.setOnClickListener(null);
    mBtnCoastView = null;
    mBtnUpdateOderView.setOnClickListener(null);
    mBtnUpdateOderView = null;
  }
}
