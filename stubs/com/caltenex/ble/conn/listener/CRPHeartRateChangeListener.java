// Stand-in for the CRP watch SDK's CRPHeartRateChangeListener (com.caltenex, not on Maven Central).
package com.caltenex.ble.conn.listener;

/** The watch reports a measured heart rate. */
public interface CRPHeartRateChangeListener {
    void onHeartRateChange(int heartRate);
}
