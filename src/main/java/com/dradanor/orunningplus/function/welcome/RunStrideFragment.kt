/*
 * Loads the profile and keeps its running stride in cm when it is positive. It builds metric lists
 * (30–200 whole cm, tenths) and imperial lists (1–6 feet, 0–11 inches). The unit wheel starts at
 * pref `CURR_UNIT_HEIGHT`, and its listener is run once by hand before the two value wheels are
 * positioned from lengthIndexes. Each value listener is given both list pairs, and the Next and
 * Previous listeners are given this fragment.
 */
package com.dradanor.orunningplus.function.welcome

import app.device.DeviceRepository
import app.util.PrefsHelper
import app.welcome.listener.RunStrideFloatSelectListener
import app.welcome.listener.RunStrideNumberSelectListener
import app.welcome.listener.RunStridePreviousClickListener
import app.welcome.listener.RunStrideSaveClickListener
import app.welcome.listener.RunStrideUnitSwitchListener
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.UserInfo
import com.dradanor.reflexactive.R

/**
 * Onboarding page: running stride in cm or ft/in (pref `CURR_UNIT_HEIGHT`), saved in cm; `feet`
 * and `inches` hold the two wheels' entries in either unit.
 */
class RunStrideFragment : BaseFragment() {

    /**
     * Used when the profile has no positive running stride.
     */
    @JvmField var runningStride = 90f
    /**
     * Starting entry text matches the 90 cm default in the metric lists.
     */
    @JvmField var feet = "90"
    @JvmField var inches = ".0"
    @JvmField var userInfo = UserInfo()

    override fun getLayoutId() = R.layout.fragment_run_stride

    override fun initView() {
        userInfo = DeviceRepository.getInstance().userInfo
        if (userInfo.runningStride > 0) runningStride = userInfo.runningStride
        // The ranges here differ from HeightFragment's: 30–200 cm and 1–6 ft.
        val (numberList1, floatList1, numberList2, floatList2) = lengthLists(30, 200, 1, 6)
        val unit = PrefsHelper.getInt("CURR_UNIT_HEIGHT", 0)
        val unitListener = RunStrideUnitSwitchListener(this, numberList1, floatList1, numberList2, floatList2)
        val units = listOf(getString(R.string.welcome_unit_cm), getString(R.string.welcome_unit_ft_in))
        wheel(R.id.wv_three).show(units, unitListener, unit)
        // Runs the unit listener for the starting unit before the value wheels are positioned
        // below.
        unitListener.onItemSelected(unit)
        // 90 cm gives (60, 0) in cm. In ft/in, 90 / 2.54 = 35.4, which rounds to 35 in, that is 2
        // ft 11 in, giving (2 − 1, 11) = (1, 11).
        val (first, second) = lengthIndexes(runningStride, unit, 30, 1)
        wheel(R.id.wv_one).apply {
            setOnItemSelectedListener(RunStrideNumberSelectListener(this@RunStrideFragment, numberList1, numberList2))
            setCurrentItem(first)
        }
        wheel(R.id.wv_two).apply {
            setOnItemSelectedListener(RunStrideFloatSelectListener(this@RunStrideFragment, floatList1, floatList2))
            setCurrentItem(second)
        }
        click(R.id.iv_next, RunStrideSaveClickListener(this))
        click(R.id.iv_previous, RunStridePreviousClickListener(this))
    }

    override fun initData() {}
}
