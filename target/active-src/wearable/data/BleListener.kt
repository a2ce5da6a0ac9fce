package wearable.data

interface BleListener {
    fun onStateChanged(state: Int)
    fun onDataReceived(data: ByteArray)
}
