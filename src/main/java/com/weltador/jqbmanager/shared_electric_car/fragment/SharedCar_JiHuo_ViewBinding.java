/*
 * Binds the list, the two search fields, the notice and the search button of SharedCar_JiHuo into
 * the fragment's fields. Search clicks go to the fragment's no-argument onViewClicked. unbind may
 * run once: it clears those fields and removes the button's listener.
 */
package com.weltador.jqbmanager.shared_electric_car.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;

public class SharedCar_JiHuo_ViewBinding implements Unbinder {
  private SharedCar_JiHuo target;

  /**
   * Held only so unbind can remove the button's click listener.
   */
  private View mBtnSearchView;

  @UiThread
  public SharedCar_JiHuo_ViewBinding(final SharedCar_JiHuo target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.mList, "field 'mList'", RecyclerView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.mSearch, "field 'mSearch'", EditText.class);
    // Fails if the layout lacks this id; the description string names the field and method in that
    // error.
    View btnSearch = Utils.findRequiredView(source, R.id.mBtn_Search, "field 'mBtnSearch' and method 'onViewClicked'");
    target.mBtnSearch = Utils.castView(btnSearch, R.id.mBtn_Search, "field 'mBtnSearch'", Button.class);
    mBtnSearchView = btnSearch;
    btnSearch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls the no-argument overload, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.mNotice = Utils.findRequiredViewAsType(source, R.id.mNotice, "field 'mNotice'", TextView.class);
    target.mDeviceId = Utils.findRequiredViewAsType(source, R.id.mDeviceId, "field 'mDeviceId'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharedCar_JiHuo target = this.target;
    // The first call nulls target, so calling unbind again throws instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mSearch = null;
    target.mBtnSearch = null;
    target.mNotice = null;
    target.mDeviceId = null;

    mBtnSearchView.setOnClickListener(null);
    mBtnSearchView = null;
  }
}
