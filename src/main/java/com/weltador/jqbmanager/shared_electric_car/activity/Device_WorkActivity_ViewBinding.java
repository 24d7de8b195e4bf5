/*
 * Connects a Device_WorkActivity to its layout: the constructor looks up each view by id, stores
 * it in the activity's fields, and gives the three buttons debounced click listeners that all call
 * onViewClicked. Each button is also kept here so that unbind can remove its listener. unbind
 * clears the activity's view fields and those listeners, and the cleared target marks the binding
 * as finished so a second unbind throws.
 */
package com.weltador.jqbmanager.shared_electric_car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;

public class Device_WorkActivity_ViewBinding implements Unbinder {
    private Device_WorkActivity target;

    /**
     * Held apart from the activity's fields because unbind clears those fields first and still
     * needs these views to detach their listeners.
     */
    private View workOnClickView;
    private View workOutClickView;
    private View workListClickView;

    @UiThread
    public Device_WorkActivity_ViewBinding(Device_WorkActivity target) {
        // Searches the whole window's decor view, so the layout must already be set through
        // setContentView before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Device_WorkActivity_ViewBinding(final Device_WorkActivity target, View source) {
        this.target = target;

        View view;
        // If a view is missing or has a different type, the lookup throws an exception that names
        // the field, so a layout mismatch fails here rather than as a later NullPointerException.
        target.toolbarNum = Utils.findRequiredViewAsType(source, R.id.toolbar_num, "field 'toolbarNum'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", Button.class);
        target.mRiteTitleMenu = Utils.findRequiredViewAsType(source, R.id.mRite_Title_Menu, "field 'mRiteTitleMenu'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Fetched as a plain View and cast afterwards, so the same object can be assigned to the
        // field, receive the listener and be saved for unbind.
        view = Utils.findRequiredView(source, R.id.mWork_On, "field 'mWorkOn' and method 'onViewClicked'");
        target.mWorkOn = Utils.castView(view, R.id.mWork_On, "field 'mWorkOn'", Button.class);
        workOnClickView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not
        // start the target activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mWork_Out, "field 'mWorkOut' and method 'onViewClicked'");
        target.mWorkOut = Utils.castView(view, R.id.mWork_Out, "field 'mWorkOut'", Button.class);
        workOutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mWork_List, "field 'mWorkList' and method 'onViewClicked'");
        target.mWorkList = Utils.castView(view, R.id.mWork_List, "field 'mWorkList'", Button.class);
        workListClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Device_WorkActivity target = this.target;
        // A null target means unbind already ran; clearing it first makes any later call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarNum = null;
        target.mTitle = null;
        target.rightTitle = null;
        target.mRiteTitleMenu = null;
        target.toolbar = null;
        target.mWorkOn = null;
        target.mWorkOut = null;
        target.mWorkList = null;

        // Detaching the listeners matters because each anonymous listener holds the activity
        // through target; otherwise the views would keep it reachable.
        workOnClickView.setOnClickListener(null);
        workOnClickView = null;
        workOutClickView.setOnClickListener(null);
        workOutClickView = null;
        workListClickView.setOnClickListener(null);
        workListClickView = null;
    }
}
