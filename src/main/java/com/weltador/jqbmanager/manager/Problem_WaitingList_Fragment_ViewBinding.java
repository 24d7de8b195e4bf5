/*
 * Binds the waiting-list fragment's list view by id when constructed and clears that field again
 * on unbind; the stored target is nulled on the first unbind, so a second call throws.
 */
package com.weltador.jqbmanager.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;

public class Problem_WaitingList_Fragment_ViewBinding implements Unbinder {
  private Problem_WaitingList_Fragment target;

  @UiThread
  public Problem_WaitingList_Fragment_ViewBinding(Problem_WaitingList_Fragment target,
      View source) {
    this.target = target;

    // Fails, naming the quoted field, if the layout lacks this id or the view found there is not a
    // ListView.
    target.mCarList = Utils.findRequiredViewAsType(source, R.id.mCarList, "field 'mCarList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Problem_WaitingList_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCarList = null;
  }
}
