/*
 * Loads one day's readings through BloodPressurePresenter, which answers with showSummary and
 * showRecords. The day comes from the intent as millis and defaults to now. A pick on the date
 * strip sets selectedDate and loads that day again. The presenter is attached before the first
 * load and detached in onDestroy.
 */
package com.dradanor.orunningplus.function.details.bpDeatails

import android.graphics.Color
import android.widget.TextView
import app.ui.bloodpressure.BloodPressurePresenter
import app.ui.bloodpressure.BloodPressurePresenterImpl
import app.ui.bloodpressure.BloodPressureView
import app.ui.chart.pressure.PressureAxisFormatter
import app.util.DateUtils
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.BPBean
import com.dradanor.orunningplus.function.details.DayCharts
import com.dradanor.orunningplus.view.DateView.DateSelectView
import com.dradanor.reflexactive.R
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import java.util.Date

/**
 * One day's blood pressure: the highest and lowest readings with their times and each reading's
 * systolic and diastolic values in order. The day comes as the "TodayDate" extra (millis); the
 * date strip moves it.
 */
class BPDetailsActivity : BaseActivity(), BloodPressureView {

    private val presenter: BloodPressurePresenter = BloodPressurePresenterImpl()

    @JvmField var selectedDate: Date = Date()

    override fun getLayoutId() = R.layout.activity_bp_details

    override fun initView() {
        initToolbar(getString(R.string.health_blood_pressure), true)
        // If the extra is missing, the current time is used.
        selectedDate = Date(intent.getLongExtra("TodayDate", Date().time))
        (findViewById<DateSelectView>(R.id.dsv_day)).apply {
            setDayTime(selectedDate)
            setListener(object : DateSelectView.onDateChageListener {
                // Each pick starts a new load; its results come back through the view callbacks.
                override fun OnChage(date: Date) {
                    selectedDate = date
                    presenter.loadBloodPressure(date)
                }
            })
        }
    }

    override fun initData() {
        // Attaching first gives the presenter a view to call back when the first load ends.
        presenter.attachView(this)
        presenter.loadBloodPressure(selectedDate)
    }

    override fun showSummary(maxValue: String, maxTime: String, minValue: String, minTime: String) {
        findViewById<TextView>(R.id.tv_bp_highest).text = maxValue
        findViewById<TextView>(R.id.tv_bp_highest_time).text = maxTime
        findViewById<TextView>(R.id.tv_bp_lowest).text = minValue
        findViewById<TextView>(R.id.tv_bp_lowest_time).text = minTime
    }

    /** The readings come newest first; the chart runs oldest first, one reading a step. */
    override fun showRecords(records: List<BPBean>) {
        // Readings at 18:00 and 09:00 become x 0 = 09:00 and x 1 = 18:00.
        val ordered = records.reversed()
        // times[i] is the label for x i, so it must keep the same order as the entries.
        val times = ordered.map { DateUtils.formatDate(it.date, "HH:mm") }.toTypedArray()
        DayCharts.drawLine(findViewById<LineChart>(R.id.lc_bp), listOf(
            DayCharts.line(ordered.mapIndexed { i, r -> Entry(i.toFloat(), r.sbp.toFloat()) }, getString(R.string.health_sbp), Color.RED),
            DayCharts.line(ordered.mapIndexed { i, r -> Entry(i.toFloat(), r.dbp.toFloat()) }, getString(R.string.health_dbp), Color.BLUE)
        ), PressureAxisFormatter(times))
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
