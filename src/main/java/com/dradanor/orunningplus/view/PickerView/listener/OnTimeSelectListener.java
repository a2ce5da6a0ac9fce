package com.dradanor.orunningplus.view.PickerView.listener;

import android.view.View;

import java.util.Date;

/** Receives the day a date picker's Submit confirmed (at midnight) and the button view. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
