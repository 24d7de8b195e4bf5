/*
 * Binds LoginActivity's fields to views in its layout and routes clicks on the login and
 * change-account buttons to onViewClicked. The one-argument constructor uses the window's decor
 * view as the lookup root. Each required lookup throws if the id is missing or the view has the
 * wrong type, and the message names the field. Both click handlers are wrapped in
 * DebouncingOnClickListener. unbind reverses the binding once: it nulls the fields and listeners,
 * and a second call throws IllegalStateException.
 */
package com.weltador.jqbmanager.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.ui.AccountInputView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View loginBtnView;
  private View changeAccountView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mLoginIcon = Utils.findRequiredViewAsType(source, R.id.mLogin_Icon, "field 'mLoginIcon'", ImageView.class);
    target.mAccount = Utils.findRequiredViewAsType(source, R.id.mAccount, "field 'mAccount'", AccountInputView.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.mPassword, "field 'mPassword'", AccountInputView.class);
    // findRequiredView is used here, followed by castView, because the same untyped view is also
    // needed to attach the click listener.
    view = Utils.findRequiredView(source, R.id.Mlogin_Btn, "field 'MloginBtn' and method 'onViewClicked'");
    target.MloginBtn = Utils.castView(view, R.id.Mlogin_Btn, "field 'MloginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRBJQB = Utils.findRequiredViewAsType(source, R.id.mRB_JQB, "field 'mRBJQB'", RadioButton.class);
    target.mRBZQW = Utils.findRequiredViewAsType(source, R.id.mRB_ZQW, "field 'mRBZQW'", RadioButton.class);
    target.mRGroup = Utils.findRequiredViewAsType(source, R.id.mRGroup, "field 'mRGroup'", RadioGroup.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.selectAccountRecyclerView = Utils.findRequiredViewAsType(source, R.id.selectAccount, "field 'selectAccountRecyclerView'", RecyclerView.class);
    // changeAccount has no field on LoginActivity and is looked up only for its click handler.
    view = Utils.findRequiredView(source, R.id.changeAccount, "method 'onViewClicked'");
    changeAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails the null check above.
    this.target = null;

    target.mLoginIcon = null;
    target.mAccount = null;
    target.mPassword = null;
    target.MloginBtn = null;
    target.mRBJQB = null;
    target.mRBZQW = null;
    target.mRGroup = null;
    target.version = null;
    target.selectAccountRecyclerView = null;

    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    changeAccountView.setOnClickListener(null);
    changeAccountView = null;
  }
}
