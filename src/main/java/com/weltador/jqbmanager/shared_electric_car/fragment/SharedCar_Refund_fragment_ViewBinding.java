/*
 * Connects SharedCar_Refund_fragment to its layout. The constructor finds the two EditTexts, the
 * button, the notice TextView and the RecyclerView in source, stores them in the fragment's
 * fields, and routes button taps to onViewClicked. unbind reverses this once, setting those fields
 * to null and detaching the click listener.
 */
package com.weltador.jqbmanager.shared_electric_car.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;

public class SharedCar_Refund_fragment_ViewBinding implements Unbinder {
    private SharedCar_Refund_fragment target;

    /**
     * Holds the search button so unbind can remove its click listener.
     */
    private View view7f080200;

    @UiThread
    public SharedCar_Refund_fragment_ViewBinding(final SharedCar_Refund_fragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if source has no view with that id or the view is of
        // another type, so a layout mismatch fails here at bind time.
        target.mDeviceId = Utils.findRequiredViewAsType(source, R.id.mDeviceId, "field 'mDeviceId'", EditText.class);
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.mSearch, "field 'mSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mBtn_Search, "field 'mBtnSearch' and method 'onViewClicked'");
        target.mBtnSearch = Utils.castView(view, R.id.mBtn_Search, "field 'mBtnSearch'", Button.class);
        view7f080200 = view;
        // The debouncing listener ignores a second tap that arrives before the first one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mNotice = Utils.findRequiredViewAsType(source, R.id.mNotice, "field 'mNotice'", TextView.class);
        target.mSettlementList = Utils.findRequiredViewAsType(source, R.id.mSettlementList, "field 'mSettlementList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SharedCar_Refund_fragment target = this.target;
        // A second call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDeviceId = null;
        target.mSearch = null;
        target.mBtnSearch = null;
        target.mNotice = null;
        target.mSettlementList = null;

        view7f080200.setOnClickListener(null);
        view7f080200 = null;
    }
}
