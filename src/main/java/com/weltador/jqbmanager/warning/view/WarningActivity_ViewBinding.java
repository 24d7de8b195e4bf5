/*
 * Binds the view fields of a WarningActivity to the views with matching ids under a root view, and
 * routes clicks on five of them to the activity's onViewClicked methods. The constructor looks up
 * each required view, casts it to the field's type and assigns it to the activity. For each
 * clickable view it also keeps its own reference and attaches a debouncing listener. unbind
 * reverses all of this: it clears the activity's fields, detaches every listener and drops its
 * references, and a second call throws.
 */
package com.weltador.jqbmanager.warning.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class WarningActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private WarningActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still reach the exact view whose click
   * listener it must remove.
   */
  private View mEditStartTimeView;
  private View mEditEndTimeView;
  private View mSearchBtnView;
  private View mStatusView;
  private View mClearView;

  @UiThread
  public WarningActivity_ViewBinding(WarningActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarningActivity_ViewBinding(final WarningActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description string only feeds the error message raised when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.mEditStartTime, "field 'mEditStartTime' and method 'onViewClicked'");
    target.mEditStartTime = Utils.castView(view, R.id.mEditStartTime, "field 'mEditStartTime'", EditText.class);
    mEditStartTimeView = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick, which forwards
    // to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so one onViewClicked(View) can tell the start time, end time,
        // search and status views apart by id.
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
    target.mEditDeviceID = Utils.findRequiredViewAsType(source, R.id.mEditDeviceID, "field 'mEditDeviceID'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mSearchBtn, "field 'mSearchBtn' and method 'onViewClicked'");
    target.mSearchBtn = Utils.castView(view, R.id.mSearchBtn, "field 'mSearchBtn'", TextView.class);
    mSearchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mStatus, "field 'mStatus' and method 'onViewClicked'");
    target.mStatus = Utils.castView(view, R.id.mStatus, "field 'mStatus'", TextView.class);
    mStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mClear, "field 'mClear' and method 'onViewClicked'");
    target.mClear = Utils.castView(view, R.id.mClear, "field 'mClear'", TextView.class);
    mClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other four, the clear view calls the no-argument onViewClicked overload.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WarningActivity target = this.target;
    // The target is read into a local and the field is nulled first, so a second unbind throws
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.toolbar = null;
    target.mEditStartTime = null;
    target.mEditEndTime = null;
    target.mEditDeviceID = null;
    target.mSearchBtn = null;
    target.pullLoadMoreRecyclerView = null;
    target.mStatus = null;
    target.mClear = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the activity. Only then is the reference dropped.
    mEditStartTimeView.setOnClickListener(null);
    mEditStartTimeView = null;
    mEditEndTimeView.setOnClickListener(null);
    mEditEndTimeView = null;
    mSearchBtnView.setOnClickListener(null);
    mSearchBtnView = null;
    mStatusView.setOnClickListener(null);
    mStatusView = null;
    mClearView.setOnClickListener(null);
    mClearView = null;
  }
}
