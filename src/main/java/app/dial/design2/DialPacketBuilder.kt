/*
 * Assembles two byte streams for a watch dial. imageData starts with a 64-byte zeroed header
 * followed by the preview bitmap, then grows with digit images and their address tables.
 * packetBuffer is a run of 48-byte item records. buildNumberTable appends ten digit bitmaps plus a
 * 136-byte table and records where that table begins, and addDialItem then points a style record
 * at it, so the table must be built first. The three append methods share packetCounter as a
 * sequence number, and their hand-packed two-byte fields are low byte first.
 */
package app.dial.design2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import common.image.BitmapUtils
import app.dial.design.DialDataEncoder.ItemType
import app.protocol.codec.ByteUtils
import com.dradanor.orunningplus.OSportApplciation
import java.io.IOException

/**
 * Builds the item packets and the image data for a dial design.
 * Style "100" stores each number image as two byte blocks.
 */
class DialPacketBuilder(previewBitmap: Bitmap, val screenWidth: Int, val screenHeight: Int, val styleId: String?) {

    /**
     * Copies of the last normal and alt digit tables; buildNumberTable fills them and also appends
     * the same bytes to imageData.
     */
    val normalTable = ByteArray(TABLE_BYTE_COUNT)
    val altTable = ByteArray(TABLE_BYTE_COUNT)

    /**
     * Byte offset in imageData where each digit table starts; 0 means not built yet, which
     * addDialItem rejects, and a real table can never sit at 0 because the header comes first.
     */
    var normalTableOffset = 0
    var altTableOffset = 0

    /**
     * Concatenated 48-byte item records, one per append call, in call order.
     */
    var packetBuffer = ByteArray(0)
    var imageData = ByteArray(HEADER_SIZE)
    /**
     * Written into byte 1 of each record, then incremented; toByte keeps only the low 8 bits, so
     * record 256 carries 0 again.
     */
    var packetCounter = 0
    var scratchCount = 0
    var scratchOffset = 0
    /**
     * Assumes two bytes per pixel, so a 240x240 preview gives 115200.
     */
    var previewSize: Int
    var previewWidth: Int
    var previewHeight: Int
    var selectedIndex = 1
    var headerSize = HEADER_SIZE

    init {
        previewWidth = previewBitmap.width
        previewHeight = previewBitmap.height
        previewSize = previewWidth * previewHeight * 2

        // The preview image follows the header
        val previewBytes = ByteUtils.bitmapToBytes(previewBitmap)
        val old = imageData
        imageData = ByteArray(old.size + previewBytes.size)
        System.arraycopy(old, 0, imageData, 0, old.size)
        // The header bytes stay zero, and the preview lands at offset 64 because old.size equals
        // headerSize here.
        System.arraycopy(previewBytes, 0, imageData, headerSize, previewBytes.size)
    }

    /**
     * Returns six pointer presets for the exact screen size; any other size, 228x228 included,
     * gets the last list.
     */
    fun getPointers(): List<DialPointerBean> = when {
        screenWidth == 360 && screenHeight == 360 -> listOf(DialPointerBean(168, 77, 168, 39, 177, 14, 171, 171), DialPointerBean(168, 77, 168, 38, 177, 12, 171, 171), DialPointerBean(168, 77, 168, 38, 176, 12, 171, 171), DialPointerBean(171, 47, 171, 16, 176, 16, 169, 169), DialPointerBean(169, 69, 169, 19, 177, 13, 172, 172), DialPointerBean(168, 78, 168, 28, 171, 23, 172, 172))
        screenWidth == 240 && screenHeight == 240 -> listOf(DialPointerBean(110, 36, 110, 13, 112, 6, 112, 112), DialPointerBean(114, 36, 114, 8, 113, 3, 112, 112), DialPointerBean(110, 26, 110, 8, 117, 3, 112, 112), DialPointerBean(108, 36, 108, 16, 113, 2, 113, 113), DialPointerBean(110, 32, 110, 3, 113, 1, 111, 111), DialPointerBean(108, 29, 108, 7, 117, 1, 112, 112))
        else -> listOf(DialPointerBean(112, 56, 112, 27, 117, 15, 108, 108), DialPointerBean(112, 58, 112, 27, 117, 17, 108, 108), DialPointerBean(112, 56, 112, 27, 117, 15, 108, 108), DialPointerBean(113, 56, 113, 27, 117, 15, 106, 106), DialPointerBean(111, 56, 111, 27, 117, 15, 107, 107), DialPointerBean(110, 56, 110, 27, 113, 15, 107, 107))
    }

    /**
     * Writes a kind-0 record for a static image. On a 228x228 screen the position is shifted by 6
     * in x and 12 in y, so rowX 100 becomes 106, stored as bytes 0x6A, 0x00.
     */
    fun appendPlainPacket(item: DialItemBean, flag: Boolean) {
        val rowX = item.rowX
        var rowY = item.rowY
        var posX = rowX
        var posY = rowY
        if (screenWidth == 228 && screenHeight == 228) {
            posX += 6; posY += 12
        }
        val addr = item.startPosition
        val w = item.width
        val h = item.high
        val type = item.itemType
        // 48-byte template filled with 0xFF
        val pkt = ByteArray(PACKET_SIZE)
        // Every byte not set below keeps 0xFF.
        for (i in pkt.indices) pkt[i] = 0xFF.toByte()
        val typeVal = type.ordinal
        pkt[0] = 0x00  // normal/static marker
        pkt[1] = (packetCounter++).toByte()  // sequence counter
        // The item type is sent as its enum ordinal, so reordering ItemType changes the bytes.
        pkt[2] = (typeVal and 0xFF).toByte(); pkt[3] = (typeVal shr 8 and 0xFF).toByte()
        pkt[4] = (posX and 0xFF).toByte(); pkt[5] = (posX shr 8 and 0xFF).toByte()
        pkt[6] = (posY and 0xFF).toByte(); pkt[7] = (posY shr 8 and 0xFF).toByte()
        // For style 100, byte 26 is 1 when flag is false; -1 is 0xFF, the same as the fill, so a
        // true flag leaves it as it was.
        if (styleId == "100") pkt[26] = if (!flag) 1 else -1
        pkt[28] = (w and 0xFF).toByte(); pkt[29] = (w shr 8 and 0xFF).toByte()
        pkt[30] = (h and 0xFF).toByte(); pkt[31] = (h shr 8 and 0xFF).toByte()
        // bytes 32-35: image address
        val addrBytes = ByteUtils.intToBytes(addr)
        // The address takes whatever byte order and length ByteUtils.intToBytes returns.
        System.arraycopy(addrBytes, 0, pkt, 32, addrBytes.size)
        // Append to packetBuffer
        val merged = ByteArray(packetBuffer.size + PACKET_SIZE)
        System.arraycopy(packetBuffer, 0, merged, 0, packetBuffer.size)
        System.arraycopy(pkt, 0, merged, packetBuffer.size, PACKET_SIZE)
        packetBuffer = merged
    }

    /**
     * Writes a kind-2 record for a rotating image. Unlike the other records, the 228x228 shift of
     * 6 and 12 is applied to the spin centre, not to the position.
     */
    fun appendSpinPacket(item: DialItemBean) {
        val posX = item.rowX
        val posY = item.rowY
        val addr = item.startPosition
        val w = item.width
        val h = item.high
        var spinX = item.spinCenterX
        var spinY = item.spinCenterY
        if (screenWidth == 228 && screenHeight == 228) {
            spinX += 6; spinY += 12
        }
        val type = item.itemType
        // 48-byte template filled with 0xFF
        val pkt = ByteArray(PACKET_SIZE)
        for (i in pkt.indices) pkt[i] = 0xFF.toByte()
        val typeVal = type.ordinal
        pkt[0] = 0x02  // rotating image marker
        pkt[1] = (packetCounter++).toByte()  // sequence counter
        pkt[2] = (typeVal and 0xFF).toByte(); pkt[3] = (typeVal shr 8 and 0xFF).toByte()
        pkt[4] = (posX and 0xFF).toByte(); pkt[5] = (posX shr 8 and 0xFF).toByte()
        pkt[6] = (posY and 0xFF).toByte(); pkt[7] = (posY shr 8 and 0xFF).toByte()
        // Style 100 marks every rotating record with 1.
        if (styleId == "100") pkt[26] = 1
        pkt[28] = (w and 0xFF).toByte(); pkt[29] = (w shr 8 and 0xFF).toByte()
        pkt[30] = (h and 0xFF).toByte(); pkt[31] = (h shr 8 and 0xFF).toByte()
        // bytes 32-35: image address
        val addrBytes = ByteUtils.intToBytes(addr)
        System.arraycopy(addrBytes, 0, pkt, 32, addrBytes.size)
        // bytes 36-39: spin center (only for rotating type)
        pkt[36] = (spinX and 0xFF).toByte(); pkt[37] = (spinX shr 8 and 0xFF).toByte()
        pkt[38] = (spinY and 0xFF).toByte(); pkt[39] = (spinY shr 8 and 0xFF).toByte()
        // Append to packetBuffer
        val merged = ByteArray(packetBuffer.size + PACKET_SIZE)
        System.arraycopy(packetBuffer, 0, merged, 0, packetBuffer.size)
        System.arraycopy(pkt, 0, merged, packetBuffer.size, PACKET_SIZE)
        packetBuffer = merged
    }

    /**
     * Writes a kind-1 record that refers to a digit table rather than one image. Bytes 28-31 hold
     * the table offset in imageData and byte 27 the image count, and no width or height is
     * written.
     */
    fun appendStylePacket(item: DialItemBean, isAccumulate: Boolean, isAlt: Boolean) {
        val rowX = item.rowX
        var rowY = item.rowY
        var posX = rowX
        var posY = rowY
        if (screenWidth == 228 && screenHeight == 228) {
            posX += 6; posY += 12
        }
        val stylePos = item.startPosition          // used at bytes 28-31
        val imageCount = item.variableImageCount
        val type = item.itemType
        // 48-byte template filled with 0xFF
        val pkt = ByteArray(PACKET_SIZE)
        for (i in pkt.indices) pkt[i] = 0xFF.toByte()
        val typeVal = type.ordinal
        pkt[0] = 0x01  // style-table marker
        pkt[1] = (packetCounter++).toByte()  // sequence counter
        pkt[2] = (typeVal and 0xFF).toByte(); pkt[3] = (typeVal shr 8 and 0xFF).toByte()
        pkt[4] = (posX and 0xFF).toByte(); pkt[5] = (posX shr 8 and 0xFF).toByte()
        pkt[6] = (posY and 0xFF).toByte(); pkt[7] = (posY shr 8 and 0xFF).toByte()
        // For style 100, byte 26 marks which table the record uses: 1 for normal, 2 for alt.
        if (styleId == "100") pkt[26] = if (!isAlt) 1 else 2
        pkt[27] = imageCount.toByte()
        // bytes 28-31: start position (style table address)
        val posBytes = ByteUtils.intToBytes(stylePos)
        System.arraycopy(posBytes, 0, pkt, 28, posBytes.size)
        // bytes 32-33: text color (only when non-zero; otherwise leave as 0xFF)
        val color = item.textColor
        // A zero color keeps 0xFF in both bytes; otherwise only bits 0-15 are sent, so 0x12345
        // gives 0x45, 0x23.
        if (color != 0) {
            pkt[32] = (color and 0xFF).toByte()
            pkt[33] = (color shr 8).toByte()
        }
        // byte 34: accumulate flag
        if (isAccumulate) pkt[34] = 1
        // Append to packetBuffer
        val merged = ByteArray(packetBuffer.size + PACKET_SIZE)
        System.arraycopy(packetBuffer, 0, merged, 0, packetBuffer.size)
        System.arraycopy(pkt, 0, merged, packetBuffer.size, PACKET_SIZE)
        packetBuffer = merged
    }

    /**
     * Adds a style record for the normal or alt digit table. buildNumberTable must have run for
     * that table first, or offset 0 throws. The image count is fixed at 17 whatever the table
     * holds.
     */
    fun addDialItem(type: ItemType, isAlt: Boolean, posX: Int, posY: Int) {
        val tableOffset = if (isAlt) altTableOffset else normalTableOffset
        if (tableOffset == 0) throw Exception("未设置数字表盘可变图片‘时’或‘分’")
        val item = DialItemBean(type, tableOffset, posX, posY)
        item.variableImageCount = 17
        appendStylePacket(item, false, isAlt)
    }

    /**
     * Appends ten digit images, then a 136-byte table of 8-byte entries (width and height low byte
     * first, then the image address), and records the table's offset. Entries for digits 0-9 fill
     * bytes 0-79, and the rest stay 0xFF. Calling it again for the same side appends a new table
     * and moves the offset to it. Opening an asset may throw IOException.
     */
    @Throws(IOException::class)
    fun buildNumberTable(isAlt: Boolean, colorFilter: Int, targetW: Int, targetH: Int) {
        selectedIndex = 0
        val table = ByteArray(TABLE_BYTE_COUNT)
        for (i in table.indices) table[i] = 0xFF.toByte()

        for (d in 0..9) {
            val base = d * 8
            // Each image's address is the blob size before it is appended; after a 115200-byte
            // preview, digit 0 sits at 115264.
            val imgAddr = imageData.size
            val assetPath = String.format(FRAME_ASSET_PATTERN, d)
            val assetStream = OSportApplciation.getContext().assets.open(assetPath)
            var bmp = assetStream.use { BitmapFactory.decodeStream(it) }
            // A colorFilter of 0 keeps the asset's own colors.
            if (colorFilter != 0) bmp = BitmapUtils.tintBitmap(bmp, colorFilter)
            // The scale factors map the asset to targetW by targetH, and the table stores the size
            // of the bitmap actually produced.
            val scaled = Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, Matrix().apply { postScale(targetW.toFloat() / bmp.width, targetH.toFloat() / bmp.height) }, true)
            val sw = scaled.width
            val sh = scaled.height
            val old = imageData
            // Style 100 stores the high block and then the low block back to back from imgAddr, so
            // the table's single address covers both.
            if (styleId != null && styleId == "100") {
                val high = ByteUtils.bitmapToHighBytes(scaled)
                val low = ByteUtils.bitmapToLowBytes(scaled)
                imageData = ByteArray(old.size + high.size + low.size)
                System.arraycopy(old, 0, imageData, 0, old.size)
                System.arraycopy(high, 0, imageData, imgAddr, high.size)
                System.arraycopy(low, 0, imageData, imgAddr + high.size, low.size)
            } else {
                val bytes = ByteUtils.bitmapToBytes(scaled)
                imageData = ByteArray(old.size + bytes.size)
                System.arraycopy(old, 0, imageData, 0, old.size)
                System.arraycopy(bytes, 0, imageData, imgAddr, bytes.size)
            }
            // Digit d's entry begins at d*8, so digit 3 uses bytes 24-31.
            table[base + 0] = (sw and 0xFF).toByte()
            table[base + 1] = (sw shr 8 and 0xFF).toByte()
            table[base + 2] = (sh and 0xFF).toByte()
            table[base + 3] = (sh shr 8 and 0xFF).toByte()
            val addrArr = ByteUtils.intToBytes(imgAddr)
            System.arraycopy(addrArr, 0, table, base + 4, addrArr.size)
        }

        // The table goes after the last digit image, so its offset equals the blob size at this
        // point.
        val tableStart = imageData.size
        if (isAlt) {
            System.arraycopy(table, 0, altTable, 0, TABLE_BYTE_COUNT)
            altTableOffset = tableStart
        } else {
            System.arraycopy(table, 0, normalTable, 0, TABLE_BYTE_COUNT)
            normalTableOffset = tableStart
        }

        val old = imageData
        imageData = ByteArray(old.size + table.size)
        System.arraycopy(old, 0, imageData, 0, old.size)
        System.arraycopy(table, 0, imageData, tableStart, table.size)
    }

    // Nested types

    data class DialPointerBean(val hourRowX: Int, val hourRowY: Int, val minuteRowX: Int, val minuteRowY: Int, val secondRowX: Int, val secondRowY: Int, val centerRowX: Int, val centerRowY: Int)

    /**
     * startPosition is an image address for plain and spin records and a table offset for style
     * records; each var field is read only by the record kind that uses it.
     */
    data class DialItemBean(val itemType: ItemType,
        val startPosition: Int,  // image data address
        val rowX: Int,            // x position on screen
        val rowY: Int,
        // width/high: populated for plain and spin packets
        var width: Int = 0,
        var high: Int = 0,
        var spinCenterX: Int = 0,
        var spinCenterY: Int = 0,
        var textColor: Int = 0,
        var variableImageCount: Int = 0)

    /**
     * Record and table sizes are fixed; changing them shifts every offset written above.
     */
    private companion object {
        const val TABLE_BYTE_COUNT = 136
        const val HEADER_SIZE = 64
        const val PACKET_SIZE = 48
        const val FRAME_ASSET_PATTERN = "dialItem/number_%s.png"
    }
}
