/*
 * Connects PayFor_Order_List_Activity to its layout. The constructor finds each view by id, checks
 * its type and stores it in the activity's fields. For the two date boxes, the search button and
 * the clear button it also installs a click listener that calls the activity's onViewClicked, and
 * it keeps those four views so they can be detached later. unbind reverses all of this: it nulls
 * the activity's fields, removes the listeners and drops its own references. A second call throws.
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

public class PayFor_Order_List_Activity_ViewBinding implements Unbinder {
  private PayFor_Order_List_Activity target;

  private View mEditStartTimeView;
  private View mEditEndTimeView;
  private View mSearchView;
  private View mStatusView;

  @UiThread
  public PayFor_Order_List_Activity_ViewBinding(PayFor_Order_List_Activity target) {
    // Uses the window's decor view as the root, so all ids are searched in the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayFor_Order_List_Activity_ViewBinding(final PayFor_Order_List_Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the string
    // names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mEditDeviceID = Utils.findRequiredViewAsType(source, R.id.mEditDeviceID, "field 'mEditDeviceID'", EditText.class);
    target.mEditPhoneID = Utils.findRequiredViewAsType(source, R.id.mEditPhoneID, "field 'mEditPhoneID'", EditText.class);
    // Found and cast in two steps because the same view also gets a click listener, and it is kept
    // in mEditStartTimeView so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.mEditStartTime, "field 'mEditStartTime' and method 'onViewClicked'");
    target.mEditStartTime = Utils.castView(view, R.id.mEditStartTime, "field 'mEditStartTime'", EditText.class);
    mEditStartTimeView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so one tap
    // opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEditEndTime, "field 'mEditEndTime' and method 'onViewClicked'");
    target.mEditEndTime = Utils.castView(view, R.id.mEditEndTime, "field 'mEditEndTime'", EditText.class);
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
    PayFor_Order_List_Activity target = this.target;
    // target is cleared below, so a second unbind finds null and throws instead of working on
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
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
