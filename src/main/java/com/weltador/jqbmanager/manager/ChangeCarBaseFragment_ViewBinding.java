/*
 * Binds ChangeCarBaseFragment's two tab-button fields to views found in its inflated root and
 * sends clicks on either of them to onViewClicked. unbind undoes both steps.
 */
package com.weltador.jqbmanager.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.ui.NavButtonShared;

public class ChangeCarBaseFragment_ViewBinding implements Unbinder {
  private ChangeCarBaseFragment target;

  private View carRentYesView;
  private View carRentNoView;


  @UiThread
  public ChangeCarBaseFragment_ViewBinding(final ChangeCarBaseFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, with this description in the message, if the layout lacks the
    // id; castView throws likewise if the view is not a NavButtonShared.
    view = Utils.findRequiredView(source, R.id.car_rent_yes, "field 'carRentYes' and method 'onViewClicked'");
    target.carRentYes = Utils.castView(view, R.id.car_rent_yes, "field 'carRentYes'", NavButtonShared.class);
    carRentYesView = view;
    // The debouncing listener drops a click that arrives before its posted re-enable runs on the
    // main thread, so a quick double tap selects only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_rent_no, "field 'carRentNo' and method 'onViewClicked'");
    target.carRentNo = Utils.castView(view, R.id.car_rent_no, "field 'carRentNo'", NavButtonShared.class);
    carRentNoView = view;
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
    ChangeCarBaseFragment target = this.target;
    // Nulling target first makes a repeated unbind throw instead of clearing fields twice.
    // Removing the listeners stops the views from calling into a fragment whose view is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carRentYes = null;
    target.carRentNo = null;

    carRentYesView.setOnClickListener(null);
    carRentYesView = null;
    carRentNoView.setOnClickListener(null);
    carRentNoView = null;
  }
}
