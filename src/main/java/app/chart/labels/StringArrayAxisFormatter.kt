/*
 * Turns a chart axis value into a label taken from a fixed string array.
 */
package app.chart.labels

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

class StringArrayAxisFormatter (private val labels : Array<String>) : ValueFormatter() {

    override fun getAxisLabel(value: Float, axis: AxisBase): String {
        // The value truncates toward zero, so 2.7 picks labels[2]; an index outside the array
        // shows the raw float instead.
        return labels.getOrNull(value.toInt()) ?: value.toString()
    }
}
