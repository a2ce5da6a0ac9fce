/*
 * Formats distances, paces and speeds for display. It uses either the raw value or a value scaled
 * by 0.6213712, depending on the CURR_UNIT preference: 0, the default when unset, uses the raw
 * value, and any other number scales it. DecimalFormat output uses Locale.US symbols, so the
 * decimal point stays a dot whatever the device locale.
 */
package app.util

import com.dradanor.reflexactive.R
import g.m.f.c0.i0
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object DistanceFormatUtils {

    // 获取设置距离的单位(真实值)
    fun getDistanceUnit(): String {
        return if (PrefsHelper.getInt("CURR_UNIT", 0) == 0) {
            ShareUtils.getString2(R.string.kmdistanceunit)
        } else {
            ShareUtils.getString2(R.string.imdistanceunit)
        }
    }

    // 是否是米制单位
    fun isMetric(): Boolean {
        return PrefsHelper.getInt("CURR_UNIT", 0) == 0
    }

    // 获取配速单位
    fun getPaceUnit(): String {
        return if (isMetric()) {
            ShareUtils.getString2(R.string.sport_chart_pace_unit_km)
        } else {
            ShareUtils.getString2(R.string.imdistanceunit)
        }
    }

    // 输出给UI显示的距离(km)
    fun formatDistanceKm(distance: Float): String {
        var numberDis = distance
        val df: DecimalFormat
        return if (isMetric()) {
            df = DecimalFormat("0.00")
            df.decimalFormatSymbols = DecimalFormatSymbols(Locale.US).apply { decimalSeparator = '.' }
            df.format(numberDis)
        } else {
            df = DecimalFormat("0.00")
            df.decimalFormatSymbols = DecimalFormatSymbols(Locale.US).apply { decimalSeparator = '.' }
            // Example: 5.0 gives "5.00" when metric and 3.106856, shown as "3.11", otherwise.
            numberDis *= 0.6213712f
            df.format(numberDis)
        }
    }

    // 输出给UI显示的距离数值
    fun formatDistanceValue(distance: Float): String {
        val dis =
            if (isMetric()) {
                distance
            } else {
                distance * 0.6213712f
            }
        // Plain Float text with no rounding or fixed digits, unlike formatDistanceKm.
        return dis.toString()
    }

    // 配速：传入距离和时间(秒)，返回格式：30'10"
    fun getPace(distance: Float, time: Float): String {

        // Zero or negative input returns the placeholder before i0.y is reached.
        if (distance <= 0f || time <= 0f) return "00'00\""

        val tempDis = if (isMetric()) {
            distance
        } else {
            distance * 0.6213712f
        }
        AppLogger.debug("""dis = $tempDis""")
        AppLogger.debug("""time = $time""")
        val secondsPerKm = i0.y(time.toDouble(), tempDis.toDouble())
        // The i0.y result is split into whole minutes (/60) and leftover seconds (%60), both
        // truncated and padded to two digits; a result of 370.9 gives 06'10".
        return "${"%02d".format((secondsPerKm / 60.0).toInt())}'" + "%02d".format((secondsPerKm % 60.0).toInt()) + "\""
    }

    // 格式化配速，传入时间(秒)，返回格式：30'10"
    fun formatDuration(duration: Float): String {

        // Durations above 216000 return the placeholder. Otherwise, non-metric input is divided by
        // 0.6213712 before splitting. Example: metric 3725 gives 62'05", and minutes over 99 print
        // with three digits.
        if (duration > 3600f * 60) return "00'00\""

        val tempDis = if (isMetric()) {
            duration
        } else {
            duration / 0.6213712f
        }
        val second = (tempDis % "60".toFloat()).toInt()
        val time = ((tempDis) / ("60").toFloat()).toInt()
        return "${"%02d".format(time)}'" + "%02d".format(second) + "\""
    }

    // 速度：传入距离和时间，返回格式："30.00"
    fun formatSpeed(distance: Float, time: Double): String {
        val tempDis = if (isMetric()) {
            distance
        } else {
            distance * 0.6213712f
        }
        // The scaled distance times 1000 and the time go to i0.y, and the result is multiplied by
        // 3.6. The "00.00" pattern pads to two integer digits, so 5.5 shows as "05.50".
        val km = tempDis * 1000
        val speed = i0.y(km.toDouble(), time)
        val numberSpeed = (speed * 3.6).toFloat()
        val df = DecimalFormat("00.00")
        df.decimalFormatSymbols = DecimalFormatSymbols(Locale.US).apply { decimalSeparator = '.' }
        return df.format(numberSpeed)
    }
}
