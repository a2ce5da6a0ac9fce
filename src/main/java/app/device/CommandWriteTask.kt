/*
 * Timer task that logs one command as hex and writes it to the watch through the BLE manager held
 * by WatchSyncManager, looking up the characteristic on the current GATT each time it runs.
 */
package app.device

import android.util.Log
import app.helpers.AppHelpers
import app.util.AppLogger
import java.util.TimerTask

// This task sends a command to the BLE device.
class CommandWriteTask(private val command: ByteArray) : TimerTask() {
    override fun run() {
        AppHelpers.appendHexAndLog(command, AppHelpers.newBuilderWithString("发送指令："), AppLogger.Logger)
        // Writes the command to the write characteristic of the connected GATT service.
        val bleManager = WatchSyncManager.gattManager.bleManager
        val gatt = bleManager.gatt
        if (gatt != null) {
            val characteristic = gatt.getService(bleManager.serviceUuid)?.getCharacteristic(bleManager.readCharUuid)
            // The lookup result is stored even when it is null, which replaces any characteristic
            // kept from an earlier write.
            bleManager.characteristic = characteristic
            if (characteristic != null) {
                characteristic.setValue(command)
                // This only queues the write; its outcome arrives later through the GATT callback.
                gatt.writeCharacteristic(characteristic)
                Log.e(bleManager.TAG, "writeCharacteristic ")
            } else {
                Log.e(bleManager.TAG, "writeCharacteristic is NULL !!!!")
            }
        } else {
            Log.e(bleManager.TAG, "mBluetoothGatt is NULL !!!!")
        }
    }
}
