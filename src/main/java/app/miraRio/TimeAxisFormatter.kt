/*
 * Formats chart axis values as hour:minute, treating each unit as ten minutes. For example, 13.5
 * becomes 135 minutes and is shown as 2:15. Only the minutes are zero-padded.
 */
package app.miraRio

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import kotlin.math.floor

class TimeAxisFormatter : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        val time = value * 10
        val hour = floor(time / 60.0).toInt()
        var min = (time % 60).toInt().toString()
        if (min.length < 2) {
            min = "0$min"
        }
        return "$hour:$min"
    }
}
