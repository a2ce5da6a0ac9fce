package sdk.ble

/** Progress of a file sent to the watch by FileTransferManager: [onProgress] 0.0..1.0, then [onStatus] 0 when done or an error code. */
interface ProgressListener {
    fun onStatus(status: Int)

    fun onProgress(value: Double)
}
