// Stand-in for TimePickerDialog com.jzxiang.pickerview.TimePickerDialog: a bottom dialog (support
// DialogFragment) of NumberPicker wheels for year, month, day (and hour, minute for Type.ALL) within
// the min..max range; the sure button hands the picked time in milliseconds to the callback.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private Builder config = new Builder();
    private final Calendar picked = Calendar.getInstance();
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];

    public long getCurrentMillSeconds() {
        return picked.getTimeInMillis();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        picked.setTimeInMillis(clamp(config.current));
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(getActivity());
        bar.setBackgroundColor(config.themeColor);
        TextView cancel = barText(config.cancel);
        cancel.setOnClickListener(v -> dismiss());
        TextView sure = barText(config.sure);
        sure.setOnClickListener(v -> {
            if (config.callback != null) {
                config.callback.onDateSet(this, getCurrentMillSeconds());
            }
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(barText(config.title), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sure);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(getActivity());
        wheels.setGravity(Gravity.CENTER);
        String[] units = {config.year, config.month, config.day, config.hour, config.minute};
        int shown = config.type == Type.ALL ? 5 : 3;
        for (int i = 0; i < shown; i++) {
            final int field = i;
            NumberPicker picker = new NumberPicker(getActivity());
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            final String unit = units[i];
            picker.setFormatter(v -> (field == 1 ? v + 1 : v) + unit);
            // Below Android 10 the wheels keep the platform text colour and size, so the selector
            // colour and text size reach only the top bar; the library's own wheels apply them on
            // every version.
            if (Build.VERSION.SDK_INT >= 29) {
                picker.setTextColor(config.selectorColor);
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, config.textSize,
                        getResources().getDisplayMetrics()));
            }
            picker.setOnValueChangedListener((p, oldVal, newVal) -> onPicked(field, newVal));
            pickers[i] = picker;
            wheels.addView(picker);
        }
        root.addView(wheels);
        refresh();
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private TextView barText(String text) {
        TextView view = new TextView(getActivity());
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(config.selectorColor);
        view.setText(text);
        return view;
    }

    private long clamp(long millis) {
        return Math.max(config.min, Math.min(config.max, millis));
    }

    private void onPicked(int field, int value) {
        int day = picked.get(Calendar.DAY_OF_MONTH);
        if (field != 2) {
            picked.set(Calendar.DAY_OF_MONTH, 1);
        }
        picked.set(FIELDS[field], value);
        if (field != 2) {
            picked.set(Calendar.DAY_OF_MONTH, Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        picked.setTimeInMillis(clamp(picked.getTimeInMillis()));
        refresh();
    }

    private void refresh() {
        Calendar min = Calendar.getInstance(), max = Calendar.getInstance();
        min.setTimeInMillis(config.min);
        max.setTimeInMillis(config.max);
        boolean sameUpper = true, sameLower = true;
        for (int i = 0; i < FIELDS.length && pickers[i] != null; i++) {
            int f = FIELDS[i];
            int lo = sameLower ? min.get(f) : picked.getActualMinimum(f);
            int hi = sameUpper ? max.get(f) : picked.getActualMaximum(f);
            pickers[i].setMinValue(lo);
            pickers[i].setMaxValue(hi);
            pickers[i].setValue(picked.get(f));
            pickers[i].setWrapSelectorWheel(config.cyclic);
            sameLower = sameLower && picked.get(f) == min.get(f);
            sameUpper = sameUpper && picked.get(f) == max.get(f);
        }
    }

    public static class Builder {
        private OnDateSetListener callback;
        private String cancel = "取消", sure = "确定", title = "";
        private String year = "", month = "", day = "", hour = "", minute = "";
        private boolean cyclic = true;
        private long current = System.currentTimeMillis(), min = 0, max = current + 100L * 365 * 24 * 3600 * 1000;
        private int themeColor = Color.WHITE, selectorColor = Color.BLACK;
        private int textSize = 12;
        private Type type = Type.ALL;

        public Builder setCallBack(OnDateSetListener callback) {
            this.callback = callback;
            return this;
        }

        public Builder setCancelStringId(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setSureStringId(String sure) {
            this.sure = sure;
            return this;
        }

        public Builder setTitleStringId(String title) {
            this.title = title;
            return this;
        }

        public Builder setYearText(String year) {
            this.year = year;
            return this;
        }

        public Builder setMonthText(String month) {
            this.month = month;
            return this;
        }

        public Builder setDayText(String day) {
            this.day = day;
            return this;
        }

        public Builder setHourText(String hour) {
            this.hour = hour;
            return this;
        }

        public Builder setMinuteText(String minute) {
            this.minute = minute;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long min) {
            this.min = min;
            return this;
        }

        public Builder setMaxMillseconds(long max) {
            this.max = max;
            return this;
        }

        public Builder setCurrentMillseconds(long current) {
            this.current = current;
            return this;
        }

        public Builder setThemeColor(int color) {
            this.themeColor = color;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        /** NumberPicker draws every row in one colour: the selector colour. */
        public Builder setWheelItemTextNormalColor(int color) {
            // The colour is dropped, whereas the library uses it for the rows around the selected
            // one.
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            this.selectorColor = color;
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            this.textSize = size;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.config = this;
            return dialog;
        }
    }
}
