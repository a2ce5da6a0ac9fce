package app.ui.chart.pressure

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Labels axis values by index, falling back to the value itself.
 */
internal class PressureAxisFormatter(private val labels: Array<String>) : ValueFormatter() {

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        // Positions below zero or past the last label print as the raw float, e.g. "12.0".
        return labels.getOrNull(value.toInt()) ?: value.toString()
    }
}
