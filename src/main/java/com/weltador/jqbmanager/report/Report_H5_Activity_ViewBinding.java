/*
 * Looks up the views of a Report_H5_Activity by id, stores them in its fields, and sends clicks on
 * four of them to the activity's onViewClicked. The constructor uses the given source view, or the
 * window's decor view by default, as the root for every lookup. The four clickable views are kept
 * in this object so that unbind can detach their listeners. Unbind then nulls the activity's
 * fields. It may run only once, because a second call throws.
 */
package com.weltador.jqbmanager.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;

public class Report_H5_Activity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    private Report_H5_Activity target;

    /**
     * Kept only so unbind can remove the click listener set on this view; the same holds for the
     * three fields below.
     */
    private View tvParkView;
    private View tvItemProjectView;
    private View tvStartView;
    private View tvEndView;

    @UiThread
    public Report_H5_Activity_ViewBinding(Report_H5_Activity target) {
        // Uses the window's decor view as the root, so every id looked up below must already exist
        // in the activity's content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Report_H5_Activity_ViewBinding(final Report_H5_Activity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type; the
        // quoted string names the field in that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        target.mRiteTitleMenu = Utils.findRequiredViewAsType(source, R.id.mRite_Title_Menu, "field 'mRiteTitleMenu'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Reused for each clickable view: found as a plain View, cast into the field, stored for
        // unbind, then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_park, "field 'tvPark' and method 'onViewClicked'");
        target.tvPark = Utils.castView(view, R.id.tv_park, "field 'tvPark'", TextView.class);
        tvParkView = view;
        // ButterKnife's debouncing listener suppresses rapid repeat clicks before it calls
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four clickable views share this handler, so the activity must tell them
                // apart by the view passed in, for example by its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_item_project, "field 'tvItemProject' and method 'onViewClicked'");
        target.tvItemProject = Utils.castView(view, R.id.tv_item_project, "field 'tvItemProject'", TextView.class);
        tvItemProjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llNoticePark = Utils.findRequiredViewAsType(source, R.id.ll_notice_park, "field 'llNoticePark'", LinearLayout.class);
        target.mWeb = Utils.findRequiredViewAsType(source, R.id.mWeb, "field 'mWeb'", WebView.class);
        view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
        // tvStart and tvEnd are EditText fields, yet they get the same click handler as the two
        // TextViews above.
        target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", EditText.class);
        tvStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onViewClicked'");
        target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", EditText.class);
        tvEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llTimeControl = Utils.findRequiredViewAsType(source, R.id.ll_time_control, "field 'llTimeControl'", LinearLayout.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Report_H5_Activity target = this.target;
        // Guards against a second unbind; the listener fields below are already null by then, and
        // tvParkView would throw a NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so that the guard above trips on any later call.
        this.target = null;

        target.mTitle = null;
        target.mRiteTitleMenu = null;
        target.toolbar = null;
        target.tvPark = null;
        target.tvItemProject = null;
        target.llNoticePark = null;
        target.mWeb = null;
        target.tvStart = null;
        target.tvEnd = null;
        target.llTimeControl = null;
        target.rightTitle = null;

        // The anonymous listeners capture the activity, so removing them stops these views from
        // keeping it reachable.
        tvParkView.setOnClickListener(null);
        tvParkView = null;
        tvItemProjectView.setOnClickListener(null);
        tvItemProjectView = null;
        tvStartView.setOnClickListener(null);
        tvStartView = null;
        tvEndView.setOnClickListener(null);
        tvEndView = null;
    }
}
