package app.device


/**
 * Supplies the {@link ble.manager.BluetoothManager2} singleton, DeviceManager's.
 */
object SdkInstanceSupplier : () -> Any {
    /**
     * Each call returns whatever DeviceManager.getBluetoothManager() gives; nothing new is built here.
     */
    override fun invoke(): Any = DeviceManager.getBluetoothManager()
}
