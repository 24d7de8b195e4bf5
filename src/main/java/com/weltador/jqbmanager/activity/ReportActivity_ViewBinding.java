/*
 * Binds the report screen's views found under a root view into ReportActivity's fields and routes
 * nine clickable views (mRiteTitleMenu, mPark, mAear, reportType, payType, mStartDate, mEndDate,
 * mdimension and mSendDate) to the activity's one onViewClicked method. The other views, including
 * both tables and the grid, are only stored in fields. Construction comes first; unbind then nulls
 * every field, detaches each listener and may be called only once. The one-argument constructor
 * searches the window's decor view, so the activity's content must already be set.
 */
package com.weltador.jqbmanager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bin.david.form.core.SmartTable;
import com.weltador.jqbmanager.R;

public class ReportActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; nulled by unbind and used as the guard against a second
   * unbind.
   */
  private ReportActivity target;

  /**
   * Each of the nine View fields keeps one clickable view so unbind can detach its listener; this
   * one holds mRiteTitleMenu.
   */
  private View view2131296701;

  private View view2131296675;

  private View view2131296542;

  private View view2131296853;

  private View view2131296823;

  private View view2131296717;

  private View view2131296606;

  private View view2131296759;

  private View view2131296711;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // The decor view is the window's top view, so every view in the activity's layout lies beneath
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // The id toolbar_num is bound to the field toolbarNum; id and field names differ, and the
    // quoted description names the field so a failed lookup points at it.
    target.toolbarNum = Utils.findRequiredViewAsType(source, R.id.toolbar_num, "field 'toolbarNum'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // castView throws if the layout places a view other than a TextView at mRite_Title_Menu.
    view = Utils.findRequiredView(source, R.id.mRite_Title_Menu, "field 'mRiteTitleMenu' and method 'onViewClicked'");
    target.mRiteTitleMenu = Utils.castView(view, R.id.mRite_Title_Menu, "field 'mRiteTitleMenu'", TextView.class);
    view2131296701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same handler, so onViewClicked must branch on the id of v to
        // know which control was tapped.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPark, "field 'mPark' and method 'onViewClicked'");
    target.mPark = Utils.castView(view, R.id.mPark, "field 'mPark'", TextView.class);
    view2131296675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAear, "field 'mAear' and method 'onViewClicked'");
    target.mAear = Utils.castView(view, R.id.mAear, "field 'mAear'", TextView.class);
    view2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mTable and mGride get no listener, so they have no View field here and unbind only nulls
    // them in the activity.
    target.mTable = Utils.findRequiredViewAsType(source, R.id.mTable, "field 'mTable'", TableLayout.class);
    target.mGride = Utils.findRequiredViewAsType(source, R.id.mGride, "field 'mGride'", GridLayout.class);
    view = Utils.findRequiredView(source, R.id.reportType, "field 'reportType' and method 'onViewClicked'");
    target.reportType = Utils.castView(view, R.id.reportType, "field 'reportType'", TextView.class);
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.payType, "field 'payType' and method 'onViewClicked'");
    target.payType = Utils.castView(view, R.id.payType, "field 'payType'", TextView.class);
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mStartDate, "field 'mStartDate' and method 'onViewClicked'");
    target.mStartDate = Utils.castView(view, R.id.mStartDate, "field 'mStartDate'", TextView.class);
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEndDate, "field 'mEndDate' and method 'onViewClicked'");
    target.mEndDate = Utils.castView(view, R.id.mEndDate, "field 'mEndDate'", TextView.class);
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLLShow = Utils.findRequiredViewAsType(source, R.id.mLLShow, "field 'mLLShow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mdimension, "field 'mdimension' and method 'onViewClicked'");
    target.mdimension = Utils.castView(view, R.id.mdimension, "field 'mdimension'", TextView.class);
    view2131296759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSendDate, "field 'mSendDate' and method 'onViewClicked'");
    // mSendDate is the only clickable view cast to Button; the other eight are TextViews, so
    // changing its layout type also means changing this cast and the activity field.
    target.mSendDate = Utils.castView(view, R.id.mSendDate, "field 'mSendDate'", Button.class);
    view2131296711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tableReport must be a SmartTable from the form library; a plain table at table_report would
    // make this lookup throw.
    target.tableReport = Utils.findRequiredViewAsType(source, R.id.table_report, "field 'tableReport'", SmartTable.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // Reading target into a local and nulling the field first makes a repeated unbind throw
    // instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarNum = null;
    target.mTitle = null;
    target.rightTitle = null;
    target.toolbar = null;
    target.mRiteTitleMenu = null;
    target.mPark = null;
    target.mAear = null;
    target.mTable = null;
    target.mGride = null;
    target.reportType = null;
    target.payType = null;
    target.mStartDate = null;
    target.mEndDate = null;
    target.mLLShow = null;
    target.mdimension = null;
    target.mSendDate = null;
    target.tableReport = null;

    // The stored view references are needed here because the matching activity fields were nulled
    // above; dropping each listener also frees its reference to the activity.
    view2131296701.setOnClickListener(null);
    view2131296701 = null;
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
  }
}
