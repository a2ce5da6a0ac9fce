package com.dradanor.orunningplus.function.quavoVel.week

import android.os.Bundle
import android.widget.TextView
import app.constants.SportModelConstants
import app.event.MessageEvent
import app.quavovel.chart.StringAxisFormatter
import app.util.DistanceFormatUtils
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.DataColorBean
import com.dradanor.orunningplus.function.quavoVel.QuavoVelActivity
import com.dradanor.reflexactive.R
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Calendar

/**
 * A page of the statistics screen: the totals of the current week, month or year (the "period"
 * argument, a Calendar field) for the screen's sport mode, and the distance of each day (each
 * month for the year) as bars. A new mode (SPORT_MODE_CHANGED) totals again.
 */
class WeekStatisFragment : BaseFragment() {

    companion object {
        fun of(period: Int) = WeekStatisFragment().apply { arguments = Bundle().apply { putInt("period", period) } }
    }

    /** The colour theme applied to the page; null for the default look. */
    var themeColor: DataColorBean? = null

    override fun getLayoutId() = R.layout.fragment_week_statis

    override fun initView() {}

    override fun initData() = show()

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
        show()
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe
    fun onMessageEvent(event: MessageEvent) {
        if (event.messageType == SportModelConstants.SPORT_MODE_CHANGED) show()
    }

    /** The theme's text colour ("#rrggbb"), or "" for the default. */
    fun getglobalTextColor1(): String = themeColor?.globalTextColor ?: ""

    private fun show() {
        val root = view ?: return
        val screen = activity as QuavoVelActivity
        val period = arguments?.getInt("period") ?: Calendar.WEEK_OF_YEAR
        val now = Calendar.getInstance()
        // Each bar is a day of the week or month, or a month of the year.
        val slot = if (period == Calendar.YEAR) Calendar.MONTH else Calendar.DAY_OF_YEAR
        val first = (now.clone() as Calendar).apply {
            when (period) {
                Calendar.WEEK_OF_YEAR -> set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
                Calendar.MONTH -> set(Calendar.DAY_OF_MONTH, 1)
                else -> set(Calendar.DAY_OF_YEAR, 1)
            }
        }
        val slots = when (period) { Calendar.WEEK_OF_YEAR -> 7; Calendar.MONTH -> now.getActualMaximum(Calendar.DAY_OF_MONTH); else -> 12 }
        val records = screen.sportBeans.filter { bean ->
            val day = Calendar.getInstance().apply { time = bean.date }
            // A week counts by its week year, so a week across New Year keeps its days of both years.
            (screen.selectedModelType == 0 || bean.model == screen.selectedModelType) &&
                (if (period == Calendar.WEEK_OF_YEAR) day.weekYear == now.weekYear else day.get(Calendar.YEAR) == now.get(Calendar.YEAR)) &&
                (period == Calendar.YEAR || day.get(period) == now.get(period))
        }
        root.findViewById<TextView>(R.id.tv_statis_total).text = getString(R.string.sport_statistics_total,
            records.size, DistanceFormatUtils.formatDistanceKm(records.sumOf { it.distance.toDouble() }.toFloat()) + " " + DistanceFormatUtils.getDistanceUnit(),
            records.sumOf { it.sportTime } / 60, records.sumOf { it.calories.toDouble() }.toInt())
        val bars = FloatArray(slots)
        records.forEach { bean ->
            val day = Calendar.getInstance().apply { time = bean.date }
            val index = if (period == Calendar.WEEK_OF_YEAR) (day.get(Calendar.DAY_OF_WEEK) - first.firstDayOfWeek + 7) % 7 else day.get(slot) - first.get(slot)
            if (index in 0 until slots) bars[index] += bean.distance
        }
        val labels = Array(slots) { i -> (if (period == Calendar.YEAR) i + 1 else (first.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, i) }.get(Calendar.DAY_OF_MONTH)).toString() }
        val chart = root.findViewById<BarChart>(R.id.bc_sport_week)
        chart.xAxis.valueFormatter = StringAxisFormatter(labels)
        chart.data = BarData(BarDataSet(bars.mapIndexed { i, km -> BarEntry(i.toFloat(), km) }, getString(R.string.motion_goal_distance)))
        chart.invalidate()
    }
}
