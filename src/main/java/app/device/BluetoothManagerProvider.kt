/*
 * Supplies the KCTBluetoothManager singleton, typed as Any, through one shared provider held in
 * the companion object.
 */
package app.device

import com.valbelia.bluetooth.KCTBluetoothManager

class BluetoothManagerProvider : () -> Any {
    override fun invoke(): Any {
        return KCTBluetoothManager.getInstance()
    }

    companion object {
        val instance = BluetoothManagerProvider()
    }
}
