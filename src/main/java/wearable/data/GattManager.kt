package wearable.data

import app.device.CommandWriteTask

class GattManager private constructor() {

    lateinit var bleManager: BleManager
    var bleCallback: BleListener?=null
    companion object{
        /**
         * Lazy singleton created once under a lock, even with concurrent first access.
         */
        val instance = lazy (LazyThreadSafetyMode.SYNCHRONIZED){ GattManager() }
    }

    /**
     * Takes the shared BleManager and hands it the listener, so the next connection reports to it.
     */
    fun setListener(listener: BleListener) {
        bleManager = BleManager.getInstance()
        bleCallback = listener
        bleManager.callback = listener
    }

    /** Writes one frame to the watch's data channel. */
    fun writeData(data: ByteArray) = CommandWriteTask(data).run()

    /**
     * bleManager must be assigned first, or lateinit access throws. The reference is cleared even
     * when no gatt existed.
     */
    internal fun disconnectGatt() {
        bleManager.gatt?.run {
            disconnect()
            close()
        }
        bleManager.gatt = null
    }

}
