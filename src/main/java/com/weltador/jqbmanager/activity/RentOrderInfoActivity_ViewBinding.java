/*
 * Looks up the rent-order detail screen's views under a root view, stores them in the activity's
 * fields, and wires the Rent and outRent buttons to the activity's single onViewClicked handler;
 * unbind later reverses all of it. The one-argument constructor passes the window's decor view as
 * the root, so it must run after the activity's content view is set or the required lookups fail.
 * The target and the two button references are the state shared between construction and unbind,
 * and unbind may run only once per instance.
 */
package com.weltador.jqbmanager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;

public class RentOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private RentOrderInfoActivity target;

  /**
   * Holds the Rent button so unbind can still remove its click listener after the activity's own
   * field has been cleared.
   */
  private View view2131296271;

  /**
   * Holds the outRent button for the same listener removal in unbind.
   */
  private View view2131296813;

  @UiThread
  public RentOrderInfoActivity_ViewBinding(RentOrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentOrderInfoActivity_ViewBinding(final RentOrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view has another type,
    // and the quoted description goes into that message, so a layout change fails here rather than
    // as a later null.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mPImg = Utils.findRequiredViewAsType(source, R.id.mPImg, "field 'mPImg'", ImageView.class);
    target.mPName = Utils.findRequiredViewAsType(source, R.id.mPName, "field 'mPName'", TextView.class);
    target.mDeposit = Utils.findRequiredViewAsType(source, R.id.mDeposit, "field 'mDeposit'", TextView.class);
    target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.mCreateTime, "field 'mCreateTime'", TextView.class);
    target.mPayTime = Utils.findRequiredViewAsType(source, R.id.mPayTime, "field 'mPayTime'", TextView.class);
    target.mRefundTime = Utils.findRequiredViewAsType(source, R.id.mRefundTime, "field 'mRefundTime'", TextView.class);
    target.mRentMoney = Utils.findRequiredViewAsType(source, R.id.mRentMoney, "field 'mRentMoney'", TextView.class);
    target.mTotlePrice = Utils.findRequiredViewAsType(source, R.id.mTotlePrice, "field 'mTotlePrice'", TextView.class);
    target.mEnableCount = Utils.findRequiredViewAsType(source, R.id.mEnableCount, "field 'mEnableCount'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.mPrice, "field 'mPrice'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.mTime, "field 'mTime'", TextView.class);
    target.mMinPrice = Utils.findRequiredViewAsType(source, R.id.mMinPrice, "field 'mMinPrice'", TextView.class);
    target.mMinPriceTime = Utils.findRequiredViewAsType(source, R.id.mMinPriceTime, "field 'mMinPriceTime'", TextView.class);
    target.mMaxPrice = Utils.findRequiredViewAsType(source, R.id.mMaxPrice, "field 'mMaxPrice'", TextView.class);
    // A view that also gets a click handler is fetched once untyped, cast into the field,
    // remembered for unbind, and only then given its listener.
    view = Utils.findRequiredView(source, R.id.Rent, "field 'Rent' and method 'onViewClicked'");
    target.Rent = Utils.castView(view, R.id.Rent, "field 'Rent'", Button.class);
    view2131296271 = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons call the same handler, so onViewClicked has to tell them apart by the
        // clicked view v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.outRent, "field 'outRent' and method 'onViewClicked'");
    target.outRent = Utils.castView(view, R.id.outRent, "field 'outRent'", Button.class);
    view2131296813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.mStatus, "field 'mStatus'", TextView.class);
    target.mScoll = Utils.findRequiredViewAsType(source, R.id.mScoll, "field 'mScoll'", ScrollView.class);
    target.mllSHowRent = Utils.findRequiredViewAsType(source, R.id.mllSHowRent, "field 'mllSHowRent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentOrderInfoActivity target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind call throws
    // IllegalStateException instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.toolbar = null;
    target.mPImg = null;
    target.mPName = null;
    target.mDeposit = null;
    target.mCreateTime = null;
    target.mPayTime = null;
    target.mRefundTime = null;
    target.mRentMoney = null;
    target.mTotlePrice = null;
    target.mEnableCount = null;
    target.mPrice = null;
    target.mTime = null;
    target.mMinPrice = null;
    target.mMinPriceTime = null;
    target.mMaxPrice = null;
    target.Rent = null;
    target.outRent = null;
    target.mStatus = null;
    target.mScoll = null;
    target.mllSHowRent = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity, so these
    // views no longer keep it reachable.
    view2131296271.setOnClickListener(null);
    view2131296271 = null;
    view2131296813.setOnClickListener(null);
    view2131296813 = null;
  }
}
