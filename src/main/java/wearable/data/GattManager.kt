package wearable.data

class GattManager private constructor() {

    lateinit var bleManager: BleManager
    var bleCallback: BleListener?=null
    companion object{
        /**
         * Lazy singleton created once under a lock, even with concurrent first access.
         */
        val instance by lazy (LazyThreadSafetyMode.SYNCHRONIZED){ GattManager() }
    }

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
