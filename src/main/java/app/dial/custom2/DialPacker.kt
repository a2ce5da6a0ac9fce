/*
 * Assembles a watch-face package in memory as two growing byte arrays. contentData starts with a
 * 64-byte zeroed header and the preview bitmap, and the image-adding methods append pixel data and
 * lookup tables after it. drawCmd receives one 48-byte command per drawn element, and each command
 * points back to the offset in contentData where its data began, counted from the very start
 * including the header. All commands share a sequence counter and store type, position and size as
 * little-endian 16-bit pairs. addDigitDial must run before addVariableItem, which reads the digit
 * table's offset. Platform code "100" changes image encoding to color bytes followed by alpha
 * bytes and sets extra flags in byte 26 of each command.
 */
package app.dial.custom2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import app.dial.design.DialDataEncoder.ItemType
import app.dial.model.Orientation
import app.protocol.codec.ByteUtils
import common.image.BitmapUtils
import com.dradanor.orunningplus.OSportApplciation
import java.io.IOException
import java.util.Arrays

/**
 * The screen size selects pointer rows, asset paths and the 228x228 position shift, and the
 * preview bitmap passed here becomes the first data after the header.
 */
class DialPacker(previewBitmap: Bitmap, val screenWidth: Int, val screenHeight: Int, val platformCode: String) {
    /**
     * One row of pointer coordinates per pointer style; addSecondHand reads only the second and
     * center pairs.
     */
    data class DialPointerBean(val hourRowX: Int, val hourRowY: Int, val minuteRowX: Int, val minuteRowY: Int, val secondRowX: Int, val secondRowY: Int, val centerRowX: Int, val centerRowY: Int)
    /**
     * startPosition is an offset into contentData; textColor 0 tells addImageItem to leave the
     * color bytes at 0xFF.
     */
    data class DialItemBean(val itemType: ItemType, val startPosition: Int, val rowX: Int, val rowY: Int, var width: Int = 0, var high: Int = 0, var spinCenterX: Int = 0, var spinCenterY: Int = 0, var textColor: Int = 0, var variableImageCount: Int = 0)
    /**
     * contentData begins with this many zero bytes, so the first appended data sits at offset 64.
     */
    var PREVIEW_PIC_HEADER_SIZE = 64
    /**
     * Length of the digit table built by addDigitDial; its ten 8-byte entries fill 80 bytes and
     * the remaining 56 stay 0xFF.
     */
    private val CUSTOM_INFO_SIZE = 136
    var digitDialCount = 0
    /**
     * Every command takes the next value, written as a single byte, so after 256 commands it wraps
     * and value 256 is written as 0.
     */
    var sequenceNumber = 0
    var auxiliaryCount = 0
    /**
     * Offset at which addDigitDial placed its digit table.
     */
    var imageDataEnd = 0
    /**
     * Fixed length of every command appended to drawCmd.
     */
    private val DRAW_CMD_SIZE = 48
    val dialCustomInfos = ByteArray(CUSTOM_INFO_SIZE)
    val spareCustomInfos = ByteArray(CUSTOM_INFO_SIZE)
    /**
     * Each add call reallocates this array 48 bytes larger, so drawCmd.size / 48 equals the number
     * of commands written so far.
     */
    var drawCmd = ByteArray(0)
    var previewWidth: Int
    var previewHeight: Int
    /**
     * Two bytes per pixel, e.g. 240x280 gives 134400; this is computed apart from the bytes
     * actually appended by the init block.
     */
    var previewBitmapSize: Int
    var phase: Int = 1
    var contentData = ByteArray(PREVIEW_PIC_HEADER_SIZE)

    /**
     * The preview is appended straight after the 64-byte header, before any item data, so all
     * later offsets are at least 64 plus the preview's byte length.
     */
    init {
        previewWidth = previewBitmap.width
        previewHeight = previewBitmap.height
        previewBitmapSize = previewWidth * previewHeight * 2
        val bitmapDataImage = ByteUtils.bitmapToBytes(previewBitmap)
        contentData += bitmapDataImage
    }

    /**
     * Takes the top five bits of bits 16–23, the top six of bits 8–15 and the top five of bits
     * 0–7, ignoring alpha; e.g. 0x00FF0000 gives 31 shl 11 = 0xF800, and 0xFFFFFFFF gives 0xFFFF.
     */
    fun packRgb565(color: Int): Int {
        val bValue = color shr 19 and ((1 shl 5) - 1)
        val gValue = color shr 10 and ((1 shl 6) - 1)
        val rValue = color shr 3 and ((1 shl 5) - 1)
        return (bValue shl 11) or (gValue shl 5) or rValue
    }

    fun getPointerList(): List<DialPointerBean> {
        // Each branch has six rows, one per pointer style, indexed by addSecondHand; any screen
        // size not listed falls through to the else rows, and an index outside 0–5 throws.
        return when {
            screenWidth == 360 && screenHeight == 360 -> listOf(DialPointerBean(168, 77, 168, 39, 177, 14, 171, 171), DialPointerBean(168, 77, 168, 38, 177, 12, 171, 171), DialPointerBean(168, 77, 168, 38, 176, 12, 171, 171), DialPointerBean(171, 47, 171, 16, 176, 16, 169, 169), DialPointerBean(169, 69, 169, 19, 177, 13, 172, 172), DialPointerBean(168, 78, 168, 28, 171, 23, 172, 172))
            screenWidth == 240 && screenHeight == 240 -> listOf(DialPointerBean(110, 36, 110, 13, 112, 6, 112, 112), DialPointerBean(114, 36, 114, 8, 113, 3, 112, 112), DialPointerBean(110, 26, 110, 8, 117, 3, 112, 112), DialPointerBean(108, 36, 108, 16, 113, 2, 113, 113), DialPointerBean(110, 32, 110, 3, 113, 1, 111, 111), DialPointerBean(108, 29, 108, 7, 117, 1, 112, 112))
            screenWidth == 172 && screenHeight == 320 -> listOf(DialPointerBean(79, 109, 79, 85, 83, 80, 81, 155), DialPointerBean(82, 101, 82, 83, 81, 79, 80, 154), DialPointerBean(79, 103, 79, 85, 83, 79, 79, 153), DialPointerBean(78, 102, 78, 83, 82, 78, 81, 155), DialPointerBean(78, 100, 78, 79, 81, 79, 80, 154), DialPointerBean(78, 98, 78, 80, 83, 79, 80, 154))
            screenWidth == 240 && screenHeight == 280 -> listOf(DialPointerBean(110, 56, 110, 33, 112, 26, 112, 132), DialPointerBean(114, 56, 114, 28, 113, 23, 112, 132), DialPointerBean(110, 46, 110, 28, 117, 23, 112, 132), DialPointerBean(110, 57, 108, 36, 113, 22, 113, 133), DialPointerBean(110, 52, 109, 23, 113, 21, 111, 131), DialPointerBean(108, 49, 108, 27, 117, 21, 112, 132))
            screenWidth == 240 && screenHeight == 286 -> listOf(DialPointerBean(110, 59, 110, 36, 112, 29, 112, 135), DialPointerBean(114, 59, 114, 31, 113, 26, 112, 135), DialPointerBean(110, 49, 110, 31, 117, 26, 112, 135), DialPointerBean(110, 60, 108, 39, 113, 25, 113, 136), DialPointerBean(110, 55, 109, 26, 113, 24, 111, 134), DialPointerBean(108, 52, 108, 30, 117, 24, 112, 135))
            screenWidth == 312 && screenHeight == 312 -> listOf(DialPointerBean(146, 59, 146, 20, 153, 10, 148, 148), DialPointerBean(146, 59, 146, 20, 153, 10, 148, 148), DialPointerBean(146, 59, 146, 20, 153, 10, 148, 148), DialPointerBean(147, 59, 147, 20, 153, 10, 146, 146), DialPointerBean(145, 59, 145, 20, 153, 10, 148, 148), DialPointerBean(144, 59, 144, 20, 147, 10, 148, 148))
            else -> listOf(DialPointerBean(112, 56, 112, 27, 117, 15, 108, 108), DialPointerBean(112, 58, 112, 27, 117, 17, 108, 108), DialPointerBean(112, 56, 112, 27, 117, 15, 108, 108), DialPointerBean(113, 56, 113, 27, 117, 15, 106, 106), DialPointerBean(111, 56, 111, 27, 117, 15, 107, 107), DialPointerBean(110, 56, 110, 27, 113, 15, 107, 107))
        }
    }

    /**
     * Appends seven scaled battery images and then a 56-byte table of their sizes and offsets, and
     * emits one image command pointing at that table.
     */
    @Throws(IOException::class)
    fun addBatteryItem(rowX: Int, rowY: Int, width: Int, high: Int, direction: Orientation) {
        // Vertical orientation picks the pointer-style battery images; any other orientation picks
        // the number-style ones.
        val assetPath = if (direction == Orientation.Vertical) "RoundDialItem/pointer_battery_%s.png" else "RoundDialItem/number_battery_%s.png"
        // Seven 8-byte entries: width, height and start position of each battery image
        val batteryInfo = ByteArray(56)
        for (i in 0 until 7) {
            val offset = i * 8

            // Read before appending, so it is the offset where this image's bytes begin.
            val bitmapStartPos = contentData.size
            val bitmap = OSportApplciation.getContext().assets.open(assetPath.format(i)).use { BitmapFactory.decodeStream(it) }
            val bitmapWidth = bitmap.width
            val bitmapHeight = bitmap.height
            val matrix = Matrix()
            // Scales to the requested width and height; the table stores the scaled bitmap's
            // actual size as returned by createBitmap, not the requested numbers.
            matrix.postScale(width.toFloat() / bitmapWidth, high.toFloat() / bitmapHeight)
            val bitmapScale = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true)
            val bitmapNewWidth = bitmapScale.width
            val bitmapNewHigh = bitmapScale.height

            // Platform "100" stores color bytes followed by alpha bytes; others use the single
            // encoding from bitmapToBytes.
            val bitmapData = if (platformCode == "100") {
                val bitmapDataColor = ByteUtils.bitmapToColorBytes(bitmapScale)
                val bitmapDataAlpha = ByteUtils.bitmapToAlphaBytes(bitmapScale)
                bitmapDataColor + bitmapDataAlpha
            } else {
                ByteUtils.bitmapToBytes(bitmapScale)
            }
            contentData += bitmapData

            // Width and height are little-endian pairs, e.g. width 300 becomes 0x2C, 0x01,
            // followed by the start offset from byte 4.
            batteryInfo[offset] = (bitmapNewWidth and 255).toByte()
            batteryInfo[offset + 1] = (bitmapNewWidth shr 8 and 255).toByte()
            batteryInfo[offset + 2] = (bitmapNewHigh and 255).toByte()
            batteryInfo[offset + 3] = (bitmapNewHigh shr 8 and 255).toByte()
            val startPositionData = ByteUtils.intToBytes(bitmapStartPos)
            System.arraycopy(startPositionData, 0, batteryInfo, offset + 4, startPositionData.size)
        }

        // The table goes after all seven images, and the command points at the table rather than
        // at any image.
        val infoStartPos = contentData.size
        contentData += batteryInfo

        // The image count of 7 matches the seven table entries; textColor stays 0, so no color
        // bytes are written.
        val item = DialItemBean(ItemType.ITEM_TYPE_BAR, infoStartPos, rowX, rowY)
        item.variableImageCount = 7
        addImageItem(item, false, false)
    }

    /**
     * Writes a mode-5 command that carries no image data, only a type, a position and a packed
     * text color.
     */
    fun addPlainItem(itemType: ItemType, textColor: Int, rowX: Int, rowY: Int) {
        var rowX = rowX
        var rowY = rowY
        // 228x228 screens are drawn with a fixed offset
        if (screenWidth == 228 && screenHeight == 228) {
            rowX += 6
            rowY += 12
        }
        val drawReg = ByteArray(DRAW_CMD_SIZE)
        // Bytes that are not set explicitly keep 0xFF.
        Arrays.fill(drawReg, 255.toByte())
        val mode = 5
        val itemTypeCode = itemType.ordinal
        drawReg[0] = mode.toByte()
        // Post-increment: the command gets the current number and the counter moves on for the
        // next command.
        drawReg[1] = sequenceNumber++.toByte()
        drawReg[2] = (itemTypeCode and 255).toByte()
        drawReg[3] = (itemTypeCode shr 8 and 255).toByte()
        // Position is little-endian, e.g. rowX 300 becomes 0x2C, 0x01; values above 65535 lose
        // their upper bits.
        drawReg[4] = (rowX and 255).toByte()
        drawReg[5] = (rowX shr 8 and 255).toByte()
        drawReg[6] = (rowY and 255).toByte()
        drawReg[7] = (rowY shr 8 and 255).toByte()

        drawReg[24] = 0
        if (platformCode == "100") {
            drawReg[26] = 1
        }

        drawReg[28] = 0

        // The ARGB color is converted to 16 bits and stored low byte first at 36–37.
        val textColor565 = packRgb565(textColor)
        drawReg[36] = (textColor565 and 255).toByte()
        drawReg[37] = (textColor565 shr 8 and 255).toByte()

        // Copies the old commands into a buffer 48 bytes larger and places the new one at the end,
        // preserving order.
        val baseDrawCmd = drawCmd
        drawCmd = ByteArray(baseDrawCmd.size + DRAW_CMD_SIZE)
        System.arraycopy(baseDrawCmd, 0, drawCmd, 0, baseDrawCmd.size)
        System.arraycopy(drawReg, 0, drawCmd, baseDrawCmd.size, DRAW_CMD_SIZE)
    }

    /**
     * Emits a mode-0 command for an image already appended to contentData, using the bean's
     * position, size and offset.
     */
    fun addDrawItem(targetItem: DialItemBean, anti: Boolean) {
        addDrawItem(targetItem.rowX, targetItem.rowY, targetItem.startPosition, targetItem.width, targetItem.high, targetItem.itemType, anti)
    }

    private fun addDrawItem(rowX: Int, rowY: Int, bitmapStartPos: Int, bitmapWidth: Int, bitmapHeight: Int, itemType: ItemType, anti: Boolean) {
        var rowX = rowX
        var rowY = rowY
        if (screenWidth == 228 && screenHeight == 228) {
            rowX += 6
            rowY += 12
        }

        val drawReg = ByteArray(DRAW_CMD_SIZE)
        Arrays.fill(drawReg, 255.toByte())
        val mode = 0
        val itemTypeCode = itemType.ordinal
        drawReg[0] = mode.toByte()
        drawReg[1] = sequenceNumber++.toByte()
        drawReg[2] = (itemTypeCode and 255).toByte()
        drawReg[3] = (itemTypeCode shr 8 and 255).toByte()
        drawReg[4] = (rowX and 255).toByte()
        drawReg[5] = (rowX shr 8 and 255).toByte()
        drawReg[6] = (rowY and 255).toByte()
        drawReg[7] = (rowY shr 8 and 255).toByte()
        // On platform "100", anti writes -1, which is the same 0xFF as the fill; otherwise the
        // flag is 1.
        if (platformCode == "100") {
            drawReg[26] = (if (anti) -1 else 1).toByte()
        }
        // Bytes 28–31 hold width and height, and the 4-byte offset from intToBytes follows at 32.
        drawReg[28] = (bitmapWidth and 255).toByte()
        drawReg[29] = (bitmapWidth shr 8 and 255).toByte()
        drawReg[30] = (bitmapHeight and 255).toByte()
        drawReg[31] = (bitmapHeight shr 8 and 255).toByte()
        val startPosBytes = ByteUtils.intToBytes(bitmapStartPos)
        System.arraycopy(startPosBytes, 0, drawReg, 32, startPosBytes.size)
        val baseDrawCmd = drawCmd
        drawCmd = ByteArray(baseDrawCmd.size + DRAW_CMD_SIZE)
        System.arraycopy(baseDrawCmd, 0, drawCmd, 0, baseDrawCmd.size)
        System.arraycopy(drawReg, 0, drawCmd, baseDrawCmd.size, DRAW_CMD_SIZE)
    }

    /**
     * Emits a mode-2 rotating command from the bean's position, size, offset and spin center.
     */
    fun addSpinItem(targetItem: DialItemBean) {
        addSpinItem(targetItem.rowX, targetItem.rowY, targetItem.startPosition, targetItem.width, targetItem.high, targetItem.spinCenterX, targetItem.spinCenterY, targetItem.itemType)
    }

    private fun addSpinItem(rowX: Int, rowY: Int, startPos: Int, width: Int, high: Int, spinCenterRowX: Int, spinCenterRowY: Int, itemType: ItemType) {
        var spinCenterRowX = spinCenterRowX
        var spinCenterRowY = spinCenterRowY
        // On 228x228 screens only the spin center is shifted
        if (screenWidth == 228 && screenHeight == 228) {
            spinCenterRowX += 6
            spinCenterRowY += 12
        }

        val drawReg = ByteArray(DRAW_CMD_SIZE)
        Arrays.fill(drawReg, 255.toByte())
        // Layout matches addDrawItem up to byte 35, with the rotation center added after it.
        val mode = 2
        val itemTypeCode = itemType.ordinal
        drawReg[0] = mode.toByte()
        drawReg[1] = sequenceNumber++.toByte()
        drawReg[2] = (itemTypeCode and 255).toByte()
        drawReg[3] = (itemTypeCode shr 8 and 255).toByte()
        drawReg[4] = (rowX and 255).toByte()
        drawReg[5] = (rowX shr 8 and 255).toByte()
        drawReg[6] = (rowY and 255).toByte()
        drawReg[7] = (rowY shr 8 and 255).toByte()
        if (platformCode == "100") {
            drawReg[26] = 1
        }
        drawReg[28] = (width and 255).toByte()
        drawReg[29] = (width shr 8 and 255).toByte()
        drawReg[30] = (high and 255).toByte()
        drawReg[31] = (high shr 8 and 255).toByte()
        val startPosBytes = ByteUtils.intToBytes(startPos)
        System.arraycopy(startPosBytes, 0, drawReg, 32, startPosBytes.size)
        // Spin center is little-endian at 36–39; e.g. a 228x228 screen with center 114,114 is
        // written as 120,126.
        drawReg[36] = (spinCenterRowX and 255).toByte()
        drawReg[37] = (spinCenterRowX shr 8 and 255).toByte()
        drawReg[38] = (spinCenterRowY and 255).toByte()
        drawReg[39] = (spinCenterRowY shr 8 and 255).toByte()
        val baseDrawCmd = drawCmd
        drawCmd = ByteArray(baseDrawCmd.size + DRAW_CMD_SIZE)
        System.arraycopy(baseDrawCmd, 0, drawCmd, 0, baseDrawCmd.size)
        System.arraycopy(drawReg, 0, drawCmd, baseDrawCmd.size, DRAW_CMD_SIZE)
    }

    /**
     * Emits a mode-1 command for a table of variable images; aa and antiAliasing set separate
     * flags.
     */
    fun addImageItem(targetItem: DialItemBean, aa: Boolean, antiAliasing: Boolean) {
        addImageItem(targetItem.rowX, targetItem.rowY, targetItem.startPosition, targetItem.variableImageCount, targetItem.textColor, targetItem.itemType, aa, antiAliasing)
    }

    private fun addImageItem(rowX: Int, rowY: Int, startPos: Int, imageCount: Int, textRGB: Int, itemType: ItemType, aa: Boolean, antiAliasing: Boolean) {
        var rowX = rowX
        var rowY = rowY
        if (screenWidth == 228 && screenHeight == 228) {
            rowX += 6
            rowY += 12
        }

        val drawReg = ByteArray(DRAW_CMD_SIZE)
        Arrays.fill(drawReg, 255.toByte())
        val mode = 1
        val itemTypeCode = itemType.ordinal
        drawReg[0] = mode.toByte()
        drawReg[1] = sequenceNumber++.toByte()
        drawReg[2] = (itemTypeCode and 255).toByte()
        drawReg[3] = (itemTypeCode shr 8 and 255).toByte()
        drawReg[4] = (rowX and 255).toByte()
        drawReg[5] = (rowX shr 8 and 255).toByte()
        drawReg[6] = (rowY and 255).toByte()
        drawReg[7] = (rowY shr 8 and 255).toByte()
        if (platformCode == "100") {
            // On platform "100", antiAliasing writes 2 and otherwise 1.
            drawReg[26] = (if (antiAliasing) 2 else 1).toByte()
        }
        // Image count takes a single byte, so values above 255 keep only their low eight bits.
        drawReg[27] = imageCount.toByte()
        val startPosBytes = ByteUtils.intToBytes(startPos)
        // In this mode the offset sits at 28, where the other modes store width and height.
        System.arraycopy(startPosBytes, 0, drawReg, 28, startPosBytes.size)
        // A zero textRGB leaves bytes 32–33 at 0xFF; the value is written as given, with no 565
        // packing.
        if (textRGB != 0) {
            drawReg[32] = (textRGB and 255).toByte()
            drawReg[33] = (textRGB shr 8).toByte()
        }
        if (aa) {
            drawReg[34] = 1
        }
        val baseDrawCmd = drawCmd
        drawCmd = ByteArray(baseDrawCmd.size + DRAW_CMD_SIZE)
        System.arraycopy(baseDrawCmd, 0, drawCmd, 0, baseDrawCmd.size)
        System.arraycopy(drawReg, 0, drawCmd, baseDrawCmd.size, DRAW_CMD_SIZE)
    }

    /**
     * Emits an image command pointing at the digit table, so addDigitDial must have run first.
     */
    @Throws(Exception::class)
    fun addVariableItem(itemType: ItemType, rowX: Int, rowY: Int) {
        // digitDialCount stays 0 until addDigitDial sets it to an offset of at least 64, so zero
        // reliably means no digit table yet.
        if (digitDialCount == 0) {
            throw Exception("未设置数字表盘可变图片‘时’或‘分’")
        }
        val item = DialItemBean(itemType, digitDialCount, rowX, rowY)
        // The count is set to 17 even though the digit table holds ten entries.
        item.variableImageCount = 17
        addImageItem(item, false, false)
    }

    /**
     * Appends ten scaled digit images followed by their 136-byte size and offset table, and
     * records the table offset for addVariableItem.
     */
    @Throws(IOException::class)
    fun addDigitDial(textColor: Int, width: Int, high: Int) {
        // Ten 8-byte entries: width, height and start position of each digit image
        val customInfo = ByteArray(CUSTOM_INFO_SIZE)
        // Bytes past the ten entries keep 0xFF.
        Arrays.fill(customInfo, 255.toByte())

        for (i in 0..9) {
            val offset = i * 8

            val bitmapStartPos = contentData.size
            val bitmap = OSportApplciation.getContext().assets.open("dialItem/number_${i}.png").use { BitmapFactory.decodeStream(it) }
            // A nonzero textColor is passed to BitmapUtils.tintBitmap; zero keeps the asset as
            // decoded.
            val bitmapFill = if (textColor == 0) bitmap else BitmapUtils.tintBitmap(bitmap, textColor)
            val bitmapWidth = bitmapFill.width
            val bitmapHeight = bitmapFill.height
            val matrix = Matrix()
            matrix.postScale(width.toFloat() / bitmapWidth, high.toFloat() / bitmapHeight)
            val bitmapScale = Bitmap.createBitmap(bitmapFill, 0, 0, bitmapWidth, bitmapHeight, matrix, true)
            val bitmapNewWidth = bitmapScale.width
            val bitmapNewHigh = bitmapScale.height

            // Digits are stored as alpha bytes only, whatever the platform code.
            val bitmapDataImage = ByteUtils.bitmapToAlphaBytes(bitmapScale)
            contentData += bitmapDataImage

            customInfo[offset] = (bitmapNewWidth and 255).toByte()
            customInfo[offset + 1] = (bitmapNewWidth shr 8 and 255).toByte()
            customInfo[offset + 2] = (bitmapNewHigh and 255).toByte()
            customInfo[offset + 3] = (bitmapNewHigh shr 8 and 255).toByte()

            val startPositionData = ByteUtils.intToBytes(bitmapStartPos)
            System.arraycopy(startPositionData, 0, customInfo, offset + 4, startPositionData.size)
        }

        val baseCustomInfo = contentData
        // Set after all ten images, so the table begins exactly where the image bytes end; a
        // second call moves both fields to the newer table.
        imageDataEnd = baseCustomInfo.size
        // The variable items (hour and minute digits) point at this table.
        digitDialCount = imageDataEnd
        // The table is appended by reallocation and copying, just as commands are added to
        // drawCmd.
        contentData = ByteArray(baseCustomInfo.size + CUSTOM_INFO_SIZE)
        System.arraycopy(baseCustomInfo, 0, contentData, 0, baseCustomInfo.size)
        System.arraycopy(customInfo, 0, contentData, imageDataEnd, CUSTOM_INFO_SIZE)
    }

    /**
     * Appends the second-hand image as a rotating command and the center cap image as a plain draw
     * command, both taken from the pointer style at index.
     */
    @Throws(IOException::class)
    fun addSecondHand(index: Int, antiAliasing: Int) {
        phase = 1
        var assetPath = "dialItem/pointer_second_hand_%s.png"
        when {
            screenWidth == 360 && screenHeight == 360 -> assetPath = "RoundDialItem/pointer_second_hand_%s.png"
            screenWidth == 240 && screenHeight == 240 -> assetPath = "dialItem/pointer_second_hand_%s.png"
            screenWidth == 172 && screenHeight == 320 -> assetPath = "dialItem/pointer_second_hand_%s_172_320.png"
            screenWidth == 240 && screenHeight == 280 -> assetPath = "dialItem/pointer_second_hand_%s.png"
            screenWidth == 240 && screenHeight == 286 -> assetPath = "dialItem/pointer_second_hand_%s.png"
            screenWidth == 312 && screenHeight == 312 -> assetPath = "RoundDialItem/pointer_second_hand_312_%s.png"
            else -> assetPath = "RoundDialItem/pointer_second_hand_228_%s.png"
        }
        // index picks both the pointer row and, plus one, the asset number, so index 0 loads the
        // file numbered 1.
        val item = getPointerList()[index]
        val num = index + 1
        // Rotation center is half the screen, rounded down for odd sizes, e.g. 172x320 gives
        // 86,160.
        val centerX = screenWidth / 2
        val centerY = screenHeight / 2
        val rowX = item.secondRowX
        val rowY = item.secondRowY

        val bitmapStartPos = contentData.size
        val bitmap = OSportApplciation.getContext().assets.open(assetPath.format(num)).use { BitmapFactory.decodeStream(it) }
        // A nonzero antiAliasing value is passed as the color to BitmapUtils.tintBitmap; unlike
        // addDigitDial, the image is not scaled.
        val bitmapFill = if (antiAliasing == 0) bitmap else BitmapUtils.tintBitmap(bitmap, antiAliasing)
        val bitmapNewWidth = bitmapFill.width
        val bitmapNewHigh = bitmapFill.height

        val bitmapData = if (platformCode == "100") {
            val bitmapDataColor = ByteUtils.bitmapToColorBytes(bitmapFill)
            val bitmapDataAlpha = ByteUtils.bitmapToAlphaBytes(bitmapFill)
            bitmapDataColor + bitmapDataAlpha
        } else {
            ByteUtils.bitmapToBytes(bitmapFill)
        }
        contentData += bitmapData

        // The hand's command is written before the cap image is appended, so it takes the lower
        // sequence number.
        addSpinItem(rowX, rowY, bitmapStartPos, bitmapNewWidth, bitmapNewHigh, centerX, centerY, ItemType.ITEM_TYPE_ROT_SEC)


        phase = 1
        // The same screen sizes choose the cap asset, with the fallback again used for any
        // unlisted size.
        assetPath = if (screenWidth == 360 && screenHeight == 360) "RoundDialItem/pointer_center_%s.png" else if (screenWidth == 240 && screenHeight == 240) "dialItem/pointer_center_%s.png" else if (screenWidth == 172 && screenHeight == 320) "dialItem/pointer_center_%s_172_320.png" else if (screenWidth == 240 && screenHeight == 280) "dialItem/pointer_center_%s.png" else if (screenWidth == 240 && screenHeight == 286) "dialItem/pointer_center_%s.png" else if (screenWidth == 312 && screenHeight == 312) "RoundDialItem/pointer_center_312_%s.png" else "RoundDialItem/pointer_center_228_%s.png"

        val centerRowX = item.centerRowX
        val centerRowY = item.centerRowY

        // Offset of the cap image, taken after the hand's bytes were appended.
        val bitmapPointStartPos = contentData.size
        val bitmapPoint = OSportApplciation.getContext().assets.open(assetPath.format(num)).use { BitmapFactory.decodeStream(it) }
        val pointWidth = bitmapPoint.width
        val pointHigh = bitmapPoint.height

        val bitmapDataPoint = if (platformCode == "100") {
            val bitmapDataColor = ByteUtils.bitmapToColorBytes(bitmapPoint)
            val bitmapDataAlpha = ByteUtils.bitmapToAlphaBytes(bitmapPoint)
            bitmapDataColor + bitmapDataAlpha
        } else {
            ByteUtils.bitmapToBytes(bitmapPoint)
        }
        contentData += bitmapDataPoint

        // The cap is a plain draw at the row's center coordinates, with anti false and type
        // ITEM_TYPE_NONE.
        addDrawItem(centerRowX, centerRowY, bitmapPointStartPos, pointWidth, pointHigh, ItemType.ITEM_TYPE_NONE, false)
    }

}
