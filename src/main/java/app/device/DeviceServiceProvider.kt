package app.device

/**
 * Gives the one BluetoothService (its constructor is private).
 */
class DeviceServiceProvider : () -> Any {

    override fun invoke(): Any {
        return BluetoothService.instance
    }

    companion object {
        val instance = DeviceServiceProvider()
    }
}
