/*
 * Connects NavCarOreadyRent_Fragment to its layout: the constructor finds the mOreadList
 * RecyclerView in the source view and stores it in the fragment, and unbind sets it back to null.
 * unbind drops its target, so a second call throws instead of clearing twice.
 */
package com.weltador.jqbmanager.shared_electric_car.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;

public class NavCarOreadyRent_Fragment_ViewBinding implements Unbinder {
    private NavCarOreadyRent_Fragment target;

    @UiThread
    public NavCarOreadyRent_Fragment_ViewBinding(NavCarOreadyRent_Fragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or it is not a RecyclerView.
        target.mOreadList = Utils.findRequiredViewAsType(source, R.id.mOreadList, "field 'mOreadList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NavCarOreadyRent_Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOreadList = null;
    }
}
