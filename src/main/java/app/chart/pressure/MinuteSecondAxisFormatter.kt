/*
 * Labels a time axis as minutes:seconds, with the seconds padded to two digits.
 */
package app.chart.pressure

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

class MinuteSecondAxisFormatter : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase): String {
        // Each axis unit is ten seconds: 7.5 gives 75 seconds, which is 1 minute and 15 seconds,
        // shown as 1:15.
        val seconds = value * 10
        val minutes = Math.floor(seconds / 60.0).toInt()
        val secs = (seconds % 60).toInt().toString()
        return "$minutes:${if (secs.length < 2) "0" + secs else secs}"
    }

}
