/*
 * Loads the stored profile from DeviceRepository, takes year, month and day from its birthday when
 * one is set, and fills three wheels: years from 1920 to the current year, months 1 to 12, and the
 * days of the month it started with. The year and month wheels report to listeners given this
 * fragment, and the month listener also gets the day list. The day wheel writes `day` straight
 * from its entry.
 */
package com.dradanor.orunningplus.function.welcome

import app.device.DeviceRepository
import app.util.DateUtils
import app.welcome.listener.BirthdayMonthListener
import app.welcome.listener.BirthdayPreviousClickListener
import app.welcome.listener.BirthdaySaveClickListener
import app.welcome.listener.BirthdayYearListener
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.UserInfo
import com.dradanor.orunningplus.view.WheelView.listener.OnItemSelectedListener
import com.dradanor.reflexactive.R
import java.util.Calendar

/** Onboarding page: birthday on year, month and day wheels (`wv_one` is the day). */
class BirthdayFragment : BaseFragment() {

    /**
     * Used when the profile has no birthday; `month` and `day` are 1-based.
     */
    @JvmField var year = 1996
    @JvmField var month = 1
    @JvmField var day = 1
    @JvmField var userInfo = UserInfo()

    override fun getLayoutId() = R.layout.fragment_birthday

    override fun initView() {
        userInfo = DeviceRepository.getInstance().userInfo
        userInfo.birthday?.let {
            val calendar = Calendar.getInstance().apply { time = it }
            year = calendar.get(Calendar.YEAR)
            // Calendar.MONTH counts from 0, so a March birthday gives 2 + 1 = 3.
            month = calendar.get(Calendar.MONTH) + 1
            day = calendar.get(Calendar.DAY_OF_MONTH)
        }
        val years = entries(1920..Calendar.getInstance().get(Calendar.YEAR))
        // The day count comes from the starting year and month, before any wheel is touched.
        val days = entries(1..DateUtils.getDaysInMonth(year, month))
        // The index is the year minus 1920, so 1996 is index 76.
        wheel(R.id.wv_three).show(years, BirthdayYearListener(this, years), years.indexOf(year.toString()))
        // month - 1 and day - 1 turn the 1-based values into wheel indexes.
        wheel(R.id.wv_two).show(entries(1..12), BirthdayMonthListener(this, days), month - 1)
        // Reads from the `days` list built above, so index 14 sets `day` to 15.
        wheel(R.id.wv_one).show(days, OnItemSelectedListener { day = days[it].toInt() }, day - 1)
        click(R.id.iv_next, BirthdaySaveClickListener(this))
        click(R.id.iv_previous, BirthdayPreviousClickListener(this))
    }

    override fun initData() {}
}
