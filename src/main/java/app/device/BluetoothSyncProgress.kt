package app.device

/** When the last FUNDO history sync round was sent (BluetoothService.syncHealthData). */
class BluetoothSyncProgress private constructor() {

    /** Milliseconds since the epoch; 0 before the first round. */
    @Volatile
    var lastSyncTime = 0L
        private set

    fun updateLastSyncTime(time: Long) {
        lastSyncTime = time
    }

    companion object {
        @JvmStatic
        val instance: BluetoothSyncProgress by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BluetoothSyncProgress() }
    }
}
