package app.device

import android.bluetooth.BluetoothAdapter

/**
 * Opens the GATT link of the pointer watch at [address] (posted by WatchSyncManager.bindDevice).
 * The shared BleManager reports to the listener that WatchSyncManager registered.
 */
class ConnectDeviceRunnable(private val address: String) : Runnable {
    override fun run() {
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
        val bleManager = WatchSyncManager.gattManager.bleManager
        bleManager.callback = WatchSyncManager.gattManager.bleCallback
        bleManager.connect(device)
    }
}
