/*
 * Builds a watch face as a byte array: a 64-byte lead, then the preview bitmap's pixels, then any
 * further images and their lookup tables, then a run of 48-byte draw records. Each write method
 * appends pixels to imageData and notes where they landed, and the record writers put those
 * offsets into records appended to commandBuffer. writeNumberTable must run before
 * writeVariableItem for the same isSec value. Because imageData only grows at its end, every
 * offset already handed out stays valid, and toByteArray finally joins both buffers and fills in
 * the lead.
 */
package app.dial.design

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import app.protocol.codec.ByteUtils
import com.dradanor.orunningplus.OSportApplciation
import common.image.BitmapUtils
import java.io.IOException

/**
 * App端刻度盘编码器
 * @param previewBitmap 刻度盘背景图片
 * @param screenWidth 屏幕宽
 * @param screenHeight 屏幕高
 * */
class DialDataEncoder(previewBitmap: Bitmap, private val screenWidth: Int, private val screenHeight: Int) {

    /** 数字刻度盘参数表地址（isSec 为 false 时使用） */
    private var normalTableOffset: Int = 0x0

    /** 数字刻度盘参数表地址（isSec 为 true 时使用） */
    private var ambientTableOffset: Int = 0x0

    /**
     * Sequence number stamped into byte 1 of each record and raised by one per record; only its
     * low 8 bits are kept, so it wraps after 256 records.
     */
    private var packetIndex: Int = 0x0

    private var reserved: Int = 0

    private var mode = 0x1

    /**
     * Where the preview pixels start in imageData, just past the 64-byte lead that toByteArray
     * fills in.
     */
    private var bitmapOffset = 64

    /** 数字盘参数表（isSec 为 false），长度为136的byte数组*/
    private val normalNumberInfo: ByteArray = ByteArray(136)

    /** 数字盘参数表（isSec 为 true），长度为136的byte数组*/
    private val ambientNumberInfo: ByteArray = ByteArray(136)

    /** 表盘元素指令数据，每个元素占 48 字节*/
    private var commandBuffer: ByteArray = ByteArray(0)

    /**
     * Every pixel block and lookup table in write order, starting with 64 zero bytes kept for the
     * lead; offsets stored in records and tables are positions in this array.
     */
    private var imageData = ByteArray(64)

    private var bitmapWidth: Int = 0x0
    private var bitmapHeight: Int = 0x0
    /**
     * Width times height times two, e.g. 240×280 gives 134,400; set in init from the preview.
     */
    private var bitmapSize: Int = 0

    /** 表盘元素的种类 */
    enum class ItemType {
        /** 0: no use */
        ITEM_TYPE_NONE,
        /** 1 精力条 */
        ITEM_TYPE_BAR,
        /** 2: bt switch icon */
        ITEM_TYPE_BT,
        /** 3: week icon */
        ITEM_TYPE_WEEK,
        /** 4: date icon */
        ITEM_TYPE_DATE,
        /** 5: date day icon */
        ITEM_TYPE_DATE_DAY,
        /** 6: temperature Value */
        ITEM_TYPE_TEMP,
        /** 7: kcal value */
        ITEM_TYPE_KCAL_VALUE,
        /** 8: kcal icon */
        ITEM_TYPE_KCAL_ICON,
        /** 9: km value */
        ITEM_TYPE_KM_VALUE,
        /** 10: km icon */
        ITEM_TYPE_KM_ICON,
        /** 11: temp unit */
        ITEM_TYPE_TEMP_UNIT,
        /** 12: heart rate icon */
        ITEM_TYPE_HRS_ICON,
        /** 13: heart rate value */
        ITEM_TYPE_HRS_VALUE,
        /** 14: SPO2 icon */
        ITEM_TYPE_SPO2_ICON,
        /** 15: spo2 value */
        ITEM_TYPE_SPO2_VALUE,
        /** 16: steps icon */
        ITEM_TYPE_STEP_ICON,
        /** 17: steps value */
        ITEM_TYPE_STEP_VALUE,
        /** 18: time */
        ITEM_TYPE_TIME,
        /** 19: hour high */
        ITEM_TYPE_HOUR_H,
        /** 20: hour low */
        ITEM_TYPE_HOUR_L,
        /** 21: min high */
        ITEM_TYPE_MIN_H,
        /** 22: min low */
        ITEM_TYPE_MIN_L,
        /** 23: hour pointer */
        ITEM_TYPE_HOUR,
        /** 24: min pointer */
        ITEM_TYPE_MIN,
        /** 25: rotating hour pointer */
        ITEM_TYPE_ROT_HOUR,
        /** 26: rotating min pointer */
        ITEM_TYPE_ROT_MIN,
        /** 27: rotating second pointer */
        ITEM_TYPE_ROT_SEC,
        /** 28 */
        ITEM_TYPE_AAAAAA,
        /** 29 */
        ITEM_TYPE_BBBBBB,
        /** 30 */
        ITEM_TYPE_CCCCC,
        /** 31: tts */
        ITEM_TYPE_TTS,
        /** 32: PMORAM icon */
        ITEM_TYPE_PMORAM_ICON,
        /** 33: weather Icon */
        ITEM_TYPE_WEATHER_ICON,
        /** 34: 总运动时间显示项 */
        ITEM_TYPE_SPORT_TIME_VALUE,
        /** 35: MAX */
        ITEM_TYPE_MAX;
    }

    /**
     * 刻度盘元素数据类
     * @param itemType = [ItemType] 刻度盘元素的种类
     * @param startPosition = [Int] 刻度盘元素选择的图片/图片所在的表的地址
     * @param rowX = [Int] 刻度盘元素-左/中点-位置-X
     * @param rowY = [Int] 刻度盘元素-左/中点-位置-Y
     * @param width = [Int] 刻度盘元素-图片宽度
     * @param high = [Int] 刻度盘元素-图片高度
     * @param spinCenterX = [Int] 刻度盘元素-旋转中心位置-X
     * @param spinCenterY = [Int] 刻度盘元素-旋转中心位置-Y
     * @param textColor = [Int] 刻度盘元素-表盘的上字体颜色设置
     * @param variableImageCount = [Int] 刻度盘元素-数量
     * */
    data class DialItemBean(
        val itemType: ItemType,
        val startPosition: Int,
        val rowX: Int,
        val rowY: Int,
        var width: Int = 0,
        var high: Int = 0,
        var spinCenterX: Int = 0,
        var spinCenterY: Int = 0,
        var textColor: Int = 0,
        var variableImageCount: Int = 0
    )

    /**
     * App 端编写刻度盘用的指针坐标设置
     * @param hourRowX [Int] 时针-左/中点-位置-X
     * @param hourRowY [Int] 时针-左/中点-位置-Y
     * @param minuteRowX [Int] 分针-左/中点-位置-X
     * @param minuteRowY [Int] 分针-左/中点-位置-Y
     * @param secondRowX [Int] 秒针-左/中点-位置-X
     * @param secondRowY [Int] 秒针-左/中点-位置-Y
     * @param centerRowX [Int] 中心-左/中点-位置-X
     * @param centerRowY [Int] 中心-左/中点-位置-Y
     * */
    private data class DialPointerBean(
        val hourRowX: Int,
        val hourRowY: Int,
        val minuteRowX: Int,
        val minuteRowY: Int,
        val secondRowX: Int,
        val secondRowY: Int,
        val centerRowX: Int,
        val centerRowY: Int
    )

    /** 刻度盘的指针参数数据 */
    private var pointerBeans: List<DialPointerBean>

    init {
        bitmapWidth = previewBitmap.width
        bitmapHeight = previewBitmap.height
        bitmapSize = bitmapWidth * bitmapHeight * 2

        ByteUtils.bitmapToBytes(previewBitmap).apply {
            val temp = imageData
            // Grows the array to lead plus pixels, and the copy at bitmapOffset puts the pixels
            // right after the 64 zero bytes, e.g. a 40,000-byte preview gives a 40,064-byte array.
            imageData = ByteArray(temp.size + this.size)
            System.arraycopy(temp, 0, imageData, 0, temp.size)
            System.arraycopy(this, 0, imageData, bitmapOffset, this.size)
        }

        val beginning = imageData.size
        /**
         * Six hand placements, one per style number 1–6 used by writePointers; a 172×320 screen
         * gets the first set and every other size gets the second.
         */
        pointerBeans = if (screenWidth == 172 && screenHeight == 320) {
            listOf(
                DialPointerBean(79, 109, 79, 85, 83, 80, 81, 155),
                DialPointerBean(82, 101, 82, 83, 81, 79, 80, 154),
                DialPointerBean(79, 103, 79, 85, 83, 79, 79, 153),
                DialPointerBean(78, 102, 78, 83, 82, 78, 81, 155),
                DialPointerBean(78, 100, 78, 79, 81, 79, 80, 154),
                DialPointerBean(78, 98, 78, 80, 83, 79, 80, 154)
            )
        } else {
            listOf(
                DialPointerBean(110, 56, 110, 33, 112, 26, 112, 132),
                DialPointerBean(114, 56, 114, 28, 113, 23, 112, 132),
                DialPointerBean(110, 46, 110, 28, 117, 23, 112, 132),
                DialPointerBean(110, 57, 108, 36, 113, 22, 113, 133),
                DialPointerBean(110, 52, 109, 23, 113, 21, 111, 131),
                DialPointerBean(108, 49, 108, 27, 117, 21, 112, 132)
            )
        }
    }

    /**
     * 编写带旋转中心的指针数据
     * @param item 指针参数的数据内容
     * */
    fun writeSpinItem(item: DialItemBean) {
        val rowX = item.rowX
        val rowY = item.rowY
        val startPosition = item.startPosition
        val width = item.width
        val high = item.high
        val spinCenterX = item.spinCenterX
        val spinCenterY = item.spinCenterY
        val itemType = item.itemType
        // Every record is 48 bytes and starts as all 0xFF, so any field a record type does not set
        // reads as 0xFF.
        val data = ByteArray(0x30)

        data.indices.forEach {
            data[it] = -1
        }
        val type = itemType.ordinal
        data[0] = 0x02 // 为复杂指针的编写
        data[1] = (packetIndex++).toByte()
        data[2] = type.toByte()
        // The type is the enum's ordinal as two bytes, low byte first, so reordering ItemType
        // changes the values written.
        data[3] = (type shr 8 and 0xff).toByte()

        // Coordinates and sizes are 16-bit little endian; larger values lose their high bits, e.g.
        // rowX 300 = 0x012C is stored as 0x2C, 0x01.
        data[4] = (rowX and 0xff).toByte()
        data[5] = (rowX shr 8 and 0xff).toByte()
        data[6] = (rowY and 0xff).toByte()
        data[7] = (rowY shr 8 and 0xff).toByte()

        data[28] = (width and 0xff).toByte()
        data[29] = (width shr 8 and 0xff).toByte()
        data[30] = (high and 0xff).toByte()
        data[31] = (high shr 8 and 0xff).toByte()

        // Offset of the image in imageData, in bytes 32–35 in ByteUtils.intToBytes's byte order.
        ByteUtils.intToBytes(startPosition).apply {
            System.arraycopy(this, 0, data, 32, size)
        }

        // Rotation centre in bytes 36–39; only this record type sets them.
        data[36] = (spinCenterX and 0xff).toByte()
        data[37] = (spinCenterX shr 8 and 0xff).toByte()
        data[38] = (spinCenterY and 0xff).toByte()
        data[39] = (spinCenterY shr 8 and 0xff).toByte()

        // Appending reallocates and copies the whole buffer, so each call costs time in proportion
        // to the records already written.
        val temp = commandBuffer
        commandBuffer = ByteArray(temp.size + data.size)
        System.arraycopy(temp, 0, commandBuffer, 0, temp.size)
        System.arraycopy(data, 0, commandBuffer, temp.size, data.size)
    }

    /**
     * 编写单个表盘元素的数据
     * @param item 需要写入单个表盘元素的数据
     * */
    fun writeDialItem(item: DialItemBean) {

        val rowX = item.rowX
        val rowY = item.rowY
        val startPosition = item.startPosition
        val width = item.width
        val high = item.high
        val itemType = item.itemType

        // Same layout as writeSpinItem except byte 0 is 0 and bytes 36–39 stay 0xFF, since there
        // is no rotation centre.
        val data = ByteArray(48)

        data.indices.forEach {
            data[it] = -1
        }
        val type = itemType.ordinal
        data[0] = 0  //为单个表盘元素点位编写
        data[1] = (packetIndex++).toByte()
        data[2] = (type and 0xff).toByte()
        data[3] = (type shr 8 and 0xff).toByte()

        data[4] = (rowX and 0xff).toByte()
        data[5] = (rowX shr 8 and 0xff).toByte()
        data[6] = (rowY and 0xff).toByte()
        data[7] = (rowY shr 8 and 0xff).toByte()

        data[28] = (width and 0xff).toByte()
        data[29] = (width shr 8 and 0xff).toByte()
        data[30] = (high and 0xff).toByte()
        data[31] = (high shr 8 and 0xff).toByte()

        ByteUtils.intToBytes(startPosition).apply {
            System.arraycopy(this, 0, data, 32, size)
        }

        val temp = commandBuffer
        commandBuffer = ByteArray(temp.size + data.size)
        System.arraycopy(temp, 0, commandBuffer, 0, temp.size)
        System.arraycopy(data, 0, commandBuffer, temp.size, data.size)
    }

    /** 编写单个简单的可变内容 */
    fun writeSimpleItem(item: DialItemBean) {
        val rowX = item.rowX
        val rowY = item.rowY
        val startPosition = item.startPosition
        val variableImageCount = item.variableImageCount
        val itemType = item.itemType

        // Unlike the other records there is no width or height; the image count goes in byte 27
        // and the table offset in bytes 28–31 instead of 32–35.
        val data = ByteArray(48)
        data.indices.forEach {
            data[it] = -1
        }

        val type = itemType.ordinal
        data[0] = 1 // Byte
        data[1] = (packetIndex++).toByte() // Byte
        data[2] = (type and 0xff).toByte() // Short 占用 2字节
        data[3] = (type shr 8 and 0xff).toByte() // Short
        data[4] = (rowX and 0xff).toByte() // Short
        data[5] = (rowX shr 8 and 0xff).toByte() // Short
        data[6] = (rowY and 0xff).toByte() // Short
        data[7] = (rowY shr 8 and 0xff).toByte() // Short

        // Only the low 8 bits of the count are kept.
        data[27] = variableImageCount.toByte() // Byte 可变片总数
        ByteUtils.intToBytes(startPosition).apply { // Int
            System.arraycopy(this, 0, data, 28, size)
        }

        val temp = commandBuffer
        commandBuffer = ByteArray(temp.size + data.size)
        System.arraycopy(temp, 0, commandBuffer, 0, temp.size)
        System.arraycopy(data, 0, commandBuffer, temp.size, data.size)
    }

    /**
     * 编写电量变化滚动条
     * @param rowX [Int] 参考点位置-X
     * @param rowY [Int] 参考点位置-Y
     * @param width [Int] 图片宽度
     * @param high [Int] 图片高度
     * @param isDigital [Boolean] 是否为数字表盘
     * */
    @Throws(IOException::class)
    fun writeBatteryItem(rowX: Int, rowY: Int, width: Int, high: Int, isDigital: Boolean) {
        mode = 0
        // Seven assets numbered 0–6 are loaded; a missing one makes open throw IOException.
        val path =
            if (isDigital) "dialItem/number_battery_%s.png"
            else "dialItem/pointer_battery_%s.png"

        // 写入 7 张电量图片的参数（每张 8 字节）
        val pictureInfo = ByteArray(8 * 7)
        for (i in 0..6) {
            val startAddress = i * 8
            // Each image lands at the current end of imageData, e.g. at 40,064 right after a
            // 40,000-byte preview.
            val dataAddress = imageData.size

            val format = path.format(i)

            //创建位图对象并装入文件
            var bitmap =
                OSportApplciation.getContext().assets.open(format).use { BitmapFactory.decodeStream(it) }
            // Pointer-style images are scaled to exactly width×high, e.g. a 60×20 asset with width
            // 30 and high 10 scales by 0.5; digital ones keep their own size, so width and high
            // have no effect for them.
            if (!isDigital) {
                val w = bitmap.width
                val h = bitmap.height
                val matrix = Matrix().apply {
                    postScale(width.toFloat() / w, high.toFloat() / h)
                }
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true)
            }

            // 当前位图的宽高数据
            val bitmapWidth = bitmap.width
            val bitmapHeight = bitmap.height

            // 获取位图数据
            val bitmapData = ByteUtils.bitmapToBytes(bitmap)

            val temp = imageData
            imageData = ByteArray(temp.size + bitmapData.size)
            System.arraycopy(temp, 0, imageData, 0, temp.size)
            System.arraycopy(bitmapData, 0, imageData, dataAddress, bitmapData.size)

            // Entry i takes bytes i*8 to i*8+7: width and height as 16-bit little endian, then the
            // image offset.
            val pos = startAddress + 0
            val position = dataAddress

            pictureInfo[pos + 0] = (bitmapWidth and 0xff).toByte()
            pictureInfo[pos + 1] = (bitmapWidth shr 8 and 0xff).toByte()
            pictureInfo[pos + 2] = (bitmapHeight and 0xff).toByte()
            pictureInfo[pos + 3] = (bitmapHeight shr 8 and 0xff).toByte()

            // 当前位图在刻度盘中数据存储的地址
            ByteUtils.intToBytes(position).apply {
                System.arraycopy(this, 0, pictureInfo, pos + 4, size)
            }
        }

        // 图片参数表追加在图片数据之后
        val temp2 = imageData
        // The table's own offset, after all seven images, becomes the bar record's startPosition
        // with 7 as its image count.
        val secondOffset = temp2.size
        imageData = ByteArray(temp2.size + pictureInfo.size)
        System.arraycopy(temp2, 0, imageData, 0, temp2.size)
        System.arraycopy(pictureInfo, 0, imageData, secondOffset, pictureInfo.size)

        // 以下为标准写入当前可变化简单元素
        writeSimpleItem(DialItemBean(ItemType.ITEM_TYPE_BAR, secondOffset,rowX, rowY).apply { variableImageCount = 7 })
    }

    /**
     * Adds a simple record using the digit table that writeNumberTable stored for the same isSec.
     * The offset is 0 until then, which cannot be a real table offset because imageData already
     * holds the 64-byte lead, so that case throws. The count 17 is the table's 136 bytes divided
     * by 8-byte entries; entries 10–16 hold only 0xFF.
     */
    @Throws(Exception::class)
    fun writeVariableItem(itemType: ItemType, isSec: Boolean, rowX: Int, rowY: Int) {

        val startAddress = if (isSec) ambientTableOffset else normalTableOffset
        if (startAddress == 0x0)
            throw Exception("未设置数字表盘可变图片‘时’或‘分’")

        val item = DialItemBean(itemType, startAddress, rowX, rowY).apply {
            variableImageCount = 17
        }
        writeSimpleItem(item)
    }

    /**
     * Appends ten digit images 0–9, tinted with color unless it is 0, then a 136-byte table of
     * 8-byte entries pointing at them, and remembers the table and its offset under isSec. Calling
     * it again for the same isSec moves the offset to the new table, while the earlier images and
     * table stay in imageData.
     */
    @Throws(IOException::class)
    fun writeNumberTable(isSec: Boolean, color: Int) {
        mode = 0

        // 将参数表预设为全部0xff
        val infoBuff = ByteArray(136) { -1 }

        (0..9).forEach { i ->
            val startAddress = i * 8
            val dataAddress = imageData.size

            var bitmap = OSportApplciation.getContext().assets.open("dialItem/number_%s.png".format(i)).use {
                BitmapFactory.decodeStream(it)
            }
            if (color != 0)
                bitmap = BitmapUtils.tintBitmap(bitmap, color)

            // 当前位图的宽高数据
            val bitmapWidth = bitmap.width
            val bitmapHeight = bitmap.height

            // 获取位图数据
            val bitmapData = ByteUtils.bitmapToBytes(bitmap)

            val temp = imageData
            imageData = ByteArray(temp.size + bitmapData.size)
            System.arraycopy(temp, 0, imageData, 0, temp.size)
            System.arraycopy(bitmapData, 0, imageData, dataAddress, bitmapData.size)

            val posInfo = startAddress
            val posBitmap = dataAddress

            // 位图宽高
            infoBuff[posInfo + 0] = (bitmapWidth and 0xff).toByte()
            infoBuff[posInfo + 1] = (bitmapWidth shr 8 and 0xff).toByte()
            infoBuff[posInfo + 2] = (bitmapHeight and 0xff).toByte()
            infoBuff[posInfo + 3] = (bitmapHeight shr 8 and 0xff).toByte()

            // 当前位图在刻度盘中数据存储的地址
            ByteUtils.intToBytes(posBitmap).apply {
                System.arraycopy(this, 0, infoBuff, posInfo + 4, size)
            }
        }

        // 参数表追加在图片数据之后
        val startAddress = imageData.size

        // 保存当前的数字表参数表及其地址
        if (isSec) {
            System.arraycopy(infoBuff, 0, ambientNumberInfo, 0, 136)
            // The table is appended right after this, at startAddress, so the remembered offset
            // matches where it ends up.
            ambientTableOffset = startAddress
        } else {
            System.arraycopy(infoBuff, 0, normalNumberInfo, 0, 136)
            normalTableOffset = startAddress
        }

        val temp = imageData
        imageData = ByteArray(temp.size + infoBuff.size)
        System.arraycopy(temp, 0, imageData, 0, temp.size)
        System.arraycopy(infoBuff, 0, imageData, startAddress, infoBuff.size)
    }

    /** Appends [bitmap]'s pixels to the image data and returns where they start. */
    fun writeImage(bitmap: Bitmap): Int {
        val at = imageData.size
        imageData += ByteUtils.bitmapToBytes(bitmap)
        return at
    }

    /**
     * The hands of style [serial] (1-6) at their places, turning round the screen's centre: hour
     * and minute from [hand], the second hand [second], then the centre cap [center].
     */
    fun writePointers(serial: Int, hand: Bitmap, second: Bitmap, center: Bitmap) {
        // serial must be 1–6; any other value makes the list lookup throw.
        val place = pointerBeans[serial - 1]
        // Integer halves of the screen, e.g. 86 and 160 on a 172×320 screen, used as the turning
        // point of all three hands.
        val cx = screenWidth / 2
        val cy = screenHeight / 2
        // Hour and minute each append their own copy of hand's pixels, so the same bitmap is
        // stored twice at two offsets.
        writeSpinItem(DialItemBean(ItemType.ITEM_TYPE_ROT_HOUR, writeImage(hand), place.hourRowX, place.hourRowY, hand.width, hand.height, cx, cy))
        writeSpinItem(DialItemBean(ItemType.ITEM_TYPE_ROT_MIN, writeImage(hand), place.minuteRowX, place.minuteRowY, hand.width, hand.height, cx, cy))
        writeSpinItem(DialItemBean(ItemType.ITEM_TYPE_ROT_SEC, writeImage(second), place.secondRowX, place.secondRowY, second.width, second.height, cx, cy))
        // The centre cap is a plain record of type NONE with no rotation centre.
        writeDialItem(DialItemBean(ItemType.ITEM_TYPE_NONE, writeImage(center), place.centerRowX, place.centerRowY, center.width, center.height))
    }

    /**
     * The face: the image data, whose 64-byte lead gets where the draw records start (4 bytes) and
     * how many there are (2 bytes), low byte first, then the records.
     */
    fun toByteArray(): ByteArray {
        // Joining builds a new array, so imageData and commandBuffer are left unchanged and the
        // call can be repeated.
        val out = imageData + commandBuffer
        // Bytes 0–3 of the lead, zero until now, get the records' offset, e.g. 1,000 bytes of
        // imageData and three records give 1,144 bytes with 1,000 here and 3 in bytes 4–5.
        System.arraycopy(ByteUtils.intToBytes(imageData.size), 0, out, 0, 4)
        System.arraycopy(ByteUtils.shortToBytes(commandBuffer.size / 48), 0, out, 4, 2)
        return out
    }
}
