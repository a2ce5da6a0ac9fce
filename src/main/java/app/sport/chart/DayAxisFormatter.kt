/*
 * Formats an axis value as a duration, cutting the float to whole seconds before DateUtils formats
 * it.
 */
package app.sport.chart

import app.util.DateUtils
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

class DayAxisFormatter : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase?): String?{
        return DateUtils.formatDurationSeconds(value.toInt())
    }
}
