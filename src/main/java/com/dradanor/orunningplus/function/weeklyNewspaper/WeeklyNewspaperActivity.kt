/*
 * Collects this week's data day by day, from Monday up to now, and fills the weekly report's text
 * fields and step bar chart. initData walks a Calendar one day at a time. For each day it takes
 * the newest step record for the device's address, the sleep record, every heart-rate reading and
 * the workout count, and adds them to running totals. After the loop, the totals become averages
 * and are written through text.
 */
package com.dradanor.orunningplus.function.weeklyNewspaper

import android.graphics.Color
import android.widget.TextView
import app.agps.ViewIds
import app.device.DateHistoryQuery
import app.device.DeviceRepository
import app.device.HealthDataStore
import app.zennovia.cycle.AddressDateQuery
import app.zennovia.cycle.YearMonthDayQuery
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.HeartRateBean
import com.dradanor.orunningplus.bean.SportBean
import com.dradanor.orunningplus.bean.StepBean
import com.dradanor.reflexactive.R
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.vicpin.krealmextensions.query
import com.vicpin.krealmextensions.querySorted
import io.realm.Sort
import java.text.DateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The weekly report: this week (Monday to today) from the store: the steps of each day on a bar
 * chart, the week's steps, distance and calories, the average night's sleep, the average heart
 * rate and the workouts.
 */
class WeeklyNewspaperActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_weekly_newspaper

    override fun initView() {
        initToolbar(getString(R.string.today_weekly), true)
    }

    override fun initData() {
        val address = DeviceRepository.getInstance().deviceInfo.bleAddress
        // This gives Monday of the current week, keeping the current time of day; on a Sunday it
        // is six days back.
        val day = Calendar.getInstance().apply { firstDayOfWeek = Calendar.MONDAY; set(Calendar.DAY_OF_WEEK, Calendar.MONDAY) }
        val first = day.time
        val today = Calendar.getInstance()
        val bars = ArrayList<BarEntry>()
        var steps = 0
        var distance = 0f
        var calories = 0f
        var sleepMinutes = 0
        var nights = 0
        val rates = ArrayList<Int>()
        var workouts = 0
        var index = 0
        // day keeps a clock time slightly earlier than today's, so today is included; on a
        // Wednesday the loop runs for Monday, Tuesday and Wednesday.
        while (!day.after(today)) {
            val date = day.time
            val step = StepBean().querySorted("date", Sort.DESCENDING, DateHistoryQuery(address, false, date)).firstOrNull()
            // There is one bar per day, with x = 0 for Monday; a day without a step record gets a
            // zero bar.
            bars.add(BarEntry(index++.toFloat(), (step?.step ?: 0).toFloat()))
            steps += step?.step ?: 0
            distance += step?.distance ?: 0f
            calories += step?.calorie ?: 0f
            // nights counts only days that have a sleep record, so the average is not lowered by
            // missing nights.
            HealthDataStore.getSleep(date)?.let { sleepMinutes += it.deepSleep + it.lightSleep; nights++ }
            HeartRateBean().query(YearMonthDayQuery(date)).forEach { rates.add(it.heartrate) }
            workouts += SportBean().query(AddressDateQuery(date, address)).size
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
        // days is at least 1 because Monday of this week is never after today; for example, 21000
        // steps over 3 days shows 7000 a day.
        val days = bars.size
        val format = DateFormat.getDateInstance(DateFormat.MEDIUM)
        text(R.id.tv_weekly_range, "${format.format(first)} – ${format.format(today.time)}")
        text(R.id.tv_weekly_steps, getString(R.string.today_weekly_steps, steps, steps / days))
        // Locale.US always uses a decimal point, whatever the device locale.
        text(R.id.tv_weekly_distance, String.format(Locale.US, "%.2f km · %.2f kcal", distance, calories))
        // Integer average: for example, 900 minutes over 2 nights gives 450, shown as 7 h 30 min;
        // with no nights it is 0.
        val night = if (nights == 0) 0 else sleepMinutes / nights
        text(R.id.tv_weekly_sleep, getString(R.string.today_weekly_sleep, night / 60, night % 60))
        // This averages every reading of the week, not the daily averages, using integer division.
        text(R.id.tv_weekly_heart, getString(R.string.today_weekly_heart, if (rates.isEmpty()) 0 else rates.sum() / rates.size))
        text(R.id.tv_weekly_workouts, getString(R.string.today_weekly_workouts, workouts))
        val chart = findViewById<BarChart>(ViewIds.bc_step_week_detail)
        chart.data = BarData(BarDataSet(bars, getString(R.string.today_steps)).apply { color = Color.rgb(30, 136, 229) })
        chart.invalidate()
    }

    private fun text(id: Int, value: String) {
        findViewById<TextView>(id).text = value
    }
}
