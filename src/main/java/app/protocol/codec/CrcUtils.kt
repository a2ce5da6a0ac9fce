package app.protocol.codec

import java.util.zip.CRC32

/** CRC helpers of the watch file transfers. */
object CrcUtils {

    /** CRC-32 (the zip polynomial) of [data] as four bytes, low byte first. */
    @JvmStatic
    fun crc32(data: ByteArray): ByteArray {
        val crc = CRC32()
        crc.update(data, 0, data.size)
        return ByteUtils.intToBytes(crc.value.toInt())
    }
}
