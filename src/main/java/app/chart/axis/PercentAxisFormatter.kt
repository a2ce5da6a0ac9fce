/*
 * Labels an axis value as an offset from 100 percent, truncated, so -20 reads 80% and 15.7 reads
 * 115%.
 */
package app.chart.axis

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * 百分比格式化器
 */
class PercentAxisFormatter : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        return "${(100 + value).toInt()}%"
    }
}
