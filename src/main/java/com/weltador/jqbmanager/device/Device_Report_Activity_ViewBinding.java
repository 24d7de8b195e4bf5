/*
 * Wires Device_Report_Activity to its layout. Each field is looked up by id and cast, failing with
 * an error that names the field if the view is missing or of another type. Four views (scan,
 * photo, send and the title menu) are also kept in fields here and get a click listener that
 * forwards to onViewClicked. unbind reverses all of this: it nulls the activity's fields, detaches
 * the four listeners and drops every reference, and it may run only once.
 */
package com.weltador.jqbmanager.device;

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

public class Device_Report_Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as released.
   */
  private Device_Report_Activity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners: view2131296705 is
   * mScan, view2131296629 is mImgUpdate, view2131296710 is mSend and view2131296701 is
   * mRiteTitleMenu.
   */
  private View view2131296705;

  private View view2131296629;

  private View view2131296710;

  private View view2131296701;

  @UiThread
  public Device_Report_Activity_ViewBinding(Device_Report_Activity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Device_Report_Activity_ViewBinding(final Device_Report_Activity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mDeviceId = Utils.findRequiredViewAsType(source, R.id.mDeviceId, "field 'mDeviceId'", EditText.class);
    // One lookup serves both the field and the click handler. The message names both, so a missing
    // view is reported along with what uses it.
    view = Utils.findRequiredView(source, R.id.mScan, "field 'mScan' and method 'onViewClicked'");
    target.mScan = Utils.castView(view, R.id.mScan, "field 'mScan'", ImageButton.class);
    view2131296705 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick. All four
    // listeners route to the one onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.mRecycle, "field 'mRecycle'", RecyclerView.class);
    target.addContent = Utils.findRequiredViewAsType(source, R.id.add_content, "field 'addContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mImg_update, "field 'mImgUpdate' and method 'onViewClicked'");
    target.mImgUpdate = Utils.castView(view, R.id.mImg_update, "field 'mImgUpdate'", ImageView.class);
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.mCheckBox, "field 'mCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.mSend, "field 'mSend' and method 'onViewClicked'");
    target.mSend = Utils.castView(view, R.id.mSend, "field 'mSend'", Button.class);
    view2131296710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRite_Title_Menu, "field 'mRiteTitleMenu' and method 'onViewClicked'");
    target.mRiteTitleMenu = Utils.castView(view, R.id.mRite_Title_Menu, "field 'mRiteTitleMenu'", TextView.class);
    view2131296701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Device_Report_Activity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.toolbar = null;
    target.mDeviceId = null;
    target.mScan = null;
    target.mRecycle = null;
    target.addContent = null;
    target.mImgUpdate = null;
    target.mCheckBox = null;
    target.mSend = null;
    target.mRiteTitleMenu = null;

    // Removing the listeners drops the anonymous listeners' hold on target, so these views no
    // longer keep the activity reachable.
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
    view2131296710.setOnClickListener(null);
    view2131296710 = null;
    view2131296701.setOnClickListener(null);
    view2131296701 = null;
  }
}
