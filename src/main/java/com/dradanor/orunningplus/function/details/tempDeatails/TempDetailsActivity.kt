/*
 * Is the view side of a temperature presenter. initView takes the day from the intent and sets up
 * the date strip, and initData attaches this activity before asking for that day's data. The
 * presenter answers through showSummary with the ready-made texts and through showTemps with the
 * readings. Each day picked on the strip triggers a new load, and onDestroy detaches the view
 * again.
 */
package com.dradanor.orunningplus.function.details.tempDeatails

import android.graphics.Color
import android.widget.TextView
import app.temp.history.MinuteSecondAxisFormatter
import app.temp.history.TempHistoryPresenter
import app.temp.history.TempHistoryPresenterImpl
import app.temp.history.TempHistoryView
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.TempBean
import com.dradanor.orunningplus.function.details.DayCharts
import com.dradanor.orunningplus.view.DateView.DateSelectView
import com.dradanor.reflexactive.R
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import java.util.Date

/**
 * One day's body temperature: the highest, lowest and average with their times, and the readings
 * over the day. The day comes as the "TodayDate" extra (millis); the date strip moves it.
 */
class TempDetailsActivity : BaseActivity(), TempHistoryView {

    private val presenter: TempHistoryPresenter = TempHistoryPresenterImpl()

    @JvmField var selectedDate: Date = Date()

    override fun getLayoutId() = R.layout.activity_temp_details

    override fun initView() {
        initToolbar(getString(R.string.health_temperature), true)
        // Without the extra, the day falls back to now.
        selectedDate = Date(intent.getLongExtra("TodayDate", Date().time))
        (findViewById<DateSelectView>(R.id.dsv_day)).apply {
            setDayTime(selectedDate)
            setListener(object : DateSelectView.onDateChageListener {
                override fun OnChage(date: Date) {
                    // The field follows the strip so that the latest chosen day is the one kept
                    // here.
                    selectedDate = date
                    presenter.loadTempData(date)
                }
            })
        }
    }

    override fun initData() {
        presenter.attachView(this)
        presenter.loadTempData(selectedDate)
    }

    /**
     * The five strings arrive already formatted and are set as they are, with no parsing or unit
     * handling here.
     */
    override fun showSummary(maxTemps: String, maxTime: String, minTemps: String, minTime: String, avgTemps: String) {
        findViewById<TextView>(R.id.tv_temp_highest).text = maxTemps
        findViewById<TextView>(R.id.tv_temp_highest_time).text = maxTime
        findViewById<TextView>(R.id.tv_temp_lowest).text = minTemps
        findViewById<TextView>(R.id.tv_temp_lowest_time).text = minTime
        findViewById<TextView>(R.id.tv_temp_avg).text = avgTemps
    }

    override fun showTemps(temps: List<TempBean>) {
        // x is the reading's slot of the day from DayCharts.slotOf, and y is the temperature
        // itself, so the order of the list decides the order of the points.
        val entries = temps.map { Entry(DayCharts.slotOf(it.date), it.temp) }
        DayCharts.drawLine(findViewById<LineChart>(R.id.lc_temp),
            listOf(DayCharts.line(entries, getString(R.string.health_temperature), Color.rgb(255, 140, 0))), MinuteSecondAxisFormatter())
    }

    override fun onDestroy() {
        // Undoes the attachView made in initData, before the activity itself is torn down.
        presenter.detachView()
        super.onDestroy()
    }
}
