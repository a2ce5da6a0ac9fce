/*
 * Loads the profile and keeps its walking stride in cm when it is positive. It builds metric lists
 * (30–150 whole cm, tenths) and imperial lists (1–4 feet, 0–11 inches). The unit wheel starts at
 * pref `CURR_UNIT_HEIGHT`, and its listener is run once by hand before the two value wheels are
 * positioned from lengthIndexes. Each value listener is given both list pairs.
 */
package com.dradanor.orunningplus.function.welcome

import app.device.DeviceRepository
import app.util.PrefsHelper
import app.welcome.listener.WalkStridePreviousClickListener
import app.welcome.listener.WalkStrideSaveClickListener
import app.welcome.listener.WalkStrideSecondaryWheelListener
import app.welcome.listener.WalkStrideUnitChangeListener
import app.welcome.listener.WalkStrideValueSelectedListener
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.UserInfo
import com.dradanor.reflexactive.R

/** Onboarding page: walking stride in cm or ft/in (pref `CURR_UNIT_HEIGHT`), saved in cm. */
class WalkStrideFragment : BaseFragment() {

    /**
     * Used when the profile has no positive walking stride.
     */
    @JvmField var walkingStride = 70f
    /**
     * Starting entry text matches the 70 cm default in the metric lists.
     */
    @JvmField var numberValue = "70"
    @JvmField var floatValue = ".0"
    @JvmField var userInfo = UserInfo()

    override fun getLayoutId() = R.layout.fragment_walk_stride

    override fun initView() {
        userInfo = DeviceRepository.getInstance().userInfo
        if (userInfo.walkingStride > 0) walkingStride = userInfo.walkingStride
        // 150 cm is 59 in, that is 4 ft 11 in, so 4 feet is the top of the imperial range.
        val (numberList1, floatList1, numberList2, floatList2) = lengthLists(30, 150, 1, 4)
        val unit = PrefsHelper.getInt("CURR_UNIT_HEIGHT", 0)
        val unitListener = WalkStrideUnitChangeListener(this, numberList1, floatList1, numberList2, floatList2)
        val units = listOf(getString(R.string.welcome_unit_cm), getString(R.string.welcome_unit_ft_in))
        wheel(R.id.wv_three).show(units, unitListener, unit)
        // Runs the unit listener for the starting unit before the value wheels are positioned
        // below.
        unitListener.onItemSelected(unit)
        // 70 cm gives (40, 0) in cm. In ft/in, 70 / 2.54 = 27.6, which rounds to 28 in, that is 2
        // ft 4 in, giving (2 − 1, 4) = (1, 4).
        val (first, second) = lengthIndexes(walkingStride, unit, 30, 1)
        wheel(R.id.wv_one).apply {
            setOnItemSelectedListener(WalkStrideValueSelectedListener(this@WalkStrideFragment, numberList1, numberList2))
            setCurrentItem(first)
        }
        wheel(R.id.wv_two).apply {
            setOnItemSelectedListener(WalkStrideSecondaryWheelListener(this@WalkStrideFragment, floatList1, floatList2))
            setCurrentItem(second)
        }
        click(R.id.iv_next, WalkStrideSaveClickListener(this))
        click(R.id.iv_previous, WalkStridePreviousClickListener(this))
    }

    override fun initData() {}
}
