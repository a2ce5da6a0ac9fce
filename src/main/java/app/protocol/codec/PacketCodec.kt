/*
 * Builds outgoing byte packets. encodePacket wraps a payload in an 8-byte header, and encodeFrame
 * wraps one in a 5-byte command frame. The helpers turn integers into big-endian byte arrays. Both
 * encoders read the shared variant, so it has to hold the right value before any encode call.
 */
package app.protocol.codec

object PacketCodec {
    /**
     * Shared mutable state: selects the checksum, header byte 1 and frame byte 1 for every later
     * encode. The low nibble of byte 1 of the last packet received (BleConnection), read again
     * when a received packet's checksum is checked (PacketParser).
     */
    @JvmField
    var variant = 0

    /**
     * Header layout: byte 0 is the marker, byte 1 the variant, bytes 2-3 the payload length, bytes
     * 4-5 the checksum, bytes 6-7 seqId, and the payload starts at byte 8.
     */
    fun encodePacket(data: ByteArray, seqId: Int): ByteArray {
        val buf = ByteArray(8 + data.size)
        val lengthBytes = ByteUtils.hexStringToBytes(Integer.toHexString(data.size))
        val seqBytes = ByteUtils.hexStringToBytes(seqId.toString(16))
        if (data.size > 200) {
            // Variant 0 selects checksumV0 and any other value selects checksumV1; the 16-bit sum
            // is stored high byte first.
            val sum = if (variant == 0) ByteUtils.checksumV0(data) else ByteUtils.checksumV1(data)
            buf[4] = (sum shr 8 and 255).toByte()
            buf[5] = (sum and 255).toByte()
        } else {
            val sum = if (variant == 0) ByteUtils.checksumV0(data) else ByteUtils.checksumV1(data)
            buf[4] = (sum shr 8 and 255).toByte()
            buf[5] = (sum and 255).toByte()
        }
        // -70 is 0xBA as a signed byte.
        buf[0] = -70
        if (variant == 0) {
            buf[1] = 0x20
        } else {
            buf[1] = 0x21
        }
        when (lengthBytes.size) {
            0 -> {
                buf[2] = 0
                buf[3] = data.size.toByte()
            }
            1 -> {
                buf[2] = 0
                buf[3] = lengthBytes[0]
            }
            2 -> {
                // A 300-byte payload is 0x012C, so bytes 2-3 become 0x01 and 0x2C.
                buf[2] = (data.size shr 8 and 255).toByte()
                buf[3] = (data.size and 255).toByte()
                DebugLog.log("填充包大小：[2]-》 " + buf[2] + "  [3]-》" + buf[3])
            }
        }
        when (seqBytes.size) {
            0 -> {
                buf[6] = 0
                buf[7] = seqId.toByte()
            }
            1 -> {
                buf[6] = 0
                buf[7] = seqBytes[0]
            }
            2 -> {
                // Sequence id 258 is 0x0102, so bytes 6-7 become 0x01 and 0x02.
                buf[6] = (seqId shr 8 and 255).toByte()
                buf[7] = (seqId and 255).toByte()
            }
        }
        for (i in data.indices) {
            buf[8 + i] = data[i]
        }
        return buf
    }

    /**
     * Frame layout is cmd1, the variant truncated to a byte, cmd2, the 16-bit big-endian length,
     * then the payload; a 3-byte payload gives length bytes 0x00 0x03 and an 8-byte frame.
     */
    fun encodeFrame(cmd1: Byte, cmd2: Byte, data: ByteArray): ByteArray {
        val frame = ByteArray(5 + data.size)
        frame[0] = cmd1
        frame[1] = variant.toByte()
        frame[2] = cmd2
        frame[3] = (data.size shr 8 and 255).toByte()
        frame[4] = (data.size and 255).toByte()
        for (i in data.indices) {
            frame[5 + i] = data[i]
        }
        return frame
    }

    /**
     * 获取short 转为字节数组 高位在前 低位在后
     */
    fun shortBytes(data: Int): ByteArray {
        // Only the low 16 bits are kept, so 0x12345 yields 0x23, 0x45.
        val bytes = ByteArray(2)
        bytes[0] = (data shr 8 and 0xFF).toByte()
        bytes[1] = (data and 0xFF).toByte()
        return bytes
    }

    /**
     * 获取int 转为字节数组 高位在前 低位在后
     */
    fun intBytes(data: Int): ByteArray {
        return byteArrayOf(
            (data shr 24 and 0xFF).toByte(),
            (data shr 16 and 0xFF).toByte(),
            (data shr 8 and 0xFF).toByte(),
            (data and 0xFF).toByte()
        )
    }
}
