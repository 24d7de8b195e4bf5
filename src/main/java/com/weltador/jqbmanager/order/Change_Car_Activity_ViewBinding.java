/*
 * Binds the views of a Change_Car_Activity screen into that activity's fields and routes clicks on
 * the send button to the activity's no-argument onViewClicked(). The constructor looks up each
 * view by id under a root view, and unbind() later releases them. Each lookup is required, so a
 * layout without one of these ids fails inside the constructor with a message naming the field.
 * unbind() nulls every bound field, detaches the one click listener, and throws if it is called a
 * second time.
 */
package com.weltador.jqbmanager.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;

public class Change_Car_Activity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null here is how unbind() tells that the bindings are already cleared.
   */
  private Change_Car_Activity target;

  /**
   * Kept apart from target.send because unbind() nulls that field first and still needs the view
   * to remove its listener.
   */
  private View sendView;

  @UiThread
  public Change_Car_Activity_ViewBinding(Change_Car_Activity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Change_Car_Activity_ViewBinding(final Change_Car_Activity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mOrderId = Utils.findRequiredViewAsType(source, R.id.mOrderId, "field 'mOrderId'", TextView.class);
    target.mDeviceId = Utils.findRequiredViewAsType(source, R.id.mDeviceId, "field 'mDeviceId'", TextView.class);
    target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.mCreateTime, "field 'mCreateTime'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.mPhone, "field 'mPhone'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.mStatus, "field 'mStatus'", TextView.class);
    target.mDeposit = Utils.findRequiredViewAsType(source, R.id.mDeposit, "field 'mDeposit'", TextView.class);
    target.mStartPrice = Utils.findRequiredViewAsType(source, R.id.mStartPrice, "field 'mStartPrice'", TextView.class);
    target.mStepPrice = Utils.findRequiredViewAsType(source, R.id.mStepPrice, "field 'mStepPrice'", TextView.class);
    target.mTopPrice = Utils.findRequiredViewAsType(source, R.id.mTopPrice, "field 'mTopPrice'", TextView.class);
    target.mPayTime = Utils.findRequiredViewAsType(source, R.id.mPayTime, "field 'mPayTime'", TextView.class);
    target.mUsedTime = Utils.findRequiredViewAsType(source, R.id.mUsedTime, "field 'mUsedTime'", TextView.class);
    target.mUsedTotalMoney = Utils.findRequiredViewAsType(source, R.id.mUsedTotalMoney, "field 'mUsedTotalMoney'", TextView.class);
    target.mEditDeviceID = Utils.findRequiredViewAsType(source, R.id.mEditDeviceID, "field 'mEditDeviceID'", EditText.class);
    // The send view is looked up once as a plain View and then cast separately, so the same
    // reference can both fill the typed field and carry the click listener.
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", Button.class);
    sendView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap on send
    // calls onViewClicked() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    target.mEditMark = Utils.findRequiredViewAsType(source, R.id.mEditMark, "field 'mEditMark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Change_Car_Activity target = this.target;
    // A second unbind() ends here with an exception rather than silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.toolbar = null;
    target.mOrderId = null;
    target.mDeviceId = null;
    target.mCreateTime = null;
    target.mName = null;
    target.mPhone = null;
    target.mStatus = null;
    target.mDeposit = null;
    target.mStartPrice = null;
    target.mStepPrice = null;
    target.mTopPrice = null;
    target.mPayTime = null;
    target.mUsedTime = null;
    target.mUsedTotalMoney = null;
    target.mEditDeviceID = null;
    target.send = null;
    target.llShow = null;
    target.mEditMark = null;

    // Detaching the listener releases the anonymous class that captured target, so the send view
    // no longer reaches the activity.
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
