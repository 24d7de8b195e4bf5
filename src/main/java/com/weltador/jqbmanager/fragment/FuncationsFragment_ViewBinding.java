/*
 * Connects FuncationsFragment to its layout. The constructor looks up the grid RecyclerView and
 * the PullRefreshLayout by ID and stores them in the fragment's fields. unbind nulls them again,
 * and it may run only once per binding.
 */
package com.weltador.jqbmanager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.weltador.jqbmanager.R;

public class FuncationsFragment_ViewBinding implements Unbinder {
  private FuncationsFragment target;

  @UiThread
  public FuncationsFragment_ViewBinding(FuncationsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the view tree or the view has a different type,
    // so a layout change fails at bind time and not later.
    target.mFuncationRecycle = Utils.findRequiredViewAsType(source, R.id.mFuncationRecycle, "field 'mFuncationRecycle'", RecyclerView.class);
    target.mPullRefresh = Utils.findRequiredViewAsType(source, R.id.mPullRefresh, "field 'mPullRefresh'", PullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuncationsFragment target = this.target;
    // A second unbind throws here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFuncationRecycle = null;
    target.mPullRefresh = null;
  }
}
