/*
 * Connects SharedCar_WorkOutActivity's view fields to views found under a root view and sends taps
 * on btn_sgin to onViewClicked, while unbind reverses both steps. It must be constructed after the
 * activity's layout is set, because each required lookup fails when its id is missing from the
 * root.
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

public class SharedCar_WorkOutActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, and that null also marks the binding as already released.
   */
  private SharedCar_WorkOutActivity target;

  /**
   * Kept so unbind can remove the click listener even after target.btnSgin has been nulled.
   */
  private View btnSginView;

  @UiThread
  public SharedCar_WorkOutActivity_ViewBinding(SharedCar_WorkOutActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharedCar_WorkOutActivity_ViewBinding(final SharedCar_WorkOutActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarNum = Utils.findRequiredViewAsType(source, R.id.toolbar_num, "field 'toolbarNum'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", Button.class);
    target.mRiteTitleMenu = Utils.findRequiredViewAsType(source, R.id.mRite_Title_Menu, "field 'mRiteTitleMenu'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.carCountTitle = Utils.findRequiredViewAsType(source, R.id.car_count_title, "field 'carCountTitle'", TextView.class);
    target.carCountNum = Utils.findRequiredViewAsType(source, R.id.car_count_num, "field 'carCountNum'", EditText.class);
    target.carUseCountTitle = Utils.findRequiredViewAsType(source, R.id.car_use_count_title, "field 'carUseCountTitle'", TextView.class);
    target.carUseCountNum = Utils.findRequiredViewAsType(source, R.id.car_use_count_num, "field 'carUseCountNum'", EditText.class);
    target.carQuestionCountTitle = Utils.findRequiredViewAsType(source, R.id.car_question_count_title, "field 'carQuestionCountTitle'", TextView.class);
    target.carQuestionCountNum = Utils.findRequiredViewAsType(source, R.id.car_question_count_num, "field 'carQuestionCountNum'", EditText.class);
    target.mNotice = Utils.findRequiredViewAsType(source, R.id.mNotice, "field 'mNotice'", TextView.class);
    // The button is looked up once as a plain View, then cast for the field and reused for the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_sgin, "field 'btnSgin' and method 'onViewClicked'");
    target.btnSgin = Utils.castView(view, R.id.btn_sgin, "field 'btnSgin'", Button.class);
    btnSginView = view;
    // The debouncing listener drops taps that arrive in quick succession, so rapid double taps do
    // not call onViewClicked twice in a row.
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
    SharedCar_WorkOutActivity target = this.target;
    // A second unbind throws instead of running again on a target that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarNum = null;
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

    // Removing the listener drops the anonymous listener's reference to the activity along with
    // the view references.
    btnSginView.setOnClickListener(null);
    btnSginView = null;
  }
}
