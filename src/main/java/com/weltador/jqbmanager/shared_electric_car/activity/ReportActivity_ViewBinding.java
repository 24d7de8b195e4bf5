/*
 * Binds the report screen's views to the fields of a ReportActivity and clears them again. The
 * one-argument constructor passes the activity's window decor view as the root to the two-argument
 * constructor. That constructor looks up each view by id and checks its class, covering two pie
 * charts, two bar charts, a spinner, date text views, layout containers and the shared toolbar
 * widgets. unbind may run only once: it drops the stored target first and then nulls each field it
 * set, so a second call throws.
 */
package com.weltador.jqbmanager.shared_electric_car.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltador.jqbmanager.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

public class ReportActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind; null means the bindings have already
   * been cleared.
   */
  private ReportActivity target;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // The decor view is the root of the whole window, so a lookup from it reaches every view
    // inflated into the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the view tree or the view is not of
    // the given class. The quoted text names the field in that error.
    target.consumePieChart = Utils.findRequiredViewAsType(source, R.id.consume_pie_chart, "field 'consumePieChart'", PieChart.class);
    target.toolbarNum = Utils.findRequiredViewAsType(source, R.id.toolbar_num, "field 'toolbarNum'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", Button.class);
    target.mRiteTitleMenu = Utils.findRequiredViewAsType(source, R.id.mRite_Title_Menu, "field 'mRiteTitleMenu'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.consumePieChartNum = Utils.findRequiredViewAsType(source, R.id.consume_pie_chart_num, "field 'consumePieChartNum'", PieChart.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", TextView.class);
    target.ivDelNum = Utils.findRequiredViewAsType(source, R.id.iv_del_num, "field 'ivDelNum'", TextView.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.mSpinner, "field 'mSpinner'", Spinner.class);
    target.mStartDate = Utils.findRequiredViewAsType(source, R.id.mStartDate, "field 'mStartDate'", TextView.class);
    target.mEndDate = Utils.findRequiredViewAsType(source, R.id.mEndDate, "field 'mEndDate'", TextView.class);
    target.mMunue = Utils.findRequiredViewAsType(source, R.id.mMunue, "field 'mMunue'", LinearLayout.class);
    target.mLLShow = Utils.findRequiredViewAsType(source, R.id.mLLShow, "field 'mLLShow'", LinearLayout.class);
    target.mDateShow = Utils.findRequiredViewAsType(source, R.id.mDateShow, "field 'mDateShow'", LinearLayout.class);
    target.mBarChartMoney = Utils.findRequiredViewAsType(source, R.id.mBarChartMoney, "field 'mBarChartMoney'", BarChart.class);
    target.mBarChartNum = Utils.findRequiredViewAsType(source, R.id.mBarChartNum, "field 'mBarChartNum'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // Guards against a second unbind, since the first one leaves this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the target's fields are still reachable
    // through the local copy.
    this.target = null;

    // Nulling the fields lets the views be released with the layout, and any later use of them
    // throws a NullPointerException.
    target.consumePieChart = null;
    target.toolbarNum = null;
    target.mTitle = null;
    target.rightTitle = null;
    target.mRiteTitleMenu = null;
    target.toolbar = null;
    target.consumePieChartNum = null;
    target.ivDel = null;
    target.ivDelNum = null;
    target.mSpinner = null;
    target.mStartDate = null;
    target.mEndDate = null;
    target.mMunue = null;
    target.mLLShow = null;
    target.mDateShow = null;
    target.mBarChartMoney = null;
    target.mBarChartNum = null;
  }
}
