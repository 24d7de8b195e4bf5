/*
 * Links a WorkOut_Activity's view fields to views found under a root and directs btn_sgin clicks
 * to onViewClicked. The constructor resolves every id and attaches the listener; unbind nulls all
 * fields and detaches it, and only one call to unbind is allowed. The target and the kept button
 * view connect the two steps.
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

public class WorkOut_Activity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses the null to refuse a repeat call.
   */
  private WorkOut_Activity target;

  /**
   * Holds the btn_sgin view so its listener can be removed in unbind, after the activity's btnSgin
   * field is already null.
   */
  private View view2131296335;

  @UiThread
  public WorkOut_Activity_ViewBinding(WorkOut_Activity target) {
    // Uses the decor view as root, so ids are searched across the activity's whole window; the
    // layout has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkOut_Activity_ViewBinding(final WorkOut_Activity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws IllegalStateException naming the field. Fields
    // assigned before a failing lookup stay set.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.carCountTitle = Utils.findRequiredViewAsType(source, R.id.car_count_title, "field 'carCountTitle'", TextView.class);
    target.carCountNum = Utils.findRequiredViewAsType(source, R.id.car_count_num, "field 'carCountNum'", EditText.class);
    target.carUseCountTitle = Utils.findRequiredViewAsType(source, R.id.car_use_count_title, "field 'carUseCountTitle'", TextView.class);
    target.carUseCountNum = Utils.findRequiredViewAsType(source, R.id.car_use_count_num, "field 'carUseCountNum'", EditText.class);
    target.carQuestionCountTitle = Utils.findRequiredViewAsType(source, R.id.car_question_count_title, "field 'carQuestionCountTitle'", TextView.class);
    target.carQuestionCountNum = Utils.findRequiredViewAsType(source, R.id.car_question_count_num, "field 'carQuestionCountNum'", EditText.class);
    target.mNotice = Utils.findRequiredViewAsType(source, R.id.mNotice, "field 'mNotice'", TextView.class);
    // Found as a plain View so one object serves as both the btnSgin field and the listener's
    // host.
    view = Utils.findRequiredView(source, R.id.btn_sgin, "field 'btnSgin' and method 'onViewClicked'");
    target.btnSgin = Utils.castView(view, R.id.btn_sgin, "field 'btnSgin'", Button.class);
    view2131296335 = view;
    // Repeat clicks are dropped until the main thread runs its next posted task, so one tap
    // triggers one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Bound last here, so a failure on any earlier id leaves this field unset.
    target.mRiteTitleMenu = Utils.findRequiredViewAsType(source, R.id.mRite_Title_Menu, "field 'mRiteTitleMenu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOut_Activity target = this.target;
    // A second unbind fails here without changing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.rightTitle = null;
    target.toolbar = null;
    target.carCountTitle = null;
    target.carCountNum = null;
    target.carUseCountTitle = null;
    target.carUseCountNum = null;
    target.carQuestionCountTitle = null;
    target.carQuestionCountNum = null;
    target.mNotice = null;
    target.btnSgin = null;
    target.mRiteTitleMenu = null;

    // Detaching the listener ends its hold on the activity.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
  }
}
