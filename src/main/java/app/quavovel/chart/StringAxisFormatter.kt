/*
 * Labels chart axis values from an array by truncated index, so 2.7 shows labels[2]; out-of-range
 * values show the number's own text.
 */
package app.quavovel.chart

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

class StringAxisFormatter(private val labels: Array<String>) :ValueFormatter() {

    override fun getAxisLabel(value: Float, axis: AxisBase): String {
        return labels.getOrNull(value.toInt()) ?: value.toString()
    }

}
