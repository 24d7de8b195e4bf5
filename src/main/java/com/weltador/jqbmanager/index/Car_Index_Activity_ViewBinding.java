/*
 * Connects the activity's annotated fields to views in its layout and clears them again in
 * unbind(). Each lookup is required, so a missing view or one of the wrong type fails during
 * binding rather than later.
 */
package com.weltador.jqbmanager.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;

public class Car_Index_Activity_ViewBinding implements Unbinder {
    private Car_Index_Activity target;

    @UiThread
    public Car_Index_Activity_ViewBinding(Car_Index_Activity target) {
        // With no root given, the window's decor view is searched, which covers the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Car_Index_Activity_ViewBinding(Car_Index_Activity target, View source) {
        this.target = target;

        // Each id is looked up under source and cast to the field's type; the string names the
        // field in the error message when the lookup fails.
        target.tvPark = Utils.findRequiredViewAsType(source, R.id.tv_park, "field 'tvPark'", TextView.class);
        target.tvItemProject = Utils.findRequiredViewAsType(source, R.id.tv_item_project, "field 'tvItemProject'", TextView.class);
        target.llNoticeName = Utils.findRequiredViewAsType(source, R.id.ll_notice_name, "field 'llNoticeName'", LinearLayout.class);
        target.llNoticePark = Utils.findRequiredViewAsType(source, R.id.ll_notice_park, "field 'llNoticePark'", LinearLayout.class);
        target.mFramContent = Utils.findRequiredViewAsType(source, R.id.mFram_content, "field 'mFramContent'", FrameLayout.class);
        target.mFramBottomBar = Utils.findRequiredViewAsType(source, R.id.mFram_bottom_bar, "field 'mFramBottomBar'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Car_Index_Activity target = this.target;
        // A second unbind() throws, because target was already set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPark = null;
        target.tvItemProject = null;
        target.llNoticeName = null;
        target.llNoticePark = null;
        target.mFramContent = null;
        target.mFramBottomBar = null;
    }
}
