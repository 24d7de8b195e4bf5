// Stand-in for Android-PickerView's com.contrarywind.adapter.WheelAdapter: the items of a WheelView.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
