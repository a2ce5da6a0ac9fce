// Stand-in for the CRP watch SDK's CRPDeviceTimingMeasureHeartRateCallback (com.caltenex, not on Maven Central).
package com.caltenex.ble.conn.callback;

/** Answers a query for the timed heart-rate measurement setting. */
public interface CRPDeviceTimingMeasureHeartRateCallback {
    void onTimingMeasure(int value);
}
