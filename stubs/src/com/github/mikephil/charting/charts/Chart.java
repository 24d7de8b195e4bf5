// Stand-in for MPAndroidChart 3.0.x com.github.mikephil.charting.charts.Chart: a plain View holding a
// chart's data, description and legend, with the build-up animation; subclasses draw the data.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public abstract class Chart<T extends ChartData> extends View {
    protected T mData;
    protected Description mDescription = new Description();
    protected Legend mLegend = new Legend();
    protected float[] extraOffsets = new float[4];
    protected float phaseY = 1f;
    protected Highlight[] mIndicesToHighlight;
    protected final String noDataText = "No chart data available.";
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(dp(10));
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /**
     * Only redraws; the library also recomputes the data's ranges and the chart's offsets here.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setDescription(Description description) {
        this.mDescription = description;
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets = new float[]{dp(left), dp(top), dp(right), dp(bottom)};
    }

    /**
     * Kept and redrawn, yet neither BarChart nor PieChart marks the highlighted entries, unlike
     * the library.
     */
    public void highlightValues(Highlight[] highs) {
        this.mIndicesToHighlight = highs;
        invalidate();
    }

    public void animateY(int durationMillis, final Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseY = Easing.apply(easing, (Float) a.getAnimatedValue());
            invalidate();
        });
        animator.start();
    }

    /** Draws the legend and the description and returns the area left for the data. */
    protected RectF drawFrame(Canvas canvas, List<String> labels, List<Integer> colors) {
        RectF area = new RectF(getPaddingLeft() + extraOffsets[0], getPaddingTop() + extraOffsets[1],
                getWidth() - getPaddingRight() - extraOffsets[2], getHeight() - getPaddingBottom() - extraOffsets[3]);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.LEFT);
        float line = textPaint.getFontSpacing(), box = textPaint.getTextSize();
        if (mDescription != null && mDescription.getText() != null) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), area.right, area.bottom - textPaint.descent(), textPaint);
            textPaint.setTextAlign(Paint.Align.LEFT);
            area.bottom -= line;
        }
        if (!labels.isEmpty()) {
            // Every position but RIGHT_OF_CHART_CENTER puts the legend at the bottom left, unlike
            // the library, which places it by each position.
            boolean right = mLegend.getPosition() == Legend.LegendPosition.RIGHT_OF_CHART_CENTER;
            float widest = 0;
            for (String label : labels) {
                widest = Math.max(widest, textPaint.measureText(label == null ? "" : label));
            }
            float entryWidth = box * 1.5f + widest + dp(mLegend.getXEntrySpace());
            float step = line + dp(mLegend.getYEntrySpace());
            float x = right ? area.right - entryWidth : area.left;
            float y = right ? area.centerY() - step * labels.size() / 2 : area.bottom - line - dp(mLegend.getYOffset());
            for (int i = 0; i < labels.size(); i++) {
                fillPaint.setColor(colors.get(i));
                canvas.drawRect(x, y + line - box, x + box, y + line, fillPaint);
                canvas.drawText(labels.get(i) == null ? "" : labels.get(i), x + box * 1.5f, y + line - textPaint.descent(), textPaint);
                if (right) {
                    y += step;
                } else {
                    x += entryWidth;
                }
            }
            if (right) {
                area.right -= entryWidth;
            } else {
                area.bottom -= line + dp(mLegend.getYOffset());
            }
        }
        return area;
    }

    protected boolean drawNoData(Canvas canvas) {
        if (mData != null && mData.getDataSetCount() > 0) {
            return false;
        }
        textPaint.setColor(Color.rgb(247, 189, 51));
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
        return true;
    }
}
