// Stand-in for the CRP watch SDK's CRPSleepChangeListener (com.caltenex, not on Maven Central).
package com.caltenex.ble.conn.listener;

/** The watch reports last night's deep, light and awake minutes. */
public interface CRPSleepChangeListener {
    void onSleepChange(int deep, int light, int awake);
}
