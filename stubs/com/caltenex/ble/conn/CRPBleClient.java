// Stand-in for the CRP watch SDK's client (com.caltenex, not on Maven Central).
package com.caltenex.ble.conn;

import android.content.Context;

import com.caltenex.device.BleDevice;

/** Entry point of the SDK: hands out the watch at a Bluetooth address. */
public class CRPBleClient {
    private final Context context;

    private CRPBleClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static CRPBleClient create(Context context) {
        return new CRPBleClient(context);
    }

    public BleDevice getBleDevice(String address) {
        return new BleDevice(address);
    }
}
