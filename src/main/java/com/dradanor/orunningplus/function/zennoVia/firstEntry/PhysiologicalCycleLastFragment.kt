package com.dradanor.orunningplus.function.zennoVia.firstEntry

import app.device.DeviceRepository
import app.util.DateUtils
import app.zennovia.firstentry.listeners.DaySelectListener
import app.zennovia.firstentry.listeners.MonthSelectListener
import app.zennovia.firstentry.listeners.YearSelectListener
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.function.welcome.click
import com.dradanor.orunningplus.function.welcome.entries
import com.dradanor.orunningplus.function.welcome.show
import com.dradanor.orunningplus.function.welcome.wheel
import com.dradanor.reflexactive.R
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * First women's-health page: the first day of the last period on year, month and day wheels
 * (`wv_one` is the day; its list is refilled in place when the month changes). Next stores the day
 * as the cycle's start and moves on to the goals page; Previous leaves the set-up.
 */
class PhysiologicalCycleLastFragment : BaseFragment() {

    @JvmField var year = 0
    @JvmField var month = 0
    @JvmField var day = 0

    override fun getLayoutId() = R.layout.fragment_physiological_cycle_last

    override fun initView() {
        val calendar = Calendar.getInstance()
        DeviceRepository.getInstance().menstruation.lastTimeMenstruation?.let { calendar.time = it }
        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH) + 1
        day = calendar.get(Calendar.DAY_OF_MONTH)
        val thisYear = Calendar.getInstance().get(Calendar.YEAR)
        val years = entries(minOf(year, thisYear - 1)..thisYear)
        val days = entries(1..DateUtils.getDaysInMonth(year, month))
        wheel(R.id.wv_three).show(years, YearSelectListener(this, years), years.indexOf(year.toString()))
        wheel(R.id.wv_two).show(entries(1..12), MonthSelectListener(this, days), month - 1)
        wheel(R.id.wv_one).show(days, DaySelectListener(this, days), day - 1)
        click(R.id.iv_next) {
            val menstruation = DeviceRepository.getInstance().menstruation
            menstruation.lastTimeMenstruation = GregorianCalendar(year, month - 1, day).time
            DeviceRepository.getInstance().saveMenstruation(menstruation)
            showWelecomNext()
        }
        click(R.id.iv_previous) { activity?.finish() }
    }

    override fun initData() {}
}
