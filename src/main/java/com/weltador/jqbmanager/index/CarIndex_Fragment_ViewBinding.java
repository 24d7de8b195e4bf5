/*
 * Connects the fragment's annotated fields to views found in its layout, and sends clicks on the
 * park and item labels to onViewClicked through debouncing listeners. unbind() reverses this by
 * nulling the fields and removing the click listeners, and may be called only once.
 */
package com.weltador.jqbmanager.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.ui.AutoTextView;

public class CarIndex_Fragment_ViewBinding implements Unbinder {
  private CarIndex_Fragment target;

  /**
   * The clickable views are kept so unbind() can detach their listeners.
   */
  private View tvParkView;
  private View tvItemProjectView;

  @UiThread
  public CarIndex_Fragment_ViewBinding(final CarIndex_Fragment target, View source) {
    this.target = target;

    View view;
    target.MTitle = Utils.findRequiredViewAsType(source, R.id.MTitle, "field 'MTitle'", TextView.class);
    // tv_park is both a bound field and a click target, so it is looked up once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.tv_park, "field 'tvPark' and method 'onViewClicked'");
    target.tvPark = Utils.castView(view, R.id.tv_park, "field 'tvPark'", AutoTextView.class);
    tvParkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_project, "field 'tvItemProject' and method 'onViewClicked'");
    target.tvItemProject = Utils.castView(view, R.id.tv_item_project, "field 'tvItemProject'", AutoTextView.class);
    tvItemProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llNoticePark = Utils.findRequiredViewAsType(source, R.id.ll_notice_park, "field 'llNoticePark'", LinearLayout.class);
    target.MRecyclerView = Utils.findRequiredViewAsType(source, R.id.MRecyclerView, "field 'MRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarIndex_Fragment target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.MTitle = null;
    target.tvPark = null;
    target.tvItemProject = null;
    target.llNoticePark = null;
    target.MRecyclerView = null;

    // Removing the listener drops the reference to the fragment held through the click handler.
    tvParkView.setOnClickListener(null);
    tvParkView = null;
    tvItemProjectView.setOnClickListener(null);
    tvItemProjectView = null;
  }
}
