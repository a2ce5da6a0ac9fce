package app.device

/**
 * Unlike the Bluetooth manager provider, every call builds a new BluetoothService.
 */
class DeviceServiceProvider : () -> Any {

    override fun invoke(): Any {
        return BluetoothService()
    }

    companion object {
        val instance = DeviceServiceProvider()
    }
}
