// Stand-in for the Realtek (realsil) DFU SDK's GATT DFU adapter GattDfuAdapter (vendor SDK, obfuscated g.w.a.b.w.e_2).
// Plain stand-in: the Realtek OTA engine is not here, so no watch is connected and no OTA starts
// (connect and start answer false, and no state is reported).
package com.realsil.sdk.dfu.utils;

import android.content.Context;
import com.realsil.sdk.dfu.model.DfuConfig;
import g.w.a.b.m.a;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;

/** Connects a watch over GATT and runs the OTA procedure on it. */
public class GattDfuAdapter extends DfuAdapter {
    private static GattDfuAdapter instance;

    /** The OTA session of the connected watch; null while none is connected. */
    public a C;
    private DfuHelperCallback callback;
    private ConnectParams connectParams;

    private GattDfuAdapter() {
    }

    /** The shared adapter. */
    public static synchronized GattDfuAdapter getInstance(Context context) {
        if (instance == null) instance = new GattDfuAdapter();
        return instance;
    }

    /** Sets the callbacks that get state, progress and errors. */
    public void registerCallback(DfuHelperCallback callback) {
        this.callback = callback;
    }

    /** Connects to the watch named in the parameters; false when no link could be started. */
    public boolean connectDevice(ConnectParams params) {
        this.connectParams = params;
        return false;
    }

    /** The connected watch's OTA info; null while none is connected. */
    public OtaDeviceInfo getOtaDeviceInfo() {
        return null;
    }

    /** Starts the OTA with the given config; false when it could not start. */
    public boolean startOtaProcedure(OtaDeviceInfo info, DfuConfig config, Object extra, boolean check) {
        return false;
    }
}
