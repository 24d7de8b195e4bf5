/*
 * Connects Map_Car_Show_Activity's annotated view fields to the views in its layout, and releases
 * them again. The one-argument constructor looks them up in the activity window's decor view. Each
 * lookup finds the view by id and casts it to the field's type. unbind nulls every field and drops
 * the target.
 */
package com.weltador.jqbmanager.shared_electric_car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.weltador.jqbmanager.R;

public class Map_Car_Show_Activity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null target marks the binding as already
     * released.
     */
    private Map_Car_Show_Activity target;

    @UiThread
    public Map_Car_Show_Activity_ViewBinding(Map_Car_Show_Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Map_Car_Show_Activity_ViewBinding(Map_Car_Show_Activity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has a
        // different type, and its message names the field.
        target.toolbarNum = Utils.findRequiredViewAsType(source, R.id.toolbar_num, "field 'toolbarNum'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", Button.class);
        target.mRiteTitleMenu = Utils.findRequiredViewAsType(source, R.id.mRite_Title_Menu, "field 'mRiteTitleMenu'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mMap, "field 'mapView'", MapView.class);
        target.MTextView = Utils.findRequiredViewAsType(source, R.id.MTextView, "field 'MTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Map_Car_Show_Activity target = this.target;
        // A second unbind call finds target null and throws instead of clearing anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarNum = null;
        target.mTitle = null;
        target.rightTitle = null;
        target.mRiteTitleMenu = null;
        target.toolbar = null;
        target.mapView = null;
        target.MTextView = null;
    }
}
