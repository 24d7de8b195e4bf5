// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.data.ChartData: a chart's data sets;
// value text style and formatter set here go to every data set.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T> {
    protected List<T> mDataSets = new ArrayList<>();

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public void setValueFormatter(IValueFormatter formatter) {
        for (T set : mDataSets) {
            ((DataSet) set).setValueFormatter(formatter);
        }
    }

    public void setValueTextSize(float size) {
        for (T set : mDataSets) {
            ((DataSet) set).setValueTextSize(size);
        }
    }

    public void setValueTextColor(int color) {
        for (T set : mDataSets) {
            ((DataSet) set).setValueTextColor(color);
        }
    }
}
