package app.device

import sdk.ble.BluetoothManager2

/**
 * Supplies the {@link BluetoothManager2} singleton.
 */
object SdkInstanceSupplier : () -> Any {
    /**
     * Each call returns whatever BluetoothManager2.getInstance() gives; nothing new is built here.
     */
    override fun invoke(): Any = BluetoothManager2.getInstance()
}
