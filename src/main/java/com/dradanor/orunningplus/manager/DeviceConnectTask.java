/*
 * Deferred connect step that UETManager.connectDevice posts to the main looper with a 2 second
 * delay; when run, it logs the device and asks the SDK service to connect by the device's MAC
 * address.
 */
package com.dradanor.orunningplus.manager;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.bean.BluetoothDeviceInfo;
import com.yc.pedometer.sdk.BLEServiceOperate;

import app.util.AppLogger;

public final class DeviceConnectTask implements Runnable {
    public final BluetoothDeviceInfo info;

    @Override
    public final void run() {
        AppLogger.Logger.log("ute 连接设备 " + this.info);
        BLEServiceOperate instance = BLEServiceOperate.getInstance(OSportApplciation.getContext());
        instance.connect(this.info.getScanResult().getBleDevice().getMacAddress());
    }

    public DeviceConnectTask(BluetoothDeviceInfo info) {
        this.info = info;
    }
}
