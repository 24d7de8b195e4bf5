/*
 * ButterKnife binder for NavCarFragment. For each of the four tab ids it finds the view, casts it
 * to NavButtonShared, stores it in the matching fragment field and sends its clicks to
 * onViewClicked. A missing view, or one of another type, makes the constructor fail. The view
 * fields keep these references so unbind can detach the listeners.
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

public class NavCarFragment_ViewBinding implements Unbinder {
  private NavCarFragment target;

  /**
   * Each of these four fields keeps one bound tab view until unbind removes its click listener.
   */
  private View view2131296783;

  private View view2131296782;

  private View view2131296788;

  private View view2131296793;

  @UiThread
  public NavCarFragment_ViewBinding(final NavCarFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and it is used in the exception message
    // if the lookup fails.
    view = Utils.findRequiredView(source, R.id.nav_Jihuo, "field 'navJihuo' and method 'onViewClicked'");
    target.navJihuo = Utils.castView(view, R.id.nav_Jihuo, "field 'navJihuo'", NavButtonShared.class);
    view2131296783 = view;
    // Debounced, so only the first of a burst of clicks reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_Jiesuan, "field 'navJiesuan' and method 'onViewClicked'");
    target.navJiesuan = Utils.castView(view, R.id.nav_Jiesuan, "field 'navJiesuan'", NavButtonShared.class);
    view2131296782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_all, "field 'navAll' and method 'onViewClicked'");
    target.navAll = Utils.castView(view, R.id.nav_all, "field 'navAll'", NavButtonShared.class);
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_refund, "field 'navRefund' and method 'onViewClicked'");
    target.navRefund = Utils.castView(view, R.id.nav_refund, "field 'navRefund'", NavButtonShared.class);
    view2131296793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Runs only once. The target is nulled before anything else, so a repeat call throws
   * IllegalStateException; then the four fields are cleared and each listener is removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    NavCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navJihuo = null;
    target.navJiesuan = null;
    target.navAll = null;
    target.navRefund = null;

    view2131296783.setOnClickListener(null);
    view2131296783 = null;
    view2131296782.setOnClickListener(null);
    view2131296782 = null;
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131296793.setOnClickListener(null);
    view2131296793 = null;
  }
}
