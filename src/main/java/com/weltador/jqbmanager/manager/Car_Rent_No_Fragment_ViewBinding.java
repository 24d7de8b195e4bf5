/*
 * Sets the fragment's mList from the view with id mList inside the given root, and clears it on
 * unbind. The lookup fails if that id is absent or is not a ListView.
 */
package com.weltador.jqbmanager.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;

public class Car_Rent_No_Fragment_ViewBinding implements Unbinder {
  private Car_Rent_No_Fragment target;

  @UiThread
  public Car_Rent_No_Fragment_ViewBinding(Car_Rent_No_Fragment target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.mList, "field 'mList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Car_Rent_No_Fragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, mList is null until the fragment binds again.
    target.mList = null;
  }
}
