/*
 * Connects Problem_GuestList_Fragment's annotated fields and its onViewClicked handler to views
 * looked up in the given source view. Each of the five clickable views gets a debounced listener
 * that forwards to onViewClicked. Those views are kept in fields so unbind can remove the
 * listeners and null both the fragment's fields and its own.
 */
package com.weltador.jqbmanager.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;

public class Problem_GuestList_Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so calling unbind a second time throws IllegalStateException.
   */
  private Problem_GuestList_Fragment target;

  private View mEditDeviceIDView;
  private View mEditStartTimeView;
  private View mEditEndTimeView;
  private View mSearchView;
  private View mClearView;

  @UiThread
  public Problem_GuestList_Fragment_ViewBinding(final Problem_GuestList_Fragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing from the layout or
    // the view has an incompatible type. The quoted description is used in that error message.
    target.mCarList = Utils.findRequiredViewAsType(source, R.id.mCarList, "field 'mCarList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.mEditDeviceID, "field 'mEditDeviceID' and method 'onViewClicked'");
    target.mEditDeviceID = Utils.castView(view, R.id.mEditDeviceID, "field 'mEditDeviceID'", TextView.class);
    mEditDeviceIDView = view;
    // ButterKnife's debouncing listener drops a click that comes right after another one, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEditStartTime, "field 'mEditStartTime' and method 'onViewClicked'");
    target.mEditStartTime = Utils.castView(view, R.id.mEditStartTime, "field 'mEditStartTime'", TextView.class);
    mEditStartTimeView = view;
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
    // mDeviceId gets a field but no click handler, because it is the free-text device-id input.
    target.mDeviceId = Utils.findRequiredViewAsType(source, R.id.mDeviceId, "field 'mDeviceId'", EditText.class);
    // mSearch and mClear have no fragment fields; only their views are kept here so their
    // listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.mSearch, "method 'onViewClicked'");
    mSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mClear, "method 'onViewClicked'");
    mClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the fragment's view fields so late network callbacks see null and return early. It then
   * removes every click listener and drops the held views.
   */
  @Override
  @CallSuper
  public void unbind() {
    Problem_GuestList_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCarList = null;
    target.mEditDeviceID = null;
    target.mEditStartTime = null;
    target.mEditEndTime = null;
    target.mDeviceId = null;

    mEditDeviceIDView.setOnClickListener(null);
    mEditDeviceIDView = null;
    mEditStartTimeView.setOnClickListener(null);
    mEditStartTimeView = null;
    mEditEndTimeView.setOnClickListener(null);
    mEditEndTimeView = null;
    mSearchView.setOnClickListener(null);
    mSearchView = null;
    mClearView.setOnClickListener(null);
    mClearView = null;
  }
}
