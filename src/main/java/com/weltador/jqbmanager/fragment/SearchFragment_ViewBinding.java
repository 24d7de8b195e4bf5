/*
 * Connects SearchFragment to its layout. The constructor finds the user image and three clickable
 * controls by ID, stores them in the fragment's fields, and sends clicks on the three controls to
 * onViewClicked with the clicked view. unbind nulls the fields and detaches each listener, and it
 * may run only once.
 */
package com.weltador.jqbmanager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Each click view is kept separately so unbind can clear its listener after the fragment's
   * fields are nulled.
   */
  private View changepwdClickView;

  private View changePhoneClickView;

  private View logoutClickView;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    // UserIMG is bound only as a field; SearchFragment.initview sets its click handler.
    target.UserIMG = Utils.findRequiredViewAsType(source, R.id.UserIMG, "field 'UserIMG'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mChangepwd, "field 'mChangepwd' and method 'onViewClicked'");
    target.mChangepwd = Utils.castView(view, R.id.mChangepwd, "field 'mChangepwd'", LinearLayout.class);
    changepwdClickView = view;
    // Passes the clicked view, so onViewClicked can tell the controls apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mChangePhone, "field 'mChangePhone' and method 'onViewClicked'");
    target.mChangePhone = Utils.castView(view, R.id.mChangePhone, "field 'mChangePhone'", LinearLayout.class);
    changePhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logout button uses the same debounced route, so a quick double tap sends one logout
    // request.
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onViewClicked'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", Button.class);
    logoutClickView = view;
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
    SearchFragment target = this.target;
    // Throws on a second unbind, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.UserIMG = null;
    target.mChangepwd = null;
    target.mChangePhone = null;
    target.logout = null;

    // Removing the listeners stops the views from holding this binding and, through it, the
    // fragment.
    changepwdClickView.setOnClickListener(null);
    changepwdClickView = null;
    changePhoneClickView.setOnClickListener(null);
    changePhoneClickView = null;
    logoutClickView.setOnClickListener(null);
    logoutClickView = null;
  }
}
