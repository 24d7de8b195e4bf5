/*
 * Connects NavCarRentStatusChange to its layout: the constructor finds the two NavButtonShared tab
 * views by id and stores them in the fragment, throwing if either is missing or of another type.
 * unbind sets both fields back to null and drops its target, so a second call throws.
 */
package com.weltador.jqbmanager.shared_electric_car.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.ui.NavButtonShared;

public class NavCarRentStatusChange_ViewBinding implements Unbinder {
    private NavCarRentStatusChange target;

    @UiThread
    public NavCarRentStatusChange_ViewBinding(NavCarRentStatusChange target, View source) {
        this.target = target;

        target.navWaitRent = Utils.findRequiredViewAsType(source, R.id.nav_wait_rent, "field 'navWaitRent'", NavButtonShared.class);
        target.navUnRent = Utils.findRequiredViewAsType(source, R.id.nav_un_rent, "field 'navUnRent'", NavButtonShared.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NavCarRentStatusChange target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navWaitRent = null;
        target.navUnRent = null;
    }
}
