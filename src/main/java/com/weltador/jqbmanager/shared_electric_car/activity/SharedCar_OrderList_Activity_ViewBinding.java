/*
 * Connects SharedCar_OrderList_Activity to its layout. The constructor resolves seven views by id
 * from a source view into the activity's fields. It also gives the title-menu view a click
 * listener that calls the activity's onViewClicked. unbind reverses both steps, nulling the fields
 * and removing that listener. It may run only once per binding object; a second call throws
 * IllegalStateException. The one-argument constructor uses the window's decor view as the source.
 */
package com.weltador.jqbmanager.shared_electric_car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;

public class SharedCar_OrderList_Activity_ViewBinding implements Unbinder {
  private SharedCar_OrderList_Activity target;

  /**
   * Kept so that unbind can take the listener off the same view it was put on.
   */
  private View view2131296701;

  @UiThread
  public SharedCar_OrderList_Activity_ViewBinding(SharedCar_OrderList_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharedCar_OrderList_Activity_ViewBinding(final SharedCar_OrderList_Activity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarNum = Utils.findRequiredViewAsType(source, R.id.toolbar_num, "field 'toolbarNum'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", Button.class);
    // The menu view is looked up once and used twice: it is cast to TextView for the field and
    // given the click listener. castView throws IllegalStateException if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.mRite_Title_Menu, "field 'mRiteTitleMenu' and method 'onViewClicked'");
    target.mRiteTitleMenu = Utils.castView(view, R.id.mRite_Title_Menu, "field 'mRiteTitleMenu'", TextView.class);
    view2131296701 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step runs on the main
    // thread. A fast double tap therefore starts Oder_Finde_Activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.mFramActionCarBar = Utils.findRequiredViewAsType(source, R.id.mFram_action_car_bar, "field 'mFramActionCarBar'", FrameLayout.class);
    target.mFramContentCar = Utils.findRequiredViewAsType(source, R.id.mFram_content_car, "field 'mFramContentCar'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharedCar_OrderList_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.toolbar = null;
    target.toolbarNum = null;
    target.rightTitle = null;
    target.mRiteTitleMenu = null;
    target.mFramActionCarBar = null;
    target.mFramContentCar = null;

    // The anonymous listener holds the activity through the captured target. Clearing it keeps the
    // view from reaching the activity after unbind.
    view2131296701.setOnClickListener(null);
    view2131296701 = null;
  }
}
