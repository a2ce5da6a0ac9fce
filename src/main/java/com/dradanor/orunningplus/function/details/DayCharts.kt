package com.dradanor.orunningplus.function.details

import android.view.View
import android.widget.TextView
import app.util.DateUtils
import com.dradanor.reflexactive.R
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DateFormatSymbols
import java.util.Date

/** The shared drawing of the detail pages: their charts, ranges and time slots. */
object DayCharts {

    /** The time of [date] in ten-minute slots of its day, as the day charts' time axes count. */
    fun slotOf(date: Date?): Float = (DateUtils.getHourOfDay(date) * 60 + DateUtils.getMinuteOfHour(date)) / 10f

    /** Short weekday names, Sunday first, as DateUtils.getDayOfWeek counts (1 = Sunday). */
    fun weekdays(): Array<String> = DateFormatSymbols.getInstance().shortWeekdays.copyOfRange(1, 8)

    fun drawBars(chart: BarChart, entries: List<BarEntry>, labels: ValueFormatter) {
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.axisRight.isEnabled = false
        chart.xAxis.valueFormatter = labels
        chart.data = BarData(BarDataSet(entries, ""))
        chart.invalidate()
    }

    fun drawLine(chart: LineChart, sets: List<LineDataSet>, labels: ValueFormatter) {
        chart.description.isEnabled = false
        chart.axisRight.isEnabled = false
        chart.xAxis.valueFormatter = labels
        chart.data = LineData(*sets.toTypedArray())
        chart.invalidate()
    }

    fun line(entries: List<Entry>, label: String, color: Int) = LineDataSet(entries, label).apply { setColor(color) }

    /**
     * Shows the highest, lowest and average of [values] with [unit] in the page's range rows
     * (layout_detail_range), or "--" when there are none.
     */
    fun showRange(root: View, values: List<Int>, unit: String) {
        root.findViewById<TextView>(R.id.tv_range_max).text = values.maxOrNull()?.let { "$it $unit".trim() } ?: "--"
        root.findViewById<TextView>(R.id.tv_range_min).text = values.minOrNull()?.let { "$it $unit".trim() } ?: "--"
        root.findViewById<TextView>(R.id.tv_range_avg).text = if (values.isEmpty()) "--" else "${values.average().toInt()} $unit".trim()
    }
}
