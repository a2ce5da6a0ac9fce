package sdk.watch.ble.manager

import app.protocol.codec.ByteUtils
import app.protocol.codec.CrcUtils
import app.protocol.codec.DebugLog
import app.protocol.command.CommandManager
import sdk.ble.ProgressListener
import java.io.InputStream

/**
 * Streams a file (watch face or firmware of the "100" boards) to the watch over command group
 * 0x01, one step per reply:
 * 01/14 size (4 bytes, high first) -> watch 01/15 status, largest data per packet (2 bytes);
 * 01/16 offset (4 bytes) + data -> watch 01/17 status, repeated until all is sent;
 * 01/18 CRC-32 of the file (CrcUtils) -> watch 01/19 status.
 * A status other than 0 ends the transfer; [listener] hears the progress and the end.
 */
class FileTransferManager private constructor() {

    var listener: ProgressListener? = null

    private var file: ByteArray? = null
    private var offset = 0
    private var packetSize = 180

    /** Reads [input] whole and starts sending it. */
    fun sendStream(input: InputStream) {
        val bytes = input.use { it.readBytes() }
        file = bytes
        offset = 0
        DebugLog.log("file transfer start, ${bytes.size} bytes")
        send(0x14, ByteUtils.longToBytes(bytes.size.toLong()).copyOfRange(4, 8))
    }

    /** A group-0x01 payload from the watch (frame: group, variant, key, length, data from index 5). */
    fun onReceive(data: ByteArray) {
        val bytes = file ?: return
        if (data.size < 6) return
        val status = data[5].toInt() and 0xFF
        when (data[2].toInt()) {
            0x15, 0x17 -> {
                if (status != 0) return finish(status)
                if (data[2].toInt() == 0x15 && data.size >= 8) {
                    val max = ByteUtils.bytesToInt(byteArrayOf(data[6], data[7])) - 4
                    if (max > 0) packetSize = max
                } else if (data[2].toInt() == 0x17) {
                    offset = Math.min(bytes.size, offset + packetSize)
                    listener?.onProgress(offset.toDouble() / bytes.size)
                }
                if (offset < bytes.size) {
                    val end = Math.min(bytes.size, offset + packetSize)
                    send(0x16, ByteUtils.longToBytes(offset.toLong()).copyOfRange(4, 8) + bytes.copyOfRange(offset, end))
                } else {
                    send(0x18, CrcUtils.crc32(bytes))
                }
            }
            0x19 -> finish(status)
        }
    }

    private fun finish(status: Int) {
        DebugLog.log("file transfer end, status $status")
        file = null
        listener?.onStatus(status)
    }

    private fun send(key: Int, data: ByteArray) {
        val commands = CommandManager.getInstance()
        commands.bleManager?.send(commands.buildCommand(0x01, key.toByte(), data))
    }

    companion object {
        private val INSTANCE = FileTransferManager()

        @JvmStatic
        fun getInstance(): FileTransferManager = INSTANCE
    }
}
