// Stand-in for the UET watch SDK's blood-pressure data listener type taken by DataProcessing (com.yc.pedometer.listener).
package com.yc.pedometer.listener;

/** Told of blood-pressure data the watch reports; no watch reports here, so it is never called. */
public interface BloodPressureChangeListener {
}
