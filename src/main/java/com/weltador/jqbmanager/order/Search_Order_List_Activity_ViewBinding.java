/*
 * Connects Search_Order_List_Activity to its layout. The constructor looks up each view by id,
 * casts it into the activity's fields and routes clicks on the five clickable views to
 * onViewClicked; unbind undoes all of this. The one-argument constructor searches from the
 * window's decor view, so the activity's content must already be set. A reference to each click
 * target is kept here, so that unbind can detach its listener even after the activity's fields are
 * nulled.
 */
package com.weltador.jqbmanager.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class Search_Order_List_Activity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a second call.
     */
    private Search_Order_List_Activity target;

    private View mEditStartTimeClick;
    private View mEditEndTimeClick;
    private View mSearchClick;
    private View mStatusClick;
    private View mRiteTitleMenuClick;

    @UiThread
    public Search_Order_List_Activity_ViewBinding(Search_Order_List_Activity target) {
        // The decor view is the root of the window's hierarchy and contains whatever layout
        // setContentView installed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Search_Order_List_Activity_ViewBinding(final Search_Order_List_Activity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming the field when the id is absent or the view has a
        // different type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mEditDeviceID = Utils.findRequiredViewAsType(source, R.id.mEditDeviceID, "field 'mEditDeviceID'", EditText.class);
        target.mEditPhoneID = Utils.findRequiredViewAsType(source, R.id.mEditPhoneID, "field 'mEditPhoneID'", EditText.class);
        // Clickable views are first fetched untyped, so one reference serves the cast field, the
        // listener and the kept click view.
        view = Utils.findRequiredView(source, R.id.mEditStartTime, "field 'mEditStartTime' and method 'onViewClicked'");
        target.mEditStartTime = Utils.castView(view, R.id.mEditStartTime, "field 'mEditStartTime'", TextView.class);
        mEditStartTimeClick = view;
        // The debouncing listener ignores repeated taps in quick succession, so a double tap does
        // not run onViewClicked twice, for example opening two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mEditEndTime, "field 'mEditEndTime' and method 'onViewClicked'");
        target.mEditEndTime = Utils.castView(view, R.id.mEditEndTime, "field 'mEditEndTime'", TextView.class);
        mEditEndTimeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSearchMenu = Utils.findRequiredViewAsType(source, R.id.mSearch_Menu, "field 'mSearchMenu'", LinearLayout.class);
        target.pullLoadMoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'pullLoadMoreRecyclerView'", PullLoadMoreRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.mSearch, "field 'mSearch' and method 'onViewClicked'");
        target.mSearch = Utils.castView(view, R.id.mSearch, "field 'mSearch'", TextView.class);
        mSearchClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mStatus, "field 'mStatus' and method 'onViewClicked'");
        target.mStatus = Utils.castView(view, R.id.mStatus, "field 'mStatus'", TextView.class);
        mStatusClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mRite_Title_Menu, "field 'mRiteTitleMenu' and method 'onViewClicked'");
        target.mRiteTitleMenu = Utils.castView(view, R.id.mRite_Title_Menu, "field 'mRiteTitleMenu'", TextView.class);
        mRiteTitleMenuClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Search_Order_List_Activity target = this.target;
        // A second call fails here instead of dereferencing cleared click views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.toolbar = null;
        target.mEditDeviceID = null;
        target.mEditPhoneID = null;
        target.mEditStartTime = null;
        target.mEditEndTime = null;
        target.mSearchMenu = null;
        target.pullLoadMoreRecyclerView = null;
        target.mSearch = null;
        target.mStatus = null;
        target.mRiteTitleMenu = null;

        // Removing the listeners stops the views from keeping the activity reachable after
        // unbinding.
        mEditStartTimeClick.setOnClickListener(null);
        mEditStartTimeClick = null;
        mEditEndTimeClick.setOnClickListener(null);
        mEditEndTimeClick = null;
        mSearchClick.setOnClickListener(null);
        mSearchClick = null;
        mStatusClick.setOnClickListener(null);
        mStatusClick = null;
        mRiteTitleMenuClick.setOnClickListener(null);
        mRiteTitleMenuClick = null;
    }
}
