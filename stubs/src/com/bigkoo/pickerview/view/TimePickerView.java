// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView: wheels for the date
// and time fields the type shows (year, month, day, hour, minute, second); 确定 reports the date.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Builds a wheel for each true entry of type, year through second, over a copy of date, with years
 * 1900 to 2100.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int START_YEAR = 1900, END_YEAR = 2100;
    private final OnTimeSelectListener listener;
    private final Calendar date;
    private final WheelView[] wheelViews = new WheelView[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date, boolean[] type) {
        super(context);
        this.listener = listener;
        this.date = (Calendar) date.clone();
        for (int i = 0; i < FIELDS.length; i++) {
            if (type[i]) {
                final int field = i;
                WheelView wheel = new WheelView(context);
                wheel.setCyclic(false);
                wheel.setOnItemSelectedListener(index -> onPicked(field, index));
                wheelViews[i] = wheel;
                wheels.addView(wheel);
            }
        }
        for (int i = 0; i < FIELDS.length; i++) {
            refresh(i);
        }
    }

    private int min(int field) {
        return field == 0 ? START_YEAR : field == 2 ? 1 : 0;
    }

    private void onPicked(int field, int index) {
        if (field == 2) {
            date.set(Calendar.DAY_OF_MONTH, index + 1);
            return;
        }
        int day = date.get(Calendar.DAY_OF_MONTH);
        // Day drops to 1 before the year or month changes so set cannot roll into the next month,
        // then it is clamped; 31 January moved to February gives 28 or 29.
        date.set(Calendar.DAY_OF_MONTH, 1);
        date.set(FIELDS[field], min(field) + index);
        date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        refresh(2);
    }

    private void refresh(int i) {
        if (wheelViews[i] == null) {
            return;
        }
        int[] max = {END_YEAR, 11, date.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        List<String> items = new ArrayList<>();
        for (int v = min(i); v <= max[i]; v++) {
            items.add((i == 1 ? v + 1 : v) + LABELS[i]);
        }
        wheelViews[i].setAdapter(new ArrayWheelAdapter<>(items));
        wheelViews[i].setCurrentItem(date.get(FIELDS[i]) - min(i));
    }

    @Override
    protected void onSubmit(View clickView) {
        if (listener != null) {
            listener.onTimeSelect(date.getTime(), clickView);
        }
    }
}
