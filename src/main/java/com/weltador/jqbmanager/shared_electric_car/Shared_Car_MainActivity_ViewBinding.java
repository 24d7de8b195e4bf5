/*
 * Looks up the three views Shared_Car_MainActivity uses by id and assigns them to its fields, then
 * clears them on unbind. No click handlers are set here, so unbind only nulls the fields.
 */
package com.weltador.jqbmanager.shared_electric_car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;

public class Shared_Car_MainActivity_ViewBinding implements Unbinder {
    private Shared_Car_MainActivity target;

    @UiThread
    public Shared_Car_MainActivity_ViewBinding(Shared_Car_MainActivity target) {
        // Defaults the lookup root to the window's decor view, so the layout must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Shared_Car_MainActivity_ViewBinding(Shared_Car_MainActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the source or the view has a different
        // type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mainRecycleview = Utils.findRequiredViewAsType(source, R.id.main_recycleview, "field 'mainRecycleview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Shared_Car_MainActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.toolbar = null;
        target.mainRecycleview = null;
    }
}
