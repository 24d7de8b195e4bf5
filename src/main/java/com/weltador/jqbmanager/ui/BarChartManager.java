/*
 * Wraps a single MPAndroidChart BarChart. The constructor caches the chart's axes, and each public
 * method changes one part of the chart and then calls invalidate so it redraws. showBarChart1
 * turns parallel lists of names and values into one data set placed at x = 0, 1, 2…, and labels
 * the bottom axis by mapping each x back to its name.
 */
package com.weltador.jqbmanager.ui;

import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 柱状图管理：一个 BarChart 的 Y 轴、单组数据与描述
 */
public class BarChartManager {

    private BarChart mBarChart;
    private YAxis leftAxis;
    private YAxis rightAxis;
    private XAxis xAxis;

    public BarChartManager(BarChart barChart) {
        this.mBarChart = barChart;
        // These axis objects belong to the chart, so any change made through these references
        // changes the chart itself.
        leftAxis = mBarChart.getAxisLeft();
        rightAxis = mBarChart.getAxisRight();
        xAxis = mBarChart.getXAxis();
    }

    /**
     * 设置左侧Y轴的最大、最小值与标签数，右侧Y轴不显示
     */
    public void setYAxis(float max, float min, int labelCount) {
        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(min);
        // false lets the library place the labels itself instead of forcing exactly labelCount
        // evenly spaced labels.
        leftAxis.setLabelCount(labelCount, false);
        rightAxis.setEnabled(false);
        mBarChart.invalidate();
    }

    /**
     * 单组柱状图：xValues 为每根柱的名称，yValues 为对应的值，colorRes 为颜色资源id
     */
    public void showBarChart1(final List<String> xValues, List<Float> yValues, String label, int colorRes) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        // Bar i sits at x = i. The length of yValues sets how many bars are drawn, while xValues
        // only supplies their labels.
        for (int i = 0; i < yValues.size(); i++) {
            entries.add(new BarEntry(i, yValues.get(i)));
        }
        BarDataSet barDataSet = new BarDataSet(entries, label);
        barDataSet.setColor(ContextCompat.getColor(mBarChart.getContext(), colorRes));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 stops the axis from labelling fractional positions such as 0.5, which
        // the int cast would map to the same name as 0.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The cast truncates, so 2.0 becomes 2 and shows xValues.get(2). Any index outside
                // xValues, for example when it is shorter than yValues, gets an empty label
                // instead of throwing.
                int i = (int) value;
                return i >= 0 && i < xValues.size() ? xValues.get(i) : "";
            }
        });
        // Replaces whatever data the chart held before, so only this one set is shown.
        mBarChart.setData(new BarData(barDataSet));
        mBarChart.invalidate();
    }

    /**
     * 图表描述文字（右下角）
     */
    public void setDescription(String str) {
        Description description = new Description();
        description.setText(str);
        mBarChart.setDescription(description);
        mBarChart.invalidate();
    }
}
