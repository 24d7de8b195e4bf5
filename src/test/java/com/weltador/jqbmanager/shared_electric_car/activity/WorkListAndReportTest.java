/*
 * Covers the item list opened from the 设备租赁 plugin and the statistics screen it leads to. The
 * first test taps 游船码头 and checks the four extras handed to the item menu and the list's entry
 * count. It also checks that the 数据统计 tile opens ReportActivity. The second test opens
 * ReportActivity and sees zero in both pie charts. It then chooses the custom-range entry, sets
 * both dates through pickDate, and waits for the charts to redraw with that period's totals.
 * pickDate finds the date dialog's parts by child position, so it depends on that dialog's layout.
 */
package com.weltador.jqbmanager.shared_electric_car.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.Spinner;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.weltador.jqbmanager.R;
import com.weltador.jqbmanager.shared_electric_car.Shared_Car_MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WorkListAndReportTest extends SharedCarTestCase {

    @Test
    public void itemListOpensTheItemMenuWithItsExtrasAndTheStatisticsTileOpensTheCharts() {
        SharedCarWorkListActivity list = openWorkList();
        RecyclerView grid = list.findViewById(R.id.mRecycle);
        tap(grid, "游船码头");
        // The extras are read from the started intent without starting the menu: id 102, its name,
        // type "2" and online "0".
        Intent menu = nextStarted(list);
        assertEquals(Shared_Car_MainActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals("102", menu.getStringExtra("itemId"));
        assertEquals("游船码头", menu.getStringExtra("itemName"));
        assertEquals("2", menu.getStringExtra("type"));
        assertEquals("0", menu.getStringExtra("online"));
        // The grid's adapter reports 4 entries.
        assertEquals(4, grid.getAdapter().getItemCount());
        tap(grid, "数据统计");
        assertEquals(ReportActivity.class.getName(), nextStarted(list).getComponent().getClassName());
    }

    @Test
    public void customRangeRedrawsTheChartsWithThatPeriodsTotals() {
        SharedCarWorkListActivity list = openWorkList();
        tap((RecyclerView) list.findViewById(R.id.mRecycle), "数据统计");
        final ReportActivity report = start(ReportActivity.class, nextStarted(list));
        final PieChart money = report.findViewById(R.id.consume_pie_chart);
        // The pie data arrives after start; both charts begin at 0 for the default period.
        waitFor(() -> money.getData() != null);
        assertEquals("销售金额\n0.0", money.getCenterText().toString());
        assertEquals(0f, money.getData().getDataSet().getEntryForIndex(0).getValue(), 0f);
        PieChart plays = report.findViewById(R.id.consume_pie_chart_num);
        assertEquals(0f, plays.getData().getDataSet().getEntryForIndex(0).getValue(), 0f);
        click(report, R.id.mRite_Title_Menu);
        // The title menu reveals the mMunue panel that holds the range spinner.
        assertEquals(View.VISIBLE, report.findViewById(R.id.mMunue).getVisibility());
        ((Spinner) report.findViewById(R.id.mSpinner)).setSelection(4);
        // Spinner position 4 is the choice that shows the date row, and the wait confirms it
        // appears.
        waitFor(() -> report.findViewById(R.id.mDateShow).getVisibility() == View.VISIBLE);
        // The range is 2024-05-01 to 2024-06-30; Calendar.MAY is 4 and Calendar.JUNE is 5 because
        // Calendar months start at 0.
        pickDate(report, R.id.mStartDate, 2024, Calendar.MAY, 1);
        pickDate(report, R.id.mEndDate, 2024, Calendar.JUNE, 30);
        // Polled because the redraw follows the date dialogs; the period totals 203.0 in sales and
        // 6 plays.
        waitFor(() -> money.getCenterText().toString().equals("销售金额\n203.0"));
        assertEquals("游玩次数\n6", plays.getCenterText().toString());
        BarChart bars = report.findViewById(R.id.mBarChartMoney);
        // The money bar chart's first data set has 3 entries for the period, labelled in 元.
        assertEquals(3, ((BarDataSet) bars.getData().getDataSets().get(0)).getEntryCount());
        assertEquals("单位：元", bars.getDescription().getText());
    }

    /** Opens the date field's picker, turns its year, month and day wheels and presses 确定. */
    private static void pickDate(ReportActivity report, int field, int... ymd) {
        click(report, field);
        // Runs the click's posted work so the date dialog exists before its views are searched.
        shadowOf(Looper.getMainLooper()).idle();
        // Under the dialog's content root, child 0 is a row whose child 2 is the confirm button,
        // and child 1 holds the three NumberPickers.
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup row = (ViewGroup) root.getChildAt(1);
        for (int i = 0; i < 3; i++) {
            NumberPicker p = (NumberPicker) row.getChildAt(i);
            // The registered listener receives each picker's current value and the new one
            // directly, so no wheel has to be scrolled.
            shadowOf(p).getOnValueChangeListener().onValueChange(p, p.getValue(), ymd[i]);
        }
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
        // Runs what confirming posts, so the field is updated before pickDate returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
