/*
 * Fills a WorkOn_Activity's widget fields from views found under a root view and sends btn_sgin
 * clicks to its onViewClicked. The constructor does all lookups and wires the one listener; unbind
 * reverses both and may be called once. The target reference and the kept button view are the
 * state the two phases share.
 */
package com.weltador.jqbmanager.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;

public class WorkOn_Activity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields; set to null by unbind, which is how a second
     * call is detected.
     */
    private WorkOn_Activity target;

    /**
     * The btn_sgin view, kept here so unbind can still reach the view carrying the listener after
     * target.btnSgin has been nulled.
     */
    private View view2131296335;

    @UiThread
    public WorkOn_Activity_ViewBinding(WorkOn_Activity target) {
        // Searches the window's decor view, so lookups cover the whole activity layout and the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkOn_Activity_ViewBinding(final WorkOn_Activity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException naming the field when the id is absent
        // or the view has another type, so a layout change fails here rather than as a later null.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
        target.mRiteTitleMenu = Utils.findRequiredViewAsType(source, R.id.mRite_Title_Menu, "field 'mRiteTitleMenu'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.carCountTitle = Utils.findRequiredViewAsType(source, R.id.car_count_title, "field 'carCountTitle'", TextView.class);
        target.carCountNum = Utils.findRequiredViewAsType(source, R.id.car_count_num, "field 'carCountNum'", EditText.class);
        target.carUseCountTitle = Utils.findRequiredViewAsType(source, R.id.car_use_count_title, "field 'carUseCountTitle'", TextView.class);
        target.carUseCountNum = Utils.findRequiredViewAsType(source, R.id.car_use_count_num, "field 'carUseCountNum'", EditText.class);
        target.carQuestionCountTitle = Utils.findRequiredViewAsType(source, R.id.car_question_count_title, "field 'carQuestionCountTitle'", TextView.class);
        target.carQuestionCountNum = Utils.findRequiredViewAsType(source, R.id.car_question_count_num, "field 'carQuestionCountNum'", EditText.class);
        target.mNotice = Utils.findRequiredViewAsType(source, R.id.mNotice, "field 'mNotice'", TextView.class);
        // Looked up once as a plain View so the same object serves as both the btnSgin field and
        // the click source.
        view = Utils.findRequiredView(source, R.id.btn_sgin, "field 'btnSgin' and method 'onViewClicked'");
        target.btnSgin = Utils.castView(view, R.id.btn_sgin, "field 'btnSgin'", Button.class);
        view2131296335 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread runs its next
        // posted task, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkOn_Activity target = this.target;
        // Rejects a second unbind before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.rightTitle = null;
        target.mRiteTitleMenu = null;
        target.toolbar = null;
        target.carCountTitle = null;
        target.carCountNum = null;
        target.carUseCountTitle = null;
        target.carUseCountNum = null;
        target.carQuestionCountTitle = null;
        target.carQuestionCountNum = null;
        target.mNotice = null;
        target.btnSgin = null;

        // Dropping the listener releases the anonymous class's reference to the activity.
        view2131296335.setOnClickListener(null);
        view2131296335 = null;
    }
}
