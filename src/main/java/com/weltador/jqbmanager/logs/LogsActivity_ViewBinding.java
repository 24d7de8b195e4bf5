/*
 * Fills LogsActivity's three annotated view fields from a root view and clears them again on
 * unbind. The one-argument constructor searches the window's decor view; the two-argument one
 * searches the given source. A binding can be cleared only once.
 */
package com.weltador.jqbmanager.logs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;

public class LogsActivity_ViewBinding implements Unbinder {
  private LogsActivity target;

  @UiThread
  public LogsActivity_ViewBinding(LogsActivity target) {
    // The decor view is the search root here, so the activity's content view must already be set
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogsActivity_ViewBinding(LogsActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field description when the id is absent or the
    // view is not of the requested class.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind hits the check above and throws.
    this.target = null;

    target.mTitle = null;
    target.toolbar = null;
    target.mWebView = null;
  }
}
