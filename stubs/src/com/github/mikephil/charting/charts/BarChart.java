// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.charts.BarChart: draws the BarData's
// bars against the left axis's range (set, or taken from the data), with grid lines, axis labels
// (x labels through the x axis's formatter) and the values above the bars.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BarDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's BarChart, the right axis is never drawn, highlighted values are not marked,
 * and touch does nothing: no zoom, drag or tap selection.
 */
public class BarChart extends Chart<BarData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawNoData(canvas)) {
            return;
        }
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0, maxY = 0;
        for (BarDataSet set : mData.getDataSets()) {
            labels.add(set.getLabel());
            colors.add(set.getColor(0));
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            minX = maxX = 0;
        }
        float yMin = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : minY;
        float yMax = axisLeft.getAxisMaximum() != null ? axisLeft.getAxisMaximum() : maxY * 1.1f;
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
        RectF area = drawFrame(canvas, labels, colors);
        DecimalFormat format = new DecimalFormat("###,###,##0.#");
        float labelWidth = Math.max(textPaint.measureText(format.format(yMax)), textPaint.measureText(format.format(yMin)));
        float line = textPaint.getFontSpacing();
        boolean xTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        RectF plot = new RectF(area.left + (axisLeft.isEnabled() ? labelWidth + dp(4) : 0),
                area.top + line + (xAxis.isEnabled() && xTop ? line : 0),
                area.right, area.bottom - (xAxis.isEnabled() && !xTop ? line : 0));
        if (plot.width() <= 0 || plot.height() <= 0) {
            return;
        }
        float spanX = maxX - minX + 1, left = minX - 0.5f;
        float yRange = yMax - yMin;
        int count = axisLeft.getLabelCount();
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        fillPaint.setColor(Color.LTGRAY);
        for (int i = 0; i < count; i++) {
            float value = yMin + yRange * i / (count - 1);
            float y = plot.bottom - plot.height() * i / (count - 1);
            canvas.drawLine(plot.left, y, plot.right, y, fillPaint);
            if (axisLeft.isEnabled()) {
                String text = axisLeft.getValueFormatter() != null
                        ? axisLeft.getValueFormatter().getFormattedValue(value, axisLeft) : format.format(value);
                canvas.drawText(text, plot.left - dp(4), y + textPaint.getTextSize() / 3, textPaint);
            }
        }
        float zeroY = plot.bottom - plot.height() * (Math.max(yMin, Math.min(yMax, 0)) - yMin) / yRange;
        int sets = mData.getDataSetCount();
        float groupWidth = mData.getBarWidth() * plot.width() / spanX;
        for (int s = 0; s < sets; s++) {
            BarDataSet set = mData.getDataSets().get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float cx = plot.left + (e.getX() - left) * plot.width() / spanX;
                float barLeft = cx - groupWidth / 2 + groupWidth * s / sets, barRight = barLeft + groupWidth / sets;
                float value = Math.max(yMin, Math.min(yMax, e.getY() * phaseY));
                float top = plot.bottom - plot.height() * (value - yMin) / yRange;
                fillPaint.setColor(set.getColor(i));
                canvas.drawRect(barLeft, Math.min(top, zeroY), barRight, Math.max(top, zeroY), fillPaint);
                String text = set.getValueFormatter() != null
                        ? set.getValueFormatter().getFormattedValue(e.getY(), e, s, null) : format.format(e.getY());
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setColor(set.getValueTextColor());
                canvas.drawText(text, (barLeft + barRight) / 2, Math.min(top, zeroY) - dp(2), textPaint);
                // One x label goes under each entry of the first data set, where the library
                // spaces x labels at its own computed intervals along the axis.
                if (s == 0 && xAxis.isEnabled()) {
                    String xl = xAxis.getValueFormatter() != null
                            ? xAxis.getValueFormatter().getFormattedValue(e.getX(), xAxis) : format.format(e.getX());
                    textPaint.setColor(Color.DKGRAY);
                    canvas.drawText(xl, cx, xTop ? plot.top - line - textPaint.descent()
                            : plot.bottom + line - textPaint.descent(), textPaint);
                }
            }
        }
        fillPaint.setColor(Color.GRAY);
        canvas.drawLine(plot.left, zeroY, plot.right, zeroY, fillPaint);
    }
}
