/*
 * Runnable that opens a GATT connection to one Bluetooth device. It first logs the device name and
 * address and sets OtaStrings.isRunning to true. Device and callback are fixed at construction, so
 * running an instance again repeats the same connect.
 */
package app.device;

import android.bluetooth.BluetoothDevice;
import app.ble.ota.BleGattCallback;
import app.ble.ota.OtaStrings;
import app.util.AppLogger;
import com.dradanor.orunningplus.OSportApplciation;

public final class BluetoothConnectTask2 implements Runnable {
    public final BluetoothDevice bluetoothDevice;
    public final BleGattCallback bleStateHandler;

    @Override
    public final void run() {
        BluetoothDevice bluetoothDevice = this.bluetoothDevice;
        BleGattCallback bleGattCallback = this.bleStateHandler;
        StringBuilder sb = new StringBuilder();
        sb.append("连接设备  name ");
        sb.append(bluetoothDevice.getName());
        sb.append("  address   ");
        sb.append(bluetoothDevice.getAddress());
        AppLogger.Logger.info(sb.toString());
        // The flag is set before connectGatt, so it is already true when the callback receives its
        // first event.
        OtaStrings.isRunning = true;
        // autoConnect is false, so Android makes a direct connection attempt. The last argument,
        // 2, is BluetoothDevice.TRANSPORT_LE, which requests a Bluetooth Low Energy link.
        // Connection events go to the given BleGattCallback.
        bluetoothDevice.connectGatt(OSportApplciation.Companion.getContext(), false, bleGattCallback, 2);
    }

    public BluetoothConnectTask2(BluetoothDevice bluetoothDevice, BleGattCallback bleGattCallback) {
        this.bluetoothDevice = bluetoothDevice;
        this.bleStateHandler = bleGattCallback;
    }
}
