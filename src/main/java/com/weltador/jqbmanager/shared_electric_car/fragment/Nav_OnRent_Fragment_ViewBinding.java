/*
 * Connects Nav_OnRent_Fragment's mOnRentList to the RecyclerView with id mOnRentList in the source
 * view, and nulls it on unbind.
 */
package com.weltador.jqbmanager.shared_electric_car.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;

public class Nav_OnRent_Fragment_ViewBinding implements Unbinder {
  private Nav_OnRent_Fragment target;

  @UiThread
  public Nav_OnRent_Fragment_ViewBinding(Nav_OnRent_Fragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a RecyclerView.
    target.mOnRentList = Utils.findRequiredViewAsType(source, R.id.mOnRentList, "field 'mOnRentList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Nav_OnRent_Fragment target = this.target;
    // Guards against a double unbind by throwing once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOnRentList = null;
  }
}
