package app.device

import java.util.Queue

/**
 * The OPLAYER link's send state as AgpsDownloader reads it: the commands waiting (DeviceManager's
 * queue) and whether a packet is being written now. One instance, on DeviceManager's, whichever
 * family's manager is current.
 */
class BluetoothDataSender private constructor(private val manager: DeviceManager) {
    val sendQueue: Queue<ByteArray> get() = manager.commandQueue
    val isSending: Boolean get() = DeviceManager.getBluetoothManager().commandState.busy

    companion object {
        @JvmStatic
        val instance: BluetoothDataSender by lazy { BluetoothDataSender(DeviceManager.getInstance()) }
    }
}
