// Stand-in for the UET watch SDK's connection service (com.yc.pedometer.sdk.BLEServiceOperate): keeps the requests; no watch answers.
package com.yc.pedometer.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Binds the SDK's BLE service and connects to a watch by MAC address. This stand-in reaches no
 * watch: it keeps the address asked for and the callback the caller set, and reports nothing.
 */
public final class BLEServiceOperate {
    private static final String TAG = "BLEServiceOperate";
    private static volatile BLEServiceOperate instance;

    private volatile ServiceStatusCallback serviceStatusCallback;
    private volatile String connectingAddress;

    private BLEServiceOperate() {
    }

    public static BLEServiceOperate getInstance(Context context) {
        if (instance == null) {
            synchronized (BLEServiceOperate.class) {
                if (instance == null) {
                    instance = new BLEServiceOperate();
                }
            }
        }
        return instance;
    }

    public void setServiceStatusCallback(ServiceStatusCallback callback) {
        serviceStatusCallback = callback;
    }

    public void connect(String macAddress) {
        connectingAddress = macAddress;
        Log.i(TAG, "connect " + macAddress + "; no watch answers");
    }

    public void disConnect() {
        connectingAddress = null;
    }

    public void unBindService() {
        connectingAddress = null;
        serviceStatusCallback = null;
    }
}
