/*
 * Turns a chart axis value into an m:ss label, treating each axis unit as ten seconds.
 */
package app.chart.axis

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import kotlin.math.floor

/**
 * 分-秒 格式化器
 */
class MinuteSecondAxisFormatter : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        // Example: 12.5 becomes 125 seconds, so m is 2 and s is 05, giving 2:05.
        val newValue = value * 10
        val m = floor(newValue / 60.0).toInt()
        val s = (newValue % 60).toInt().toString().let { if (it.length < 2) "0$it" else it }
        return "$m:$s"
    }
}
