package com.dradanor.orunningplus.view.PickerView.listener;

import android.view.View;

/**
 * Told the indices selected in an {@link com.dradanor.orunningplus.view.PickerView.view.OptionsPickerView}'s
 * columns when its Submit button is tapped (0 for a column that isn't shown).
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
