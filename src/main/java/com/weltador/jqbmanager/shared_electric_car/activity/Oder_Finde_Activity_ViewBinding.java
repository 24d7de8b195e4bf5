/*
 * Binds Oder_Finde_Activity's seven annotated fields to views under a root and forwards debounced
 * clicks on the search button to the activity's no-argument onViewClicked. unbind reverses this
 * once: it clears the fields, detaches the listener and drops the target. A second call throws.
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

public class Oder_Finde_Activity_ViewBinding implements Unbinder {
  private Oder_Finde_Activity target;

  /**
   * The search button's raw view is kept so unbind can detach its listener after target.mBtnSearch
   * is nulled.
   */
  private View mBtnSearchView;

  @UiThread
  public Oder_Finde_Activity_ViewBinding(Oder_Finde_Activity target) {
    // Uses the decor view as the root, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Oder_Finde_Activity_ViewBinding(final Oder_Finde_Activity target, View source) {
    this.target = target;

    View view;
    target.toolbarNum = Utils.findRequiredViewAsType(source, R.id.toolbar_num, "field 'toolbarNum'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", Button.class);
    target.mRiteTitleMenu = Utils.findRequiredViewAsType(source, R.id.mRite_Title_Menu, "field 'mRiteTitleMenu'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.mSearch, "field 'mSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mBtn_Search, "field 'mBtnSearch' and method 'onViewClicked'");
    target.mBtnSearch = Utils.castView(view, R.id.mBtn_Search, "field 'mBtnSearch'", Button.class);
    mBtnSearchView = view;
    // The clicked view is not passed on because the handler takes no arguments. Only this one
    // button is wired to it.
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
    Oder_Finde_Activity target = this.target;
    // The target is nulled before the fields, so a repeated unbind hits this check and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarNum = null;
    target.mTitle = null;
    target.rightTitle = null;
    target.mRiteTitleMenu = null;
    target.toolbar = null;
    target.mSearch = null;
    target.mBtnSearch = null;

    mBtnSearchView.setOnClickListener(null);
    mBtnSearchView = null;
  }
}
