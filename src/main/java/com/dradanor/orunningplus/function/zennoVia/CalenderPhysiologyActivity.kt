package com.dradanor.orunningplus.function.zennoVia

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.device.DeviceRepository
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit

/**
 * The cycle calendar: one month at a time, each day coloured by what the stored cycle makes of it —
 * the recorded period (from the last period's first day, for the period length), the periods
 * predicted every cycle length after it, ovulation 14 days before each next period and the fertile
 * days from 5 before to 4 after it — with the month's days of each kind listed below in the same
 * colours. Today's number is bold.
 */
class CalenderPhysiologyActivity : BaseActivity() {

    companion object {
        /** Read by the listeners; carries no state. */
        @JvmField val requestCode = 0
        const val NONE = 0
        const val PERIOD = 1
        const val PREDICTED = 2
        const val FERTILE = 3
        const val OVULATION = 4
    }

    /** The first day of the month shown. */
    private val month: Calendar = Calendar.getInstance().let { GregorianCalendar(it.get(Calendar.YEAR), it.get(Calendar.MONTH), 1) }

    override fun getLayoutId() = R.layout.activity_calender_physiology

    override fun initView() {
        initToolbar(getString(R.string.zennoVia_calendar), true)
        findViewById<View>(R.id.month_navigation_previous).setOnClickListener { month.add(Calendar.MONTH, -1); showMonth() }
        findViewById<View>(R.id.month_navigation_next).setOnClickListener { month.add(Calendar.MONTH, 1); showMonth() }
    }

    override fun initData() = showMonth()

    /** What the stored cycle makes of the day [day] (at midnight). */
    private fun kindOf(day: Calendar): Int {
        val bean = DeviceRepository.getInstance().menstruation
        val last = bean.lastTimeMenstruation ?: return NONE
        val cycle = bean.periodMenstruation
        if (cycle <= 0) return NONE
        val start = Calendar.getInstance().apply { time = last }
        val first = GregorianCalendar(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH))
        // Whole days, rounded so that a change of clock time in between does not lose one.
        val days = TimeUnit.MILLISECONDS.toDays(day.timeInMillis - first.timeInMillis + TimeUnit.HOURS.toMillis(12))
        if (day.before(first)) return NONE
        val inCycle = (days % cycle).toInt()
        val ovulation = cycle - 14
        return when {
            inCycle < bean.period -> if (days < cycle) PERIOD else PREDICTED
            inCycle == ovulation -> OVULATION
            inCycle in ovulation - 5..ovulation + 4 -> FERTILE
            else -> NONE
        }
    }

    private fun colourOf(kind: Int) = ContextCompat.getColor(this, when (kind) {
        PERIOD -> R.color.women_period
        PREDICTED -> R.color.women_predicted
        FERTILE -> R.color.women_fertile
        OVULATION -> R.color.women_ovulation
        else -> R.color.women_day
    })

    private fun showMonth() {
        findViewById<TextView>(R.id.tv_time_date).text = SimpleDateFormat("MMMM yyyy").format(month.time)
        val grid = findViewById<LinearLayout>(R.id.ll_calender)
        grid.removeAllViews()
        val firstDayOfWeek = month.firstDayOfWeek
        val names = DateFormatSymbols.getInstance().shortWeekdays
        var row = week(grid)
        for (i in 0 until 7) cell(row, names[(firstDayOfWeek - 1 + i) % 7 + 1], NONE, false)
        val today = Calendar.getInstance()
        val day = month.clone() as Calendar
        val lead = (day.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7
        val daysInMonth = day.getActualMaximum(Calendar.DAY_OF_MONTH)
        val kinds = IntArray(daysInMonth + 1)
        row = week(grid)
        for (i in 0 until lead) cell(row, "", NONE, false)
        for (d in 1..daysInMonth) {
            day.set(Calendar.DAY_OF_MONTH, d)
            if (row.childCount == 7) row = week(grid)
            kinds[d] = kindOf(day)
            val isToday = day.get(Calendar.YEAR) == today.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
            cell(row, d.toString(), kinds[d], isToday)
        }
        while (row.childCount < 7) cell(row, "", NONE, false)
        showKinds(kinds)
    }

    /** One line per kind of day found this month: its name and its days, as ranges. */
    private fun showKinds(kinds: IntArray) {
        val list = findViewById<LinearLayout>(R.id.ll_calender_bgk)
        list.removeAllViews()
        val names = mapOf(PERIOD to R.string.zennoVia_legend_period, FERTILE to R.string.zennoVia_legend_fertile,
            OVULATION to R.string.zennoVia_legend_ovulation, PREDICTED to R.string.zennoVia_legend_predicted)
        if (DeviceRepository.getInstance().menstruation.lastTimeMenstruation == null) {
            list.addView(TextView(this).apply { setText(R.string.zennoVia_no_cycle) })
        }
        for ((kind, name) in names) {
            val ranges = mutableListOf<String>()
            var d = 1
            while (d < kinds.size) {
                if (kinds[d] != kind) { d++; continue }
                val from = d
                while (d + 1 < kinds.size && kinds[d + 1] == kind) d++
                ranges.add(if (from == d) "$from" else "$from–$d")
                d++
            }
            if (ranges.isEmpty()) continue
            list.addView(TextView(this).apply {
                text = "${getString(name)}: ${ranges.joinToString(", ")}"
                setBackgroundColor(colourOf(kind))
                setTextColor(ContextCompat.getColor(context, if (kind == OVULATION || kind == PERIOD) R.color.white else R.color.main_text))
                setPadding(16, 8, 16, 8)
            })
        }
    }

    private fun week(grid: LinearLayout) = LinearLayout(this).also {
        it.orientation = LinearLayout.HORIZONTAL
        grid.addView(it)
    }

    private fun cell(row: LinearLayout, label: String, kind: Int, bold: Boolean) {
        row.addView(TextView(this).apply {
            text = label
            gravity = Gravity.CENTER
            setBackgroundColor(colourOf(kind))
            setTextColor(ContextCompat.getColor(context, if (kind == OVULATION || kind == PERIOD) R.color.white else R.color.main_text))
            if (bold) setTypeface(typeface, Typeface.BOLD)
        }, LinearLayout.LayoutParams(0, (40 * resources.displayMetrics.density).toInt(), 1f))
    }
}
