/*
 * Hands a chosen device to the connection manager's active handler on whatever thread runs this
 * task. It calls initManager first and then passes the device to currentManager.connectDevice.
 */
package app.device;

import com.dradanor.orunningplus.bean.BluetoothDeviceInfo;

import app.ble.BleCallback;
import app.helpers.AppHelpers;
import app.util.AppLogger;

public final class BluetoothDeviceDispatchTask implements Runnable {
    public final BluetoothConnectionManager connectionManager;
    public final BluetoothDeviceInfo deviceInfo;

    public BluetoothDeviceDispatchTask(BluetoothConnectionManager bluetoothConnectionManager, BluetoothDeviceInfo bluetoothDeviceInfo) {
        this.connectionManager = bluetoothConnectionManager;
        this.deviceInfo = bluetoothDeviceInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BluetoothConnectionManager bluetoothConnectionManager = this.connectionManager;
        BluetoothDeviceInfo bluetoothDeviceInfo = this.deviceInfo;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bluetoothConnectionManager, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bluetoothDeviceInfo, "$bluetoothDeviceInfo");
        // initManager() is called inside the log message, so whatever it does happens before
        // currentManager is read, and its return value shows up in the log.
        AppLogger.Logger.info(AppHelpers.newBuilderWithString("连接分发  currManager = ").append(bluetoothConnectionManager.initManager()).toString());
        BleCallback bleCallback = bluetoothConnectionManager.currentManager;
        // If no manager is set after initialization, the device is dropped without any further
        // logging.
        if (bleCallback != null) {
            bleCallback.connectDevice(bluetoothDeviceInfo);
        }
    }
}
