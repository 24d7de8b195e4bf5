/*
 * Connects Device_Fault_Activity's fields to views found by id under a root view, and sends clicks
 * on five of them (right title button, title menu, scan button, image and send button) to the
 * single onViewClicked(View) method, passing along the view that was clicked. Every lookup is
 * required, so a layout missing any of these ids makes construction fail. unbind sets all twelve
 * fields to null, removes the five click listeners and can be called only once.
 */
package com.weltador.jqbmanager.shared_electric_car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;

public class Device_Fault_Activity_ViewBinding implements Unbinder {
  private Device_Fault_Activity target;

  /**
   * These five views are kept only so unbind can remove their click listeners.
   */
  private View rightTitleView;

  private View mRiteTitleMenuView;

  private View mScanView;

  private View mImgUpdateView;

  private View mSendView;

  @UiThread
  public Device_Fault_Activity_ViewBinding(Device_Fault_Activity target) {
    // The one-argument form uses the window's decor view as root, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device_Fault_Activity_ViewBinding(final Device_Fault_Activity target, View source) {
    this.target = target;

    target.toolbarNum = Utils.findRequiredViewAsType(source, R.id.toolbar_num, "field 'toolbarNum'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    // One local view is reused for each clickable lookup: it is found, cast to the field's type,
    // stored, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", Button.class);
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so the one onViewClicked(View) method can serve all five
        // clickable views.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRite_Title_Menu, "field 'mRiteTitleMenu' and method 'onViewClicked'");
    target.mRiteTitleMenu = Utils.castView(view, R.id.mRite_Title_Menu, "field 'mRiteTitleMenu'", TextView.class);
    mRiteTitleMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar, list, text inputs and checkbox are looked up and cast without any listener.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.mRecycle, "field 'mRecycle'", RecyclerView.class);
    target.addContent = Utils.findRequiredViewAsType(source, R.id.add_content, "field 'addContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mScan, "field 'mScan' and method 'onViewClicked'");
    target.mScan = Utils.castView(view, R.id.mScan, "field 'mScan'", ImageButton.class);
    mScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mImg_update, "field 'mImgUpdate' and method 'onViewClicked'");
    target.mImgUpdate = Utils.castView(view, R.id.mImg_update, "field 'mImgUpdate'", ImageView.class);
    mImgUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSend, "field 'mSend' and method 'onViewClicked'");
    target.mSend = Utils.castView(view, R.id.mSend, "field 'mSend'", Button.class);
    mSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDeviceId = Utils.findRequiredViewAsType(source, R.id.mDeviceId, "field 'mDeviceId'", EditText.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.mCheckBox, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Device_Fault_Activity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarNum = null;
    target.mTitle = null;
    target.rightTitle = null;
    target.mRiteTitleMenu = null;
    target.toolbar = null;
    target.mRecycle = null;
    target.addContent = null;
    target.mScan = null;
    target.mImgUpdate = null;
    target.mSend = null;
    target.mDeviceId = null;
    target.mCheckBox = null;

    // Listeners are removed through the stored views rather than the target's fields, which were
    // just set to null.
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    mRiteTitleMenuView.setOnClickListener(null);
    mRiteTitleMenuView = null;
    mScanView.setOnClickListener(null);
    mScanView = null;
    mImgUpdateView.setOnClickListener(null);
    mImgUpdateView = null;
    mSendView.setOnClickListener(null);
    mSendView = null;
  }
}
