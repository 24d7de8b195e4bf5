/*
 * Binds ten views of the Change_Car_List_Activity screen into the activity's fields. It routes
 * clicks on four of them (start date, end date, search and clear) to the activity's
 * onViewClicked(View), which chooses its action from the clicked view's id. The constructor
 * requires every id to exist under the root view. unbind() nulls the fields, detaches the four
 * listeners, and throws if called twice.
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

public class Change_Car_List_Activity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(); unbind() checks for null to reject a second
   * call.
   */
  private Change_Car_List_Activity target;

  /**
   * These four view references exist so unbind() can still reach the clickable views after it has
   * nulled the activity's fields.
   */
  private View mEditStartTimeView;

  private View mEditEndTimeView;

  private View mSearchView;

  private View mStatusView;

  @UiThread
  public Change_Car_List_Activity_ViewBinding(Change_Car_List_Activity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Change_Car_List_Activity_ViewBinding(final Change_Car_List_Activity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mEditDeviceID = Utils.findRequiredViewAsType(source, R.id.mEditDeviceID, "field 'mEditDeviceID'", EditText.class);
    target.mEditPhoneID = Utils.findRequiredViewAsType(source, R.id.mEditPhoneID, "field 'mEditPhoneID'", EditText.class);
    // Clickable views are found once as a plain View and then cast, so one reference fills the
    // typed field and carries the listener; a missing id fails with a message naming both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.mEditStartTime, "field 'mEditStartTime' and method 'onViewClicked'");
    target.mEditStartTime = Utils.castView(view, R.id.mEditStartTime, "field 'mEditStartTime'", EditText.class);
    mEditStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, because all four listeners call the same method and
        // only its id tells them apart.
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
    Change_Car_List_Activity target = this.target;
    // Calling unbind() a second time stops here with an exception.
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

    // Removing each listener drops the anonymous class that captured target, so none of the four
    // views keeps the activity reachable.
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
