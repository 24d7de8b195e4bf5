/*
 * Binds the activity's annotated view fields and click handler to the views in a layout, and
 * undoes that binding. The constructor looks up each view by id, assigns it to the matching field
 * on the target activity and routes clicks on the four clickable views to onViewClicked. unbind
 * reverses this and may run only once per binding.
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

public class Compensate_Order_List_Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. A null value is what marks the binding as
   * already undone.
   */
  private Compensate_Order_List_Activity target;

  /**
   * References kept to the clickable views only, so unbind can remove their click listeners after
   * the target's fields are cleared.
   */
  private View mEditStartTimeView;
  private View mEditEndTimeView;
  private View mSearchView;
  private View mStatusView;

  @UiThread
  public Compensate_Order_List_Activity_ViewBinding(Compensate_Order_List_Activity target) {
    // The single-argument form binds against the activity window's decor view, so any view in the
    // activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Compensate_Order_List_Activity_ViewBinding(final Compensate_Order_List_Activity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mEditDeviceID = Utils.findRequiredViewAsType(source, R.id.mEditDeviceID, "field 'mEditDeviceID'", EditText.class);
    target.mEditPhoneID = Utils.findRequiredViewAsType(source, R.id.mEditPhoneID, "field 'mEditPhoneID'", EditText.class);
    // A required lookup fails at bind time if the id is missing from the layout. The message it
    // carries names both the field and the method bound to it.
    view = Utils.findRequiredView(source, R.id.mEditStartTime, "field 'mEditStartTime' and method 'onViewClicked'");
    target.mEditStartTime = Utils.castView(view, R.id.mEditStartTime, "field 'mEditStartTime'", EditText.class);
    mEditStartTimeView = view;
    // A debouncing listener drops a quick repeat click, so one tap on a date field doesn't open
    // two pickers.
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
    Compensate_Order_List_Activity target = this.target;
    // A second call to unbind fails here, because the first call has already set target to null.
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

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // click handlers once the binding is undone.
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
