package app.ui.chart.oxygen

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Labels axis values by index, falling back to the value itself.
 */
internal class OxygenAxisFormatter(private val labels: Array<String>) : ValueFormatter() {

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        // Truncates toward zero, so 2.7 uses labels[2] and -0.5 uses labels[0].
        return labels.getOrNull(value.toInt()) ?: value.toString()
    }
}
