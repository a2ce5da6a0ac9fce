/*
 * Every change ends in show, which redraws everything from dataType, period and date. It sets the
 * date label and the selected tab, switches the step and sleep sections, and then does one of two
 * things. It either puts a new page fragment into fl_details or fills the step or sleep views from
 * Realm queries for the current watch address. Tab taps and the sticky "TodayDate" event both lead
 * back to show. Because the subscriber is sticky, a date posted before this screen opened is
 * delivered during registration.
 */
package com.dradanor.orunningplus.function.details

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.agps.ViewIds
import app.chart.labels.StringArrayAxisFormatter
import app.device.DateHistoryQuery
import app.event.MessageEvent
import app.helpers.AppHelpers
import app.util.DateUtils
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.SleepBean
import com.dradanor.orunningplus.bean.StepBean
import com.dradanor.orunningplus.function.details.heartDetails.HeartDetailFragment
import com.dradanor.orunningplus.function.details.pecificDetails.day.PressureDetailDayFragment
import com.dradanor.orunningplus.function.details.weightDetails.day.WeightDetailDayFragment
import com.dradanor.orunningplus.function.details.pecificDetails.month.PressureDetailMonthFragment
import com.dradanor.orunningplus.function.details.pecificDetails.week.PressureDetailWeekFragment
import com.dradanor.orunningplus.function.details.weightDetails.month.WeightDetailMonthFragment
import com.dradanor.orunningplus.function.details.weightDetails.week.WeightDetailWeekFragment
import com.dradanor.reflexactive.R
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarEntry
import com.vicpin.krealmextensions.query
import com.vicpin.krealmextensions.querySorted
import io.realm.Sort
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Date
import java.util.Locale

/**
 * The shared detail screen of the home cards and rows. The "TodayDataType" extra names the data
 * (0, 6, 7 steps, 1 heart rate, 2 sleep, 16 stress, 17 weight); the day comes as the
 * "TodayDate" MessageEvent. Heart rate shows its day and week pages, stress its day, week and
 * month pages; steps and sleep show the day's records from the store.
 */
class DetailsActivity : BaseActivity() {

    /**
     * Any value not in the when branches falls back to the steps title and showSteps.
     */
    @JvmField var dataType = 0

    /** The day shown, from the "TodayDate" event; today until it arrives. */
    @JvmField var date: Date = Date()

    /** The page tab chosen: 0 day, 1 week, 2 month. */
    private var period = 0

    /**
     * A tab's index here is the period it selects.
     */
    private val tabs = intArrayOf(R.id.tv_day, R.id.tv_week, R.id.tv_month)

    override fun getLayoutId() = R.layout.activity_details

    override fun initView() {
        findViewById<View>(ViewIds.iv_back).setOnClickListener { finish() }
        // A tap stores the period and redraws the whole screen; hidden tabs cannot be tapped.
        tabs.forEachIndexed { i, id -> findViewById<View>(id).setOnClickListener { period = i; show() } }
    }

    override fun initData() {
        dataType = intent.getIntExtra("TodayDataType", 0)
        findViewById<TextView>(ViewIds.tv_title).setText(
            when (dataType) {
                1 -> R.string.details_heart_rate
                2 -> R.string.details_sleep
                16 -> R.string.details_stress
                17 -> R.string.details_weight
                else -> R.string.details_steps
            }
        )
        // Heart rate has two pages (day and week), stress and weight have three, and the rest have
        // none. With none, all tabs are hidden and period stays 0.
        val pages = when (dataType) { 1 -> 2; 16, 17 -> 3; else -> 0 }
        tabs.forEachIndexed { i, id -> findViewById<View>(id).visibility = if (i < pages) View.VISIBLE else View.GONE }
        // Registration delivers the latest sticky "TodayDate" at once, which can set date and call
        // show before the call below. show then runs a second time with the same date.
        EventBus.getDefault().register(this)
        show()
    }

    /** Shows the data of [date] for the chosen tab. */
    private fun show() {
        findViewById<TextView>(R.id.tv_details_date).text = DateUtils.formatDate(date, "yyyy-MM-dd")
        tabs.forEachIndexed { i, id -> findViewById<View>(id).isSelected = i == period }
        // Both sections are set on every call, so each type shows only its own views.
        findViewById<View>(R.id.ll_steps).visibility = if (dataType in intArrayOf(0, 6, 7)) View.VISIBLE else View.GONE
        findViewById<View>(R.id.ll_sleep_details).visibility = if (dataType == 2) View.VISIBLE else View.GONE
        when (dataType) {
            // Heart rate passes period as the page's type. Each call builds a new fragment, which
            // replaces the one in fl_details.
            1 -> showPage(HeartDetailFragment().also { it.type = period; it.date = date })
            // Period 0 gives the day page and 1 the week page; 2, or any other value, gives the
            // month page.
            16 -> showPage(when (period) {
                0 -> PressureDetailDayFragment().also { it.date = date }
                1 -> PressureDetailWeekFragment().also { it.date = date }
                else -> PressureDetailMonthFragment().also { it.date = date }
            })
            2 -> showSleep()
            17 -> showPage(when (period) {
                0 -> WeightDetailDayFragment().also { it.date = date }
                1 -> WeightDetailWeekFragment().also { it.date = date }
                else -> WeightDetailMonthFragment().also { it.date = date }
            })
            else -> showSteps()
        }
    }

    private fun showPage(page: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.fl_details, page).commit()
    }

    /** The day's total (the live row, else the sum of its hours) and its hourly steps. */
    private fun showSteps() {
        val address = AppHelpers.getBleAddress()
        // Both queries use the same address and day and differ only in the flag. The hour rows,
        // sorted by hour, feed the chart. The other query, newest first, gives the day row.
        val hours = StepBean().querySorted("hour", Sort.ASCENDING, DateHistoryQuery(address, true, date))
        val day = StepBean().querySorted("date", Sort.DESCENDING, DateHistoryQuery(address, false, date)).firstOrNull()
        // With no day row, the totals are sums of the hour rows; hours of 300 and 500 steps show
        // 800.
        findViewById<TextView>(R.id.step).text = getString(R.string.details_step_count, day?.step ?: hours.sumOf { it.step })
        // Locale.US keeps a dot as the decimal mark, whatever the device's locale.
        findViewById<TextView>(R.id.tv_step_distance).text = String.format(Locale.US, getString(R.string.details_step_distance),
            day?.distance ?: hours.sumOf { it.distance.toDouble() }.toFloat(), day?.calorie ?: hours.sumOf { it.calorie.toDouble() }.toFloat())
        // The x value is the hour. The label array holds "0:00" through "23:00", one per index.
        DayCharts.drawBars(findViewById<BarChart>(R.id.bc_step_detail), hours.map { BarEntry(it.hour.toFloat(), it.step.toFloat()) },
            StringArrayAxisFormatter(Array(24) { "$it:00" }))
    }

    /** The night the Today tab shows for the day: the record of the day before. */
    private fun showSleep() {
        // Sleep is stored under the day the night began, so the record looked up belongs to the
        // day before the shown date.
        val night = DateUtils.getYesterday(date)
        val sleep = SleepBean().query {
            // The filters are the current device, whole-night records (subsection false), and the
            // year, month and day of that night. With no match, all three times show 0.
            AppHelpers.addBleAddressFilter(this, "macAddress")
            equalTo("subsection", false)
            AppHelpers.addYearFilter(DateUtils, night, this, "year")
            AppHelpers.addMonthFilter(DateUtils, night, this, "month")
            AppHelpers.addDayFilter(DateUtils, night, this, "day")
        }.firstOrNull()
        findViewById<TextView>(R.id.tv_sleep_details_time).text = getString(R.string.details_sleep_time,
            sleep?.deepSleep ?: 0, sleep?.lightSleep ?: 0, sleep?.awakeTime ?: 0)
    }

    @Subscribe(sticky = true)
    fun onMessageEvent(event: MessageEvent) {
        // Other message types are ignored. A message that is neither a Date nor a Long of millis
        // leaves date as it is and skips the redraw.
        if (event.messageType != "TodayDate") return
        when (val day = event.message) {
            is Date -> date = day
            is Long -> date = Date(day)
            else -> return
        }
        show()
    }

    override fun onDestroy() {
        // Unregistering leaves the sticky event in the bus, so the next screen that registers
        // receives that same date.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
