/*
 * ButterKnife binder for FailUpdateFragment. It finds the mRent and mFail views, casts each to
 * NavButtonShared, stores it on the fragment and sends its clicks to onViewClicked. The
 * constructor fails if either view is missing or is of another type.
 */
package com.weltador.jqbmanager.shared_electric_car.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.ui.NavButtonShared;

public class FailUpdateFragment_ViewBinding implements Unbinder {
  private FailUpdateFragment target;

  /**
   * Both view fields keep the bound views so unbind can remove their click listeners.
   */
  private View view2131296698;

  private View view2131296608;

  @UiThread
  public FailUpdateFragment_ViewBinding(final FailUpdateFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mRent, "field 'mRent' and method 'onViewClicked'");
    target.mRent = Utils.castView(view, R.id.mRent, "field 'mRent'", NavButtonShared.class);
    view2131296698 = view;
    // DebouncingOnClickListener lets only the first of a burst of rapid clicks reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFail, "field 'mFail' and method 'onViewClicked'");
    target.mFail = Utils.castView(view, R.id.mFail, "field 'mFail'", NavButtonShared.class);
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FailUpdateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRent = null;
    target.mFail = null;

    view2131296698.setOnClickListener(null);
    view2131296698 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
  }
}
