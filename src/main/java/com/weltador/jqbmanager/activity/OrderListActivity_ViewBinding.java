/*
 * Wires the order list screen's views into OrderListActivity fields and routes clicks on the title
 * menu, park and aear text views to the activity's onViewClicked. Every required view is looked up
 * when the binding is built, so a missing id throws at that point. Unbind nulls every field,
 * detaches the three click listeners and can run only once.
 */
package com.weltador.jqbmanager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreFooterLayout;
import com.aspsine.swipetoloadlayout.SwipeRefreshHeaderLayout;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.weltador.jqbmanager.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  /**
   * The three clickable views are kept here as well as on the activity, so unbind can still remove
   * their listeners after the activity's fields are nulled.
   */
  private View riteTitleMenuView;

  private View parkView;

  private View aearView;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // Uses the decor view as the search root, so setContentView must have run before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    View view;
    // The view is found once and reused for both the typed field and the listener. The description
    // string names both uses, so the error message is clear if the id is missing.
    view = Utils.findRequiredView(source, R.id.mRite_Title_Menu, "field 'mRiteTitleMenu' and method 'onViewClicked'");
    target.mRiteTitleMenu = Utils.castView(view, R.id.mRite_Title_Menu, "field 'mRiteTitleMenu'", TextView.class);
    riteTitleMenuView = view;
    // Ignores clicks that follow too closely on a previous one, so a quick double tap calls
    // onViewClicked once. All three click targets share the one handler, which tells them apart by
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.mPark, "field 'mPark' and method 'onViewClicked'");
    target.mPark = Utils.castView(view, R.id.mPark, "field 'mPark'", TextView.class);
    parkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAear, "field 'mAear' and method 'onViewClicked'");
    target.mAear = Utils.castView(view, R.id.mAear, "field 'mAear'", TextView.class);
    aearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbarNum = Utils.findRequiredViewAsType(source, R.id.toolbar_num, "field 'toolbarNum'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", Button.class);
    target.swipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'", SwipeRefreshHeaderLayout.class);
    target.swipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'", SwipeLoadMoreFooterLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than touch fields that are already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRiteTitleMenu = null;
    target.toolbar = null;
    target.mPark = null;
    target.mAear = null;
    target.toolbarNum = null;
    target.rightTitle = null;
    target.swipeRefreshHeader = null;
    target.swipeLoadMoreFooter = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;

    // Each listener captures the activity, so detaching them drops those references to it.
    riteTitleMenuView.setOnClickListener(null);
    riteTitleMenuView = null;
    parkView.setOnClickListener(null);
    parkView = null;
    aearView.setOnClickListener(null);
    aearView = null;
  }
}
