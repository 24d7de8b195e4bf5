// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.PieData: a pie's one data set.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {

    public void setDataSet(PieDataSet dataSet) {
        mDataSets.clear();
        mDataSets.add(dataSet);
    }

    public PieDataSet getDataSet() {
        // With no data set this gives null, unlike MPAndroidChart, which throws.
        return mDataSets.isEmpty() ? null : mDataSets.get(0);
    }

    public float getYValueSum() {
        float sum = 0;
        PieDataSet set = getDataSet();
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            sum += set.getEntryForIndex(i).getValue();
        }
        return sum;
    }
}
