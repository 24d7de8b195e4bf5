/*
 * Connects the fragment's list field to the view in its inflated layout and clears that field
 * again on unbind.
 */
package com.weltador.jqbmanager.shared_electric_car.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;

public class NavWaitRent_Fragment_ViewBinding implements Unbinder {
  private NavWaitRent_Fragment target;

  @UiThread
  public NavWaitRent_Fragment_ViewBinding(NavWaitRent_Fragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if the view is not a RecyclerView.
    target.mWaitRent = Utils.findRequiredViewAsType(source, R.id.mWaitRent, "field 'mWaitRent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavWaitRent_Fragment target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWaitRent = null;
  }
}
