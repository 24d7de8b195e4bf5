/*
 * Finds each view of the activity's layout by id, stores it in the matching activity field, and
 * sends clicks on the date, search and status views to onViewClicked. The four clickable views are
 * also kept here so that unbind can detach their listeners. After unbind the activity's fields are
 * null, and a second call to unbind throws IllegalStateException.
 */
package com.weltador.jqbmanager.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class Settlement_Order_list_Activity_ViewBinding implements Unbinder {
  private Settlement_Order_list_Activity target;

  private View mEditStartTimeView;
  private View mEditEndTimeView;
  private View mSearchView;
  private View mStatusView;

  @UiThread
  public Settlement_Order_list_Activity_ViewBinding(Settlement_Order_list_Activity target) {
    // Uses the window's decor view as the root, so the id lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Settlement_Order_list_Activity_ViewBinding(final Settlement_Order_list_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is not found or
    // the view has a different type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mEditDeviceID = Utils.findRequiredViewAsType(source, R.id.mEditDeviceID, "field 'mEditDeviceID'", EditText.class);
    target.mEditPhoneID = Utils.findRequiredViewAsType(source, R.id.mEditPhoneID, "field 'mEditPhoneID'", EditText.class);
    // A clickable view is fetched as a plain View first, so the same reference can be cast into
    // the field, given a listener and kept for unbind.
    view = Utils.findRequiredView(source, R.id.mEditStartTime, "field 'mEditStartTime' and method 'onViewClicked'");
    target.mEditStartTime = Utils.castView(view, R.id.mEditStartTime, "field 'mEditStartTime'", TextView.class);
    mEditStartTimeView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding the clicked view,
    // whose id onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEditEndTime, "field 'mEditEndTime' and method 'onViewClicked'");
    target.mEditEndTime = Utils.castView(view, R.id.mEditEndTime, "field 'mEditEndTime'", TextView.class);
    mEditEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearchMenu = Utils.findRequiredViewAsType(source, R.id.mSearch_Menu, "field 'mSearchMenu'", LinearLayout.class);
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mSearch, "field 'mSearch' and method 'onViewClicked'");
    target.mSearch = Utils.castView(view, R.id.mSearch, "field 'mSearch'", TextView.class);
    mSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mStatus, "field 'mStatus' and method 'onViewClicked'");
    target.mStatus = Utils.castView(view, R.id.mStatus, "field 'mStatus'", TextView.class);
    mStatusView = view;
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
    Settlement_Order_list_Activity target = this.target;
    // The target is cleared first, so any later call to unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means code that runs on the activity after unbind sees null views.
    target.mTitle = null;
    target.toolbar = null;
    target.mEditDeviceID = null;
    target.mEditPhoneID = null;
    target.mEditStartTime = null;
    target.mEditEndTime = null;
    target.mSearchMenu = null;
    target.pullLoadMoreRecyclerView = null;
    target.mSearch = null;
    target.mStatus = null;

    // Removing the listeners drops their references to the activity held by views that may outlive
    // it.
    mEditStartTimeView.setOnClickListener(null);
    mEditStartTimeView = null;
    mEditEndTimeView.setOnClickListener(null);
    mEditEndTimeView = null;
    mSearchView.setOnClickListener(null);
    mSearchView = null;
    mStatusView.setOnClickListener(null);
    mStatusView = null;
  }
}
