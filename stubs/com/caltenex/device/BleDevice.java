// Stand-in for the CRP watch SDK's device handle (com.caltenex, not on Maven Central).
package com.caltenex.device;

import com.caltenex.ble.conn.CRPBleConnection;

/** A watch at one Bluetooth address; connecting opens a link to it. */
public class BleDevice {
    private final String address;

    public BleDevice(String address) {
        this.address = address;
    }

    public CRPBleConnection connect() {
        return CRPBleConnection.open(address);
    }
}
