// Stand-in for the UET watch SDK's data dispatcher (com.yc.pedometer.sdk.DataProcessing).
package com.yc.pedometer.sdk;

import android.content.Context;

import com.yc.pedometer.listener.BloodPressureChangeListener;
import com.yc.pedometer.listener.RateChangeListener;
import com.yc.pedometer.listener.SleepChangeListener;
import com.yc.pedometer.listener.StepChangeListener;

/** Keeps the listeners the watch's step, sleep, heart-rate and blood-pressure reports would go to. */
public final class DataProcessing {
    private static volatile DataProcessing instance;

    /**
     * Nothing in this stub reads these fields, so a listener set here is only stored, and setting
     * another or null just replaces it.
     */
    private volatile StepChangeListener stepListener;
    private volatile SleepChangeListener sleepListener;
    private volatile RateChangeListener rateListener;
    private volatile BloodPressureChangeListener bloodPressureListener;

    private DataProcessing() {
    }

    public static DataProcessing getInstance(Context context) {
        if (instance == null) {
            synchronized (DataProcessing.class) {
                if (instance == null) {
                    instance = new DataProcessing();
                }
            }
        }
        return instance;
    }

    public void setOnStepChangeListener(StepChangeListener listener) {
        stepListener = listener;
    }

    public void setOnSleepChangeListener(SleepChangeListener listener) {
        sleepListener = listener;
    }

    public void setOnRateListener(RateChangeListener listener) {
        rateListener = listener;
    }

    public void setOnBloodPressureListener(BloodPressureChangeListener listener) {
        bloodPressureListener = listener;
    }
}
