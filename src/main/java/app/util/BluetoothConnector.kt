package app.util

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import shared.core.support.util.BitmapUtils

/** Removes the phone's pairing with a Bluetooth device, given by its address (used when a watch is unbound). */
object BluetoothConnector {

    /** Removes the bond with [address] if the phone holds one; a failure is logged and the bond stays. */
    @JvmStatic
    fun unpair(address: String) {
        try {
            val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
            if (device.bondState != BluetoothDevice.BOND_NONE) {
                BitmapUtils.removeBond(device.javaClass, device)
            }
        } catch (e: Exception) {
            AppLogger.e("unpair $address failed: $e")
        }
    }
}
