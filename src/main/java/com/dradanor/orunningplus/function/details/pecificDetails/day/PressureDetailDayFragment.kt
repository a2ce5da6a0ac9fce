package com.dradanor.orunningplus.function.details.pecificDetails.day

import app.chart.pressure.MinuteSecondAxisFormatter
import app.chart.pressure.PressureDayQuery
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.DataColorBean
import com.dradanor.orunningplus.bean.FreshPressureBean
import com.dradanor.orunningplus.function.details.DayCharts
import com.dradanor.reflexactive.R
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.vicpin.krealmextensions.querySorted
import io.realm.Sort
import java.util.Date

/** The stress (pressure) details of one day, a page of the details screen. */
class PressureDetailDayFragment : BaseFragment() {

    /** A day of the day shown. */
    @JvmField var date: Date = Date()

    /** The colour theme applied to the page; null for the default look. */
    var themeColor: DataColorBean? = null

    override fun getLayoutId() = R.layout.fragment_pressure_detail_day

    override fun initView() {}

    override fun initData() = load()

    /** Shows the stress readings of [date]'s day. */
    fun load() {
        val root = view ?: return
        val beans = FreshPressureBean().querySorted("date", Sort.ASCENDING, PressureDayQuery(this))
        DayCharts.showRange(root, beans.map { it.pressureValue }, "")
        DayCharts.drawBars(root.findViewById<BarChart>(R.id.bc_specific_pressure),
            beans.map { BarEntry((it.hour * 60 + it.minute) / 10f, it.pressureValue.toFloat()) }, MinuteSecondAxisFormatter())
    }

    /** The theme's text colour ("#rrggbb"), or "" for the default. */
    fun getglobalTextColor1(): String = themeColor?.globalTextColor ?: ""
}
