/*
 * Links StockActivity's annotated fields to views in its window by id and sends clicks on the
 * area, point and Send labels to onViewClicked. The three clickable views are kept so unbind can
 * remove their listeners. unbind clears every field it set and may run only once.
 */
package com.weltador.jqbmanager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bin.david.form.core.SmartTable;
import com.weltador.jqbmanager.R;

public class StockActivity_ViewBinding implements Unbinder {
    private StockActivity target;

    /**
     * Kept only so unbind can detach the click listeners from these exact views.
     */
    private View mParkView;
    private View mAearView;
    private View mSendView;

    @UiThread
    public StockActivity_ViewBinding(StockActivity target) {
        // With no root given, lookups start from the window's decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StockActivity_ViewBinding(final StockActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has another type, naming the field in the
        // message.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.mPark, "field 'mPark' and method 'onViewClicked'");
        target.mPark = Utils.castView(view, R.id.mPark, "field 'mPark'", TextView.class);
        mParkView = view;
        // The debouncing listener drops a rapid second tap, so one quick double tap sends only one
        // request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mAear, "field 'mAear' and method 'onViewClicked'");
        target.mAear = Utils.castView(view, R.id.mAear, "field 'mAear'", TextView.class);
        mAearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mSend, "field 'mSend' and method 'onViewClicked'");
        target.mSend = Utils.castView(view, R.id.mSend, "field 'mSend'", TextView.class);
        mSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mList = Utils.findRequiredViewAsType(source, R.id.mList, "field 'mList'", ListView.class);
        target.mRiteTitleMenu = Utils.findRequiredViewAsType(source, R.id.mRite_Title_Menu, "field 'mRiteTitleMenu'", TextView.class);
        target.table = Utils.findRequiredViewAsType(source, R.id.table, "field 'table'", SmartTable.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StockActivity target = this.target;
        // A second unbind throws, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.toolbar = null;
        target.mPark = null;
        target.mAear = null;
        target.mSend = null;
        target.mList = null;
        target.mRiteTitleMenu = null;
        target.table = null;

        // Removing the listeners breaks the link from these views back to the activity they would
        // call.
        mParkView.setOnClickListener(null);
        mParkView = null;
        mAearView.setOnClickListener(null);
        mAearView = null;
        mSendView.setOnClickListener(null);
        mSendView = null;
    }
}
