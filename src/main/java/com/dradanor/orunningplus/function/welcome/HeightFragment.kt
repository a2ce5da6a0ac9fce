/*
 * Loads the profile and keeps its height in cm when it is positive. It builds metric lists
 * (100–250 whole cm, tenths) and imperial lists (3–8 feet, 0–11 inches). The unit wheel starts at
 * pref `CURR_UNIT_HEIGHT`, and its listener is run once by hand before the two value wheels get
 * their listeners and their positions from lengthIndexes. Each value listener is given both the
 * metric and the imperial list.
 */
package com.dradanor.orunningplus.function.welcome

import app.device.DeviceRepository
import app.util.PrefsHelper
import app.welcome.listener.HeightPreviousClickListener
import app.welcome.listener.HeightSaveClickListener
import app.welcome.listener.HeightUnitChangeListener
import app.welcome.listener.HeightValueSelectListener
import app.welcome.listener.HeightValueSelectedListener
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.UserInfo
import com.dradanor.reflexactive.R

/** Onboarding page: height in cm (whole, tenths) or ft/in (pref `CURR_UNIT_HEIGHT`), saved in cm. */
class HeightFragment : BaseFragment() {

    /**
     * Used when the profile has no positive height.
     */
    @JvmField var height = 170f
    @JvmField var heightValue = "170"
    @JvmField var floatValue = ".0"
    @JvmField var userInfo = UserInfo()

    override fun getLayoutId() = R.layout.fragment_height

    override fun initView() {
        userInfo = DeviceRepository.getInstance().userInfo
        if (userInfo.height > 0) height = userInfo.height
        val (numberList1, floatList1, numberList2, floatList2) = lengthLists(100, 250, 3, 8)
        val unit = PrefsHelper.getInt("CURR_UNIT_HEIGHT", 0)
        val unitListener = HeightUnitChangeListener(this, numberList1, floatList1, numberList2, floatList2)
        val units = listOf(getString(R.string.welcome_unit_cm), getString(R.string.welcome_unit_ft_in))
        wheel(R.id.wv_three).show(units, unitListener, unit)
        // Runs the unit listener for the starting unit before the value wheels are positioned
        // below. This method keeps that order.
        unitListener.onItemSelected(unit)
        // 170.5 cm gives (70, 5) in cm. In ft/in, 170.5 / 2.54 = 67.1, which rounds to 67 in, that
        // is 5 ft 7 in, giving (5 − 3, 7) = (2, 7).
        val (first, second) = lengthIndexes(height, unit, 100, 3)
        wheel(R.id.wv_one).apply {
            // No adapter is set on this wheel here; only its listener and position are set.
            setOnItemSelectedListener(HeightValueSelectListener(this@HeightFragment, numberList1, numberList2))
            setCurrentItem(first)
        }
        wheel(R.id.wv_two).apply {
            setOnItemSelectedListener(HeightValueSelectedListener(this@HeightFragment, floatList1, floatList2))
            setCurrentItem(second)
        }
        click(R.id.iv_next, HeightSaveClickListener(this))
        click(R.id.iv_previous, HeightPreviousClickListener(this))
    }

    override fun initData() {}
}
