/*
 * Binds StatusUpdateFragment's two tab buttons, mRent and mUnrent: each is looked up by id, cast
 * to NavButtonShared, and its clicks go through a debouncing listener to target.onViewClicked with
 * the clicked view, which the fragment uses to tell the tabs apart. unbind clears both fields and
 * both listeners and may run once; a second call throws.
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

public class StatusUpdateFragment_ViewBinding implements Unbinder {
  private StatusUpdateFragment target;

  /**
   * Views kept apart from the target fields so unbind can detach their listeners after the fields
   * are nulled.
   */
  private View mRentView;

  private View mUnrentView;

  @UiThread
  public StatusUpdateFragment_ViewBinding(StatusUpdateFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mRent, "field 'mRent' and method 'onViewClicked'");
    target.mRent = Utils.castView(view, R.id.mRent, "field 'mRent'", NavButtonShared.class);
    mRentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the single handler can pick the tab.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mUnrent, "field 'mUnrent' and method 'onViewClicked'");
    target.mUnrent = Utils.castView(view, R.id.mUnrent, "field 'mUnrent'", NavButtonShared.class);
    mUnrentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StatusUpdateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRent = null;
    target.mUnrent = null;

    mRentView.setOnClickListener(null);
    mRentView = null;
    mUnrentView.setOnClickListener(null);
    mUnrentView = null;
  }
}
