package wearable.data

object PacketBuilder {
    /**
     * 生成一个数据帧
     * @param header 帧头
     * @param data 需要传输的数据
     * */
    fun buildFrame(header: Byte, data: ByteArray): ByteArray {
        val frame = ByteArray(16)
        //全部设置为0x00
        for (i in frame.indices) {
            frame[i] = 0x00
        }

        //设置帧头
        frame[0] = header
        //复制数据到帧数据域
        System.arraycopy(data, 0, frame, 1, data.size)

        val dataFrame = frame.copyOf()
        //校验码为16个字节之和的低8位
        val checksum = dataFrame.asList().subList(0, 16).sum()
        //设置校验码
        frame[15] = checksum.and(0xFF).toByte()

        return frame
    }
}
