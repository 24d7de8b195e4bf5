/*
 * Connects PersonFragment to its layout. The constructor finds the Update button and the
 * MyImageView by ID, stores them in the fragment's fields, and routes Update clicks to
 * onViewClicked through a debouncing listener. unbind reverses all of this once and throws if
 * called again.
 */
package com.weltador.jqbmanager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.ui.MyImageView;

public class PersonFragment_ViewBinding implements Unbinder {
  private PersonFragment target;

  /**
   * Keeps the Update view so unbind can remove its click listener after the fragment's own field
   * has been nulled.
   */
  private View view2131296274;

  @UiThread
  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    this.target = target;

    View view;
    // The message text names both the field and the method, so a missing view reports both in the
    // thrown exception.
    view = Utils.findRequiredView(source, R.id.Update, "field 'Update' and method 'onViewClicked'");
    target.Update = Utils.castView(view, R.id.Update, "field 'Update'", Button.class);
    view2131296274 = view;
    // DebouncingOnClickListener drops a tap that arrives while a previous one is still being
    // handled, so a double tap opens one upgrade dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mUser = Utils.findRequiredViewAsType(source, R.id.mUser, "field 'mUser'", MyImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Update = null;
    target.mUser = null;

    // The listener is detached so the view no longer refers to this binding or the fragment.
    view2131296274.setOnClickListener(null);
    view2131296274 = null;
  }
}
