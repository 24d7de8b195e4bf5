/*
 * Binds seven view fields of a TestAcity to views found under a root view, and clears them again
 * on unbind. The one-argument constructor uses the activity window's decor view as that root and
 * hands off to the two-argument constructor, which does all the lookups. Because unbind nulls the
 * stored target, it can be called only once per binding object.
 */
package com.weltador.jqbmanager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;

public class TestAcity_ViewBinding implements Unbinder {
    private TestAcity target;

    @UiThread
    public TestAcity_ViewBinding(TestAcity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestAcity_ViewBinding(TestAcity target, View source) {
        this.target = target;

        // Each lookup throws if its id is not under source or the view is not of the given class,
        // and the message names the field. A layout that lacks any one of these seven ids
        // therefore cannot be bound at all.
        target.toolbarNum = Utils.findRequiredViewAsType(source, R.id.toolbar_num, "field 'toolbarNum'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", Button.class);
        target.mRiteTitleMenu = Utils.findRequiredViewAsType(source, R.id.mRite_Title_Menu, "field 'mRiteTitleMenu'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mPark = Utils.findRequiredViewAsType(source, R.id.mPark, "field 'mPark'", TextView.class);
        target.mAear = Utils.findRequiredViewAsType(source, R.id.mAear, "field 'mAear'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TestAcity target = this.target;
        // The target is read and cleared before the fields are nulled. A second unbind call then
        // finds null and throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarNum = null;
        target.mTitle = null;
        target.rightTitle = null;
        target.mRiteTitleMenu = null;
        target.toolbar = null;
        target.mPark = null;
        target.mAear = null;
    }
}
