/*
 * Closes and forgets the GATT on WatchSyncManager's BLE manager, puts GattManager's shared
 * bleCallback back on it, and reconnects to the given address one second later.
 */
package app.device

import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Handler
import android.util.Log
import app.util.AppLogger
import com.dradanor.orunningplus.OSportApplciation
import wearable.data.GattManager

// This task resets the BLE GATT connection.
class GattCloseTask(private val address: String) : Runnable {
    override fun run() {
        val remoteDevice = (OSportApplciation.getContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager)
            .getAdapter()
            .getRemoteDevice(address)

        remoteDevice?.let {
            val bleManager = WatchSyncManager.bleManagerHolder.value.bleManager
            val gatt = bleManager.gatt
            if (gatt != null) {
                try {
                    gatt.close()
                    Log.e(bleManager.TAG, "mBluetoothGatt close!!!!")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The reference is dropped whether or not close threw.
                bleManager.gatt = null
            }
            bleManager.callback = GattManager.instance.value.bleCallback
            // Reconnect one second after the old GATT was closed
            Handler().postDelayed({
                bleManager.connect(it)
            }, 1000)
        }
        AppLogger.Logger.info(" remoteDevic:$remoteDevice")
    }
}
