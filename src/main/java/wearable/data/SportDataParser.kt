/*
 * Decodes raw frames from the watch into model objects. Each parser first checks a minimum length
 * and the type byte at index 0. If either check fails it returns null, or an empty array for
 * parseIntegerPair. Otherwise it reads fields at fixed offsets. Multi-byte numbers are big-endian
 * and unsigned: each byte is masked with 0xff and shifted into place. Sleep and heart frames are
 * read as 16-byte blocks. The functions keep no state and can be called in any order.
 */
package wearable.data

import wearable.data.model.HeartModel
import wearable.data.model.HistorySportModel
import wearable.data.model.SleepModel
import wearable.data.model.SportModel
import wearable.data.type.SleepQuality
import java.util.Calendar

fun parseSleepModels(data: ByteArray): List<SleepModel>? {
    val value = ArrayList<SleepModel>()
    return when {
        data.isEmpty() -> null
        data[0] != 0x44.toByte() -> null
        else -> {
            var buffer: ByteArray
            // Integer division drops any trailing partial block. Only data[0] is checked for 0x44,
            // not the first byte of each later block.
            val size = data.size / 16
            for (i in 0 until size) {
                buffer = ByteArray(16)
                System.arraycopy(data, i * 16, buffer, 0, 16)
                // Date and time bytes are read as BCD. The byte's hex text is parsed as a decimal
                // number, so 0x24 gives "24", then 24, and the year becomes 2024. Any byte whose
                // hex form is not all decimal digits makes parseInt throw NumberFormatException.
                // That includes 0x1A and any negative byte.
                val year: Int =
                    Integer.parseInt(Integer.toHexString(buffer[2].toInt())) + 2000    //年
                val month: Int = Integer.parseInt(Integer.toHexString(buffer[3].toInt()))      //月
                val day: Int = Integer.parseInt(Integer.toHexString(buffer[4].toInt()))        //日
                val startTimeHour: Int =
                    Integer.parseInt(Integer.toHexString(buffer[5].toInt()))   // 睡眠开始时
                val startTimeMinute: Int =
                    Integer.parseInt(Integer.toHexString(buffer[6].toInt()))   // 睡眠开始分
                val endTimeHour: Int =
                    Integer.parseInt(Integer.toHexString(buffer[7].toInt()))   //  睡眠结束时
                val endTimeMinute: Int =
                    Integer.parseInt(Integer.toHexString(buffer[8].toInt()))   //  睡眠结束分
                // Byte 9 maps 0 to DEEP and 1 to SHALLOW. Any other value maps to SOBER. The raw
                // byte is also stored in the model's last field.
                val type: SleepQuality = when (buffer[9]) {
                    0.toByte() -> SleepQuality.DEEP
                    1.toByte() -> SleepQuality.SHALLOW
                    else -> SleepQuality.SOBER
                }
                value.add(
                    SleepModel(
                        year,
                        month,
                        day,
                        startTimeHour,
                        startTimeMinute,
                        endTimeHour,
                        endTimeMinute,
                        type,
                        buffer[9].toInt()
                    )
                )
            }
            value
        }

    }
}

fun parseHistorySport(data: ByteArray): HistorySportModel? {
    return when {
        data.size < 29 -> null
        data[0] != 0x07.toByte() -> null
        else -> {
            val nowDate = Calendar.getInstance()
            // Calendar.set(year, month, date) takes a zero-based month, so one is subtracted from
            // data[4]. The time of day stays at the current time.
            nowDate[data[3] + 2000, data[4].toInt() - 1] = data[5].toInt()
            // The three-byte step count at 6..8 reads 00 27 10 as 10000. Calories at 12..14 and
            // distance at 21..23 are divided by 100, so a raw 12345 becomes 123.45. The sport time
            // at 27..28 uses only two bytes.
            val historySportModel = HistorySportModel(
                date = nowDate.time,
                step = ((data[6].toInt() and 0xff) shl 16) or ((data[7].toInt() and 0xff) shl 8) or (data[8].toInt() and 0xff),
                calories = (((data[12].toInt() and 0xff) shl 16) or ((data[13].toInt() and 0xff) shl 8) or (data[14].toInt() and 0xff)) / 100f,
                distance = (((data[21].toInt() and 0xff) shl 16) or ((data[22].toInt() and 0xff) shl 8) or (data[23].toInt() and 0xff)) / 100f,
                sportTime = (((data[27].toInt() and 0xff) shl 8) or (data[28].toInt() and 0xff))
            )
            historySportModel
        }
    }
}


fun parseHeartModels(data: ByteArray): List<HeartModel>? {
    val value = ArrayList<HeartModel>()
    when {
        // The frame must hold 96 blocks of 16 bytes, which is 1536 bytes. Only data[0] is checked
        // for the 0x50 type byte.
        data.size < 96 * 16 -> return null
        data[0] != 0x50.toByte() -> return null
        else -> {
            var i = 0
            // Counts minutes into the day across all 96 blocks. Each block holds three five-minute
            // samples, giving 288 readings in total.
            var minCount = 0
            while (i < 96) {
                val buffer = ByteArray(16)
                System.arraycopy(data, i * 16, buffer, 0, 16)
                // Unlike the sleep parser, these date bytes are used as signed raw values, not
                // BCD. The date is taken from each block on its own.
                val year: Int = (buffer[2].plus(2000))
                val month: Int = (buffer[3].toInt())
                val day: Int = (buffer[4].toInt())
                // And-ing with 0xff reads each byte as unsigned,
                // so raw 0xC8 reads as 200.
                val avgValue1: Int =
                    (buffer[6].toInt() and 0xff)  //平均value
                val maxValue1: Int =
                    (buffer[7].toInt() and 0xff)  //最大value
                val minValue1: Int =
                    (buffer[8].toInt() and 0xff)  //最小value

                // The counter is raised before each reading is added, so the first reading is
                // stamped 00:05. The last one gets minCount 1440, which gives hour 24 and minute
                // 0.
                minCount += 5
                // The bytes are stored as avg, max, min, but the HeartModel constructor takes max,
                // min, avg, so the arguments are reordered here.
                value.add(
                    HeartModel(
                        year,
                        month,
                        day,
                        minCount / 60,
                        minCount % 60,
                        maxValue1,
                        minValue1,
                        avgValue1
                    )
                )


                // The second sample of the block sits at bytes 9..11, in the same avg, max, min
                // order.
                val avgValue2: Int =
                    (buffer[9].toInt() and 0xff)  //平均value
                val maxValue2: Int =
                    (buffer[10].toInt() and 0xff)  //最大value
                val minValue2: Int =
                    (buffer[11].toInt() and 0xff)  //最小value
                minCount += 5
                value.add(
                    HeartModel(
                        year,
                        month,
                        day,
                        minCount / 60,
                        minCount % 60,
                        maxValue2,
                        minValue2,
                        avgValue2
                    )
                )


                // The third sample sits at bytes 12..14. Byte 15 of each block is not read.
                val avgValue3: Int =
                    (buffer[12].toInt() and 0xff)  //平均value
                val maxValue3: Int =
                    (buffer[13].toInt() and 0xff)  //最大value
                val minValue3: Int =
                    (buffer[14].toInt() and 0xff)  //最小value
                minCount += 5
                value.add(
                    HeartModel(
                        year,
                        month,
                        day,
                        minCount / 60,
                        minCount % 60,
                        maxValue3,
                        minValue3,
                        avgValue3
                    )
                )
                i++
            }
        }
    }
    return value
}


/**
 * Needs at least 9 bytes with type 0x09. The step count at 1..3 and calories at 4..6 follow the
 * same three-byte rule as parseHistorySport.
 */
fun parseSportModel(data: ByteArray):SportModel? = when{
    data.size < 9 -> null
    data[0] != 0x09.toByte() -> null
    else -> SportModel().also {
        it.step= ((data[1].toInt() and 0xff) shl 16) or ((data[2].toInt() and 0xff) shl 8) or (data[3].toInt() and 0xff)
        it.calories= (((data[4].toInt() and 0xff) shl 16) or ((data[5].toInt() and 0xff) shl 8) or (data[6].toInt() and 0xff))/100f
        it.sportDistance=(((data[4].toInt() and 0xff) shl 16) or ((data[5].toInt() and 0xff) shl 8) or (data[6].toInt() and 0xff))/100f
        // The two-byte time at 7..8 reads 01 2C as 300.
        it.sportTime= ((data[7].toInt() and 0xff) shl 8) or (data[8].toInt() and 0xff)
    }
}
/**
 * Builds two four-byte big-endian ints, from bytes 1..4 and 5..8. For example, 00 00 01 00 gives
 * 256. A top byte of 0x80 or more makes the result negative, because shl 24 reaches the sign bit.
 */
fun parseIntegerPair(data:ByteArray):Array<Int>{
     return when{
        data.size < 9 -> arrayOf()
        data[0] != 0x5B.toByte() -> arrayOf()
        else -> arrayOf(((data[1].toInt() and 0xff) shl 24) or ((data[2].toInt() and 0xff) shl 16) or ((data[3].toInt() and 0xff) shl 8) or (data[4].toInt() and 0xff),
            ((data[5].toInt() and 0xff) shl 24) or ((data[6].toInt() and 0xff) shl 16) or ((data[7].toInt() and 0xff) shl 8) or (data[8].toInt() and 0xff))
    }
}
