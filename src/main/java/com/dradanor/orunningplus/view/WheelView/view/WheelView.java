package com.dradanor.orunningplus.view.WheelView.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.dradanor.orunningplus.view.PickerView.adapter.ArrayWheelAdapter;
import com.dradanor.orunningplus.view.WheelView.listener.OnItemSelectedListener;

/**
 * A vertical wheel of strings (a {@link NumberPicker} showing the adapter's items). Scrolling or
 * tapping selects an item and reports its index to the listener. A new adapter keeps the selected
 * index where it still fits; after a new adapter or {@link #setCurrentItem(int)} the selection is
 * reported once the caller's code has run, so the listener always holds the item shown.
 */
public class WheelView extends NumberPicker {

    private OnItemSelectedListener listener;
    private int itemsCount;
    private boolean reportPending;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            reportPending = false;
            if (listener != null && itemsCount > 0) {
                listener.onItemSelected(getValue());
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (listener != null) {
                listener.onItemSelected(newVal);
            }
        });
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        itemsCount = adapter.getItemsCount();
        String[] values = new String[Math.max(itemsCount, 1)];
        values[0] = "";
        for (int i = 0; i < itemsCount; i++) {
            values[i] = String.valueOf(adapter.getItem(i));
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
        setWrapSelectorWheel(false);
        scheduleReport();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int index) {
        setValue(Math.max(0, Math.min(index, getMaxValue())));
        scheduleReport();
    }

    public int getCurrentItem() {
        return getValue();
    }

    private void scheduleReport() {
        if (!reportPending) {
            reportPending = true;
            post(report);
        }
    }
}
