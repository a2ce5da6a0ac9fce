/*
 * Multiplies an axis value by 60 and truncates it, so 1.5 is labelled 90.
 */
package app.sport.chart

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

class MinuteAxisFormatter : ValueFormatter() {
	override fun getAxisLabel(value: Float, axis: AxisBase?): String? {
		return (value * 60).toInt().toString()
	}
}
