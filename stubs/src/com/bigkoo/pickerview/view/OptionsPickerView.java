// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView: a one-level
// option picker (one wheel over the list given to setPicker); 确定 reports the selected index.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * One non-cyclic wheel over the setPicker items; each wheel move reports its index to the change
 * listener, and submit reports the current index, with 0 for the other two options.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel;
    private final OnOptionsSelectListener selectListener;

    public OptionsPickerView(android.content.Context context, OnOptionsSelectListener selectListener,
                             final OnOptionsSelectChangeListener changeListener, int textSize) {
        super(context);
        this.selectListener = selectListener;
        wheel = new WheelView(context);
        wheel.setCyclic(false);
        wheel.setTextSize(textSize);
        wheel.setOnItemSelectedListener(index -> {
            if (changeListener != null) {
                changeListener.onOptionsSelectChanged(index, 0, 0);
            }
        });
        wheels.addView(wheel);
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    public void setPicker(List<T> items) {
        wheel.setAdapter(new ArrayWheelAdapter<>(items));
    }

    public void setSelectOptions(int option1) {
        wheel.setCurrentItem(option1);
    }

    @Override
    protected void onSubmit(View clickView) {
        if (selectListener != null) {
            selectListener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, clickView);
        }
    }
}
