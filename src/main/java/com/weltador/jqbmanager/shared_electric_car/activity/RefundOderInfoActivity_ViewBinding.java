/*
 * Binds RefundOderInfoActivity's fields to views under a root and routes debounced clicks from
 * three views, the title-menu text view and two buttons, to target.onViewClicked with the clicked
 * view. Unlike the order-detail binding, it makes the toolbar's title-menu text clickable, binds
 * mNoticeShow and llFinish, and has no update-car button. unbind can run only once. It nulls every
 * field on the activity, removes the three listeners through the raw views kept here and forgets
 * the target.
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

public class RefundOderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Target activity. It becomes null only in unbind, which is how a second unbind is detected.
   */
  private RefundOderInfoActivity target;

  /**
   * Raw views of the three clickable views, kept so their listeners can be removed in unbind after
   * the matching activity fields are nulled.
   */
  private View mRiteTitleMenuView;

  private View mBtnCoastView;

  private View mBtnUpdateOderView;

  @UiThread
  public RefundOderInfoActivity_ViewBinding(RefundOderInfoActivity target) {
    // With no root given, ids are searched in the whole window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundOderInfoActivity_ViewBinding(final RefundOderInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, makes the required lookup throw
    // IllegalStateException naming the quoted field. Fields assigned before the throw remain set.
    target.toolbarNum = Utils.findRequiredViewAsType(source, R.id.toolbar_num, "field 'toolbarNum'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", Button.class);
    // The title-menu view is looked up untyped, so the same View serves both as the TextView field
    // and as the holder of the click listener.
    view = Utils.findRequiredView(source, R.id.mRite_Title_Menu, "field 'mRiteTitleMenu' and method 'onViewClicked'");
    target.mRiteTitleMenu = Utils.castView(view, R.id.mRite_Title_Menu, "field 'mRiteTitleMenu'", TextView.class);
    mRiteTitleMenuView = view;
    // This TextView gets a click listener just like the buttons. All three forward the clicked
    // view so one handler can tell them apart, and the debouncing listener drops rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // Each refund or compensation value TextView is bound alongside a LinearLayout with the
    // matching ll_ id. Both are plain lookups without listeners.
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
    target.typestatus = Utils.findRequiredViewAsType(source, R.id.typestatus, "field 'typestatus'", Spinner.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.mMoney, "field 'mMoney'", EditText.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.mMessage, "field 'mMessage'", EditText.class);
    target.llFinish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    // Uses the same sequence as the title menu: find untyped, cast, save, then listen. The View is
    // saved before the listener is set, so unbind can always reach it.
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
    // The last three views carry no listener and need nothing beyond the field assignment.
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    target.mNoticeShow = Utils.findRequiredViewAsType(source, R.id.mNoticeShow, "field 'mNoticeShow'", TextView.class);
    target.mPayTime = Utils.findRequiredViewAsType(source, R.id.mPayTime, "field 'mPayTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and then nulling the field is what makes unbind one-shot through the
    // guard below.
    RefundOderInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field, including the clickable ones, is nulled so the activity holds no view
    // references after unbind.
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
    target.typestatus = null;
    target.mMoney = null;
    target.mMessage = null;
    target.llFinish = null;
    target.mBtnCoast = null;
    target.mBtnUpdateOder = null;
    target.llBtn = null;
    target.mNoticeShow = null;
    target.mPayTime = null;

    // Each anonymous listener captures target, so removing it breaks the path from the views back
    // to the activity. The raw views are then dropped too.
    mRiteTitleMenuView.setOnClickListener(null);
    mRiteTitleMenuView = null;
    mBtnCoastView.setOnClickListener(null);
    mBtnCoastView = null;
    mBtnUpdateOderView.setOnClickListener(null);
    mBtnUpdateOderView = null;
  }
}
