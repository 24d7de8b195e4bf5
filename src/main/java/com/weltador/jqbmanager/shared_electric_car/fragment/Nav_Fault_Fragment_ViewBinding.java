/*
 * Connects Nav_Fault_Fragment's mFaultList to the RecyclerView with id mFaultList in the given
 * view, and clears it again on unbind.
 */
package com.weltador.jqbmanager.shared_electric_car.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;

public class Nav_Fault_Fragment_ViewBinding implements Unbinder {
  private Nav_Fault_Fragment target;

  @UiThread
  public Nav_Fault_Fragment_ViewBinding(Nav_Fault_Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView.
    target.mFaultList = Utils.findRequiredViewAsType(source, R.id.mFaultList, "field 'mFaultList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Nav_Fault_Fragment target = this.target;
    // target is nulled after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFaultList = null;
  }
}
