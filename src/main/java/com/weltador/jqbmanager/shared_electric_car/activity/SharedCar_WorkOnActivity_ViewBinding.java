/*
 * Connects the clock-in activity's fields to views found by id in a source view and routes taps on
 * the sign button to the activity's no-argument onViewClicked. Only that button gets a listener,
 * so it is the only view also held here. unbind nulls the activity's view fields and detaches that
 * listener, and it may run only once.
 */
package com.weltador.jqbmanager.shared_electric_car.activity;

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

public class SharedCar_WorkOnActivity_ViewBinding implements Unbinder {
  private SharedCar_WorkOnActivity target;

  /**
   * Held so unbind can remove the click listener after target.btnSgin has been nulled.
   */
  private View btnSginView;

  @UiThread
  public SharedCar_WorkOnActivity_ViewBinding(SharedCar_WorkOnActivity target) {
    // Uses the activity window's decor view as the lookup root, so the activity's layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharedCar_WorkOnActivity_ViewBinding(final SharedCar_WorkOnActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A missing id or a view of another type throws here with the field named in the message, so a
    // layout mismatch fails at bind time.
    view = Utils.findRequiredView(source, R.id.btn_sgin, "field 'btnSgin' and method 'onViewClicked'");
    target.btnSgin = Utils.castView(view, R.id.btn_sgin, "field 'btnSgin'", Button.class);
    btnSginView = view;
    // The debouncing wrapper drops a tap that arrives while a previous click is still pending,
    // then calls the handler without passing the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarNum = Utils.findRequiredViewAsType(source, R.id.toolbar_num, "field 'toolbarNum'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", Button.class);
    target.mRiteTitleMenu = Utils.findRequiredViewAsType(source, R.id.mRite_Title_Menu, "field 'mRiteTitleMenu'", TextView.class);
    target.carCountTitle = Utils.findRequiredViewAsType(source, R.id.car_count_title, "field 'carCountTitle'", TextView.class);
    target.carCountNum = Utils.findRequiredViewAsType(source, R.id.car_count_num, "field 'carCountNum'", EditText.class);
    target.carUseCountTitle = Utils.findRequiredViewAsType(source, R.id.car_use_count_title, "field 'carUseCountTitle'", TextView.class);
    target.carUseCountNum = Utils.findRequiredViewAsType(source, R.id.car_use_count_num, "field 'carUseCountNum'", EditText.class);
    target.carQuestionCountTitle = Utils.findRequiredViewAsType(source, R.id.car_question_count_title, "field 'carQuestionCountTitle'", TextView.class);
    target.carQuestionCountNum = Utils.findRequiredViewAsType(source, R.id.car_question_count_num, "field 'carQuestionCountNum'", EditText.class);
    target.mNotice = Utils.findRequiredViewAsType(source, R.id.mNotice, "field 'mNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharedCar_WorkOnActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.toolbar = null;
    target.btnSgin = null;
    target.toolbarNum = null;
    target.rightTitle = null;
    target.mRiteTitleMenu = null;
    target.carCountTitle = null;
    target.carCountNum = null;
    target.carUseCountTitle = null;
    target.carUseCountNum = null;
    target.carQuestionCountTitle = null;
    target.carQuestionCountNum = null;
    target.mNotice = null;

    // The listener is removed through the view held here, since target.btnSgin was cleared above.
    btnSginView.setOnClickListener(null);
    btnSginView = null;
  }
}
