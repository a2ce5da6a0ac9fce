// Stand-in for the CRP watch SDK's CRPDeviceFirmwareVersionCallback (com.caltenex, not on Maven Central).
package com.caltenex.ble.conn.callback;

/** Answers a query for the firmware version string. */
public interface CRPDeviceFirmwareVersionCallback {
    void onDeviceFirmwareVersion(String version);
}
