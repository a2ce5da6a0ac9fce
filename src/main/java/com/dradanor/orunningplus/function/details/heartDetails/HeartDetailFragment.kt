/*
 * Shows one watch's heart rates for the day or the week of date. load() reads the records oldest
 * first, fills the highest, lowest and average from their values, then draws one red line. For
 * type 0 each reading is a point at its place in the day; for type 1 the readings are grouped by
 * weekday and each weekday present gets its average.
 */
package com.dradanor.orunningplus.function.details.heartDetails

import android.graphics.Color
import app.chart.axis.MinuteSecondAxisFormatter
import app.chart.stringlabels.StringArrayAxisFormatter
import app.helpers.AppHelpers
import app.ui.heart.HeartRateQuery
import app.util.DateUtils
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.HeartRateBean
import com.dradanor.orunningplus.function.details.DayCharts
import com.dradanor.reflexactive.R
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.vicpin.krealmextensions.querySorted
import io.realm.Sort
import java.util.Date

/**
 * The heart-rate page of the details screen: the day's readings ([type] 0) or the week's daily
 * averages ([type] 1), with their highest, lowest and average.
 */
class HeartDetailFragment : BaseFragment() {

    /** 0 the day of [date], 1 its week. */
    @JvmField var type = 0

    @JvmField var date: Date = Date()

    override fun getLayoutId() = R.layout.fragment_heart_detail

    override fun initView() {}

    override fun initData() = load()

    /** Shows the readings of [date]'s day or week. */
    fun load() {
        // Without a created view nothing is drawn, so calling load() early or after the view is
        // gone does nothing.
        val root = view ?: return
        // The query gets the watch's address, the date and this fragment, and the results come
        // back sorted by date ascending.
        val beans = HeartRateBean().querySorted("date", Sort.ASCENDING, HeartRateQuery(AppHelpers.getBleAddress(), date, this))
        DayCharts.showRange(root, beans.map { it.heartrate }, getString(R.string.health_bpm))
        val chart = root.findViewById<LineChart>(R.id.lc_specific_hr)
        if (type == 0) {
            val entries = beans.map { Entry(DayCharts.slotOf(it.date), it.heartrate.toFloat()) }
            DayCharts.drawLine(chart, listOf(DayCharts.line(entries, getString(R.string.details_heart_rate), Color.RED)), MinuteSecondAxisFormatter())
        } else {
            // Weekdays without readings get no point; day - 1 puts weekday 1 at x 0. For example,
            // readings of 60 and 80 on weekday 2 become Entry(1f, 70f).
            val entries = beans.groupBy { DateUtils.getDayOfWeek(it.date) }.toSortedMap()
                .map { (day, list) -> Entry(day - 1f, list.map { it.heartrate }.average().toFloat()) }
            DayCharts.drawLine(chart, listOf(DayCharts.line(entries, getString(R.string.details_heart_rate), Color.RED)), StringArrayAxisFormatter(DayCharts.weekdays()))
        }
    }
}
