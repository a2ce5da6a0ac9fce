/*
 * Opens a GATT connection to a chosen Bluetooth device, with BleGattCallback receiving its state
 * changes. Before connecting it sets the shared OtaStrings.connecting flag and checks the runtime
 * permission.
 */
package app.device;

import android.bluetooth.BluetoothDevice;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.dradanor.orunningplus.OSportApplciation;

import app.ble.ota.BleGattCallback;
import app.ble.ota.OtaStrings;
import app.util.AppLogger;

public final class ConnectDeviceTask implements Runnable {
  public final BluetoothDevice bluetoothDevice;
  public final BleGattCallback bleStateHandler;

  public ConnectDeviceTask(BluetoothDevice bluetoothDevice, BleGattCallback bleGattCallback) {
    this.bluetoothDevice = bluetoothDevice;
    this.bleStateHandler = bleGattCallback;
  }

  public final void run() {
    BluetoothDevice bluetoothDevice = this.bluetoothDevice;
    BleGattCallback bleStateHandler = this.bleStateHandler;
    AppLogger.Logger.log("连接设备  name " + bluetoothDevice.getName() + "  address   " + bluetoothDevice.getAddress());
    // The flag is set before any checks, so it stays true even when no connection is attempted.
    OtaStrings.connecting = true;
    // Below API 23 the task only logs and sets the flag.
    if (Build.VERSION.SDK_INT >= 23) {
      OSportApplciation.Companion companion = OSportApplciation.Companion;
      // BLUETOOTH_CONNECT only exists as a runtime permission from Android 12 (API 31)
      if (Build.VERSION.SDK_INT < 31
          || ContextCompat.checkSelfPermission(companion.getContext(), "android.permission.BLUETOOTH_CONNECT") == 0) {
        // autoConnect is false, so this is a single direct attempt; transport 2 is TRANSPORT_LE.
        bluetoothDevice.connectGatt(companion.getContext(), false, bleStateHandler, 2);
      }
    }
  }
}
