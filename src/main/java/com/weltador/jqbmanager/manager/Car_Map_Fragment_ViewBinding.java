/*
 * Connects Car_Map_Fragment's annotated fields to views in the inflated layout and routes
 * search-button clicks to onViewClicked. The fragment keeps the instance that ButterKnife.bind
 * returns, and unbind clears those fields and the listener exactly once.
 */
package com.weltador.jqbmanager.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;

public class Car_Map_Fragment_ViewBinding implements Unbinder {
  private Car_Map_Fragment target;

  private View mBtnSearchView;

  @UiThread
  public Car_Map_Fragment_ViewBinding(final Car_Map_Fragment target, View source) {
    this.target = target;

    target.MTextView = Utils.findRequiredViewAsType(source, R.id.MTextView, "field 'MTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mBtn_Search, "field 'mBtnSearch' and method 'onViewClicked'");
    target.mBtnSearch = Utils.castView(view, R.id.mBtn_Search, "field 'mBtnSearch'", Button.class);
    mBtnSearchView = view;
    // The debouncing listener ignores a click that comes in while the previous click is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mDingweiBtn = Utils.findRequiredViewAsType(source, R.id.mDingweiBtn, "field 'mDingweiBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Car_Map_Fragment target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.MTextView = null;
    target.mBtnSearch = null;
    target.mDingweiBtn = null;

    // The listener is detached so the button no longer refers back to the fragment.
    mBtnSearchView.setOnClickListener(null);
    mBtnSearchView = null;
  }
}
