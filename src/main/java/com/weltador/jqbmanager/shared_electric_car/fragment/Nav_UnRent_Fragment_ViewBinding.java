/*
 * Implements Unbinder for Nav_UnRent_Fragment: the constructor finds R.id.mOutRentList in the
 * source view as a RecyclerView and assigns it to the fragment, and unbind clears it.
 */
package com.weltador.jqbmanager.shared_electric_car.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;

public class Nav_UnRent_Fragment_ViewBinding implements Unbinder {
  private Nav_UnRent_Fragment target;

  @UiThread
  public Nav_UnRent_Fragment_ViewBinding(Nav_UnRent_Fragment target, View source) {
    this.target = target;

    target.mOutRentList = Utils.findRequiredViewAsType(source, R.id.mOutRentList, "field 'mOutRentList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Nav_UnRent_Fragment target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the field to null lets the fragment detect a destroyed view.
    target.mOutRentList = null;
  }
}
