/*
 * Loads the profile and keeps its distance goal when it is positive. It fills the unit wheel
 * (`wv_two`) from pref `CURR_UNIT`, and runs the unit listener once by hand with the shared,
 * initially empty `options` list. The value wheel (`wv_one`) then gets its own listener with that
 * list and a position computed from the goal. Next and Previous go to listeners given this
 * fragment.
 */
package com.dradanor.orunningplus.function.welcome.goal

import app.device.DeviceRepository
import app.util.PrefsHelper
import app.welcome.goal.GoalsDistanceNextListener
import app.welcome.goal.GoalsDistancePrevListener
import app.welcome.goal.GoalsDistanceUnitChangeListener
import app.welcome.goal.GoalsDistanceUnitSelectListener
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.UserInfo
import com.dradanor.orunningplus.function.welcome.click
import com.dradanor.orunningplus.function.welcome.show
import com.dradanor.orunningplus.function.welcome.wheel
import com.dradanor.reflexactive.R
import kotlin.math.roundToInt

/** Onboarding page: the daily distance goal, 1 to 30 in steps of 0.5, km or mile (pref `CURR_UNIT`). */
class GoalsDistanceFragment : BaseFragment() {

    companion object {
        /**
         * Equals this page's position (11) in the onboarding pager.
         */
        const val REQUEST_CODE = 11
    }

    /**
     * Used when the profile has no positive distance goal.
     */
    @JvmField var distance = 5f
    @JvmField var userInfo = UserInfo()

    override fun getLayoutId() = R.layout.fragment_goals_distance

    override fun initView() {
        userInfo = DeviceRepository.getInstance().userInfo
        if (userInfo.distanceGoal > 0) distance = userInfo.distanceGoal
        val options = mutableListOf<String>()
        val unit = PrefsHelper.getInt("CURR_UNIT", 0)
        val unitListener = GoalsDistanceUnitChangeListener(options, this)
        val units = listOf(getString(R.string.welcome_unit_km), getString(R.string.welcome_unit_mile))
        wheel(R.id.wv_two).show(units, unitListener, unit)
        // Runs the unit listener for the starting unit before the value wheel is positioned below.
        unitListener.onItemSelected(unit)
        wheel(R.id.wv_one).apply {
            setOnItemSelectedListener(GoalsDistanceUnitSelectListener(this@GoalsDistanceFragment, options))
            // The index counts 0.5 steps up from 1, so 5 gives 8, 1 gives 0 and 30 gives 58. The
            // stored number is used as it is for either unit.
            setCurrentItem(((distance - 1f) / 0.5f).roundToInt())
        }
        click(R.id.iv_next, GoalsDistanceNextListener(this))
        click(R.id.iv_previous, GoalsDistancePrevListener(this))
    }

    override fun initData() {}
}
