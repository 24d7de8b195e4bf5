/*
 * Binds the views of an Activate_Order_List_Activity layout into that activity's fields and sends
 * clicks on four of them to its onViewClicked, under ButterKnife's Unbinder contract. The
 * constructor looks up each of the ten views under a root view and keeps the four clickable ones
 * in its own fields. It keeps them so that unbind can later detach their listeners after it has
 * nulled the activity's fields. The binding has to be built on the UI thread once the layout is in
 * place, and it can be unbound only once.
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

public class Activate_Order_List_Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the bindings are already cleared.
   */
  private Activate_Order_List_Activity target;

  /**
   * Kept here because unbind nulls the activity's mSearch before it removes this view's listener.
   */
  private View mSearchView;

  private View mEditStartTimeView;

  private View mEditEndTimeView;

  private View mStatusView;

  @UiThread
  public Activate_Order_List_Activity_ViewBinding(Activate_Order_List_Activity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activate_Order_List_Activity_ViewBinding(final Activate_Order_List_Activity target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout or its view has another type, this throws an
    // IllegalStateException whose message names the field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mEditDeviceID = Utils.findRequiredViewAsType(source, R.id.mEditDeviceID, "field 'mEditDeviceID'", EditText.class);
    target.mEditPhoneID = Utils.findRequiredViewAsType(source, R.id.mEditPhoneID, "field 'mEditPhoneID'", EditText.class);
    // The view is found once and then used both as the typed field and as the click source, so the
    // field and the listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.mSearch, "field 'mSearch' and method 'onViewClicked'");
    target.mSearch = Utils.castView(view, R.id.mSearch, "field 'mSearch'", TextView.class);
    mSearchView = view;
    // DebouncingOnClickListener drops rapid repeat taps, and each of the four click views reports
    // to the same onViewClicked, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEditStartTime, "field 'mEditStartTime' and method 'onViewClicked'");
    target.mEditStartTime = Utils.castView(view, R.id.mEditStartTime, "field 'mEditStartTime'", EditText.class);
    mEditStartTimeView = view;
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
    view = Utils.findRequiredView(source, R.id.mStatus, "field 'mStatus' and method 'onViewClicked'");
    target.mStatus = Utils.castView(view, R.id.mStatus, "field 'mStatus'", TextView.class);
    mStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearchMenu = Utils.findRequiredViewAsType(source, R.id.mSearch_Menu, "field 'mSearchMenu'", LinearLayout.class);
    target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activate_Order_List_Activity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.toolbar = null;
    target.mEditDeviceID = null;
    target.mEditPhoneID = null;
    target.mSearch = null;
    target.mEditStartTime = null;
    target.mEditEndTime = null;
    target.mStatus = null;
    target.mSearchMenu = null;
    target.pullLoadMoreRecyclerView = null;

    // Listeners are removed through the stored views because the activity fields were nulled just
    // above, and removing them drops the listener's reference to the activity.
    mSearchView.setOnClickListener(null);
    mSearchView = null;
    mEditStartTimeView.setOnClickListener(null);
    mEditStartTimeView = null;
    mEditEndTimeView.setOnClickListener(null);
    mEditEndTimeView = null;
    mStatusView.setOnClickListener(null);
    mStatusView = null;
  }
}
