// Stand-in for the CRP watch SDK's CRPDeviceBatteryListener (com.caltenex, not on Maven Central).
package com.caltenex.ble.conn.listener;

/** The watch reports its battery percentage. */
public interface CRPDeviceBatteryListener {
    void onDeviceBattery(int battery);
}
