package com.dradanor.orunningplus.function.details.pecificDetails.week

import app.chart.labels.StringArrayAxisFormatter
import app.helpers.AppHelpers
import app.util.DateUtils
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.DataColorBean
import com.dradanor.orunningplus.bean.FreshPressureBean
import com.dradanor.orunningplus.function.details.DayCharts
import com.dradanor.reflexactive.R
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.vicpin.krealmextensions.query
import java.util.Date

/** The stress (pressure) details of one week, a page of the details screen: each day's average. */
class PressureDetailWeekFragment : BaseFragment() {

    /** A day of the week shown. */
    @JvmField var date: Date = Date()

    /** The colour theme applied to the page; null for the default look. */
    var themeColor: DataColorBean? = null

    override fun getLayoutId() = R.layout.fragment_pressure_detail_week

    override fun initView() {}

    override fun initData() = load()

    /** Shows the daily averages of [date]'s week. */
    fun load() {
        val root = view ?: return
        val beans = FreshPressureBean().query {
            AppHelpers.addBleAddressFilter(this, "macAddress")
            AppHelpers.addYearFilter(DateUtils, date, this, "year")
            equalTo("week", DateUtils.getWeekOfYear(date))
        }
        DayCharts.showRange(root, beans.map { it.pressureValue }, "")
        val days = beans.groupBy { DateUtils.getDayOfWeek(it.date) }.toSortedMap()
            .map { (day, list) -> BarEntry(day - 1f, list.map { it.pressureValue }.average().toFloat()) }
        DayCharts.drawBars(root.findViewById<BarChart>(R.id.bc_specific_pressure), days, StringArrayAxisFormatter(DayCharts.weekdays()))
    }

    /** The theme's text colour ("#rrggbb"), or "" for the default. */
    fun getglobalTextColor1(): String = themeColor?.globalTextColor ?: ""
}
