package com.dradanor.orunningplus.view.WheelView.listener;

/**
 * Told which item a {@link com.dradanor.orunningplus.view.WheelView.view.WheelView} selects, by its
 * 0-based index in the wheel's list.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
