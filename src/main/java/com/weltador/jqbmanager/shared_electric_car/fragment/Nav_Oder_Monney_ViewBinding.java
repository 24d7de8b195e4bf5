/*
 * Connects Nav_Oder_Monney's mRecycle field to the RecyclerView with id mRecycle under the source
 * view, and nulls that field on unbind.
 */
package com.weltador.jqbmanager.shared_electric_car.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;

public class Nav_Oder_Monney_ViewBinding implements Unbinder {
  private Nav_Oder_Monney target;

  @UiThread
  public Nav_Oder_Monney_ViewBinding(Nav_Oder_Monney target, View source) {
    this.target = target;

    // Fails with an exception when the id is absent or the view has another type.
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.mRecycle, "field 'mRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Nav_Oder_Monney target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;
  }
}
