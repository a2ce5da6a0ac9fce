package com.dradanor.orunningplus.view.PickerView.adapter;

import java.util.List;

/**
 * The items a wheel shows: a list, each item shown as its string. The wheel reads the list when
 * the adapter is set.
 */
public class ArrayWheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public Object getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : "";
    }
}
