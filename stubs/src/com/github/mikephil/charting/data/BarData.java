// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.BarData: bar data sets and the
// bar width (in x units).
package com.github.mikephil.charting.data;

import java.util.Arrays;

public class BarData extends ChartData<BarDataSet> {
    private final float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        mDataSets.addAll(Arrays.asList(dataSets));
    }

    public float getBarWidth() {
        return barWidth;
    }
}
