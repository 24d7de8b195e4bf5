/*
 * ButterKnife binder for DeviceStatusFragment_MultiCode. The constructor looks up mRecycle in the
 * inflated source view and assigns it to the fragment, and the lookup fails if that view is
 * missing or is not a RecyclerView. unbind nulls the field and may run only once; a second call
 * throws IllegalStateException.
 */
package com.weltador.jqbmanager.shared_electric_car.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;

public class DeviceStatusFragment_MultiCode_ViewBinding implements Unbinder {
  private DeviceStatusFragment_MultiCode target;

  @UiThread
  public DeviceStatusFragment_MultiCode_ViewBinding(DeviceStatusFragment_MultiCode target,
      View source) {
    this.target = target;

    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.mRecycle, "field 'mRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceStatusFragment_MultiCode target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;
  }
}
