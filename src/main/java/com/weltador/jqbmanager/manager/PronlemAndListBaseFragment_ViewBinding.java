/*
 * Wires PronlemAndListBaseFragment's two tab buttons. The constructor looks up each view by id,
 * casts it to NavButtonShared into the matching fragment field and sets a debouncing click
 * listener that calls onViewClicked. Both views are kept so that unbind can remove those listeners
 * as well as null the fields; unbind works once, and a second call throws.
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

public class PronlemAndListBaseFragment_ViewBinding implements Unbinder {
  private PronlemAndListBaseFragment target;

  private View carListClickView;

  private View carMapClickView;

  @UiThread
  public PronlemAndListBaseFragment_ViewBinding(final PronlemAndListBaseFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.car_list, "field 'carList' and method 'onViewClicked'");
    target.carList = Utils.castView(view, R.id.car_list, "field 'carList'", NavButtonShared.class);
    carListClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread runs
    // the re-enable it posted after the first one, so a fast double tap switches tabs only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_map, "field 'carMap' and method 'onViewClicked'");
    target.carMap = Utils.castView(view, R.id.car_map, "field 'carMap'", NavButtonShared.class);
    carMapClickView = view;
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
    PronlemAndListBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carList = null;
    target.carMap = null;

    // Removing the listeners stops later clicks from calling onViewClicked on a fragment whose
    // button fields are now null.
    carListClickView.setOnClickListener(null);
    carListClickView = null;
    carMapClickView.setOnClickListener(null);
    carMapClickView = null;
  }
}
