package app.device

import app.helpers.AppHelpers
import app.util.AppLogger
import java.util.TimerTask

/**
 * Sends the given bytes through DeviceManager's Bluetooth manager when the timer fires, then logs
 * them as hex; if send throws, nothing is logged.
 */
class SendInstructionTask(private val sendMessage: ByteArray) : TimerTask() {
    override fun run() {
        val dm = DeviceManager
        dm.bluetoothManager.value.send(sendMessage)
        AppHelpers.appendHexAndLog(
            sendMessage,
            AppHelpers.newBuilderWithString("sendInstruction 发送数据 "),
            AppLogger.Logger
        )
    }
}
