/*
 * Loads the profile and keeps its sleep goal in minutes when it is positive. It shows an hour
 * wheel (1–12) and a minute wheel (0–55 in fives) at that goal, each with a listener given this
 * fragment and its list. Next and Previous go to listeners given this fragment.
 */
package com.dradanor.orunningplus.function.welcome.goal

import app.device.DeviceRepository
import app.welcome.goal.GoalsSleepNextListener
import app.welcome.goal.GoalsSleepPrevListener
import app.welcome.goal.GoalsSleepSecondListener
import app.welcome.goal.SleepWheelListener
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.UserInfo
import com.dradanor.orunningplus.function.welcome.click
import com.dradanor.orunningplus.function.welcome.entries
import com.dradanor.orunningplus.function.welcome.show
import com.dradanor.orunningplus.function.welcome.wheel
import com.dradanor.reflexactive.R

/** Onboarding page: the sleep goal, hours (`firstSleepValue`) and minutes (`secondSleepValue`), saved in minutes. */
class GoalsSleepFragment : BaseFragment() {

    companion object {
        /**
         * Equals this page's position (13) in the onboarding pager.
         */
        const val REQUEST_CODE = 13
    }

    /**
     * The defaults agree: 8 h 0 min is the 480 minutes below.
     */
    @JvmField var firstSleepValue = "8"
    @JvmField var secondSleepValue = "0"
    @JvmField var sleepGoal = 480
    @JvmField var userInfo = UserInfo()

    override fun getLayoutId() = R.layout.fragment_goals_sleep

    override fun initView() {
        userInfo = DeviceRepository.getInstance().userInfo
        if (userInfo.sleepGoal > 0) sleepGoal = userInfo.sleepGoal
        val hours = entries(1..12)
        val minutes = entries(0..55 step 5)
        // 450 min gives hour "7" at index 6. A goal under 60 or of 780 and over has no matching
        // hour, and 0 ("1") is shown.
        wheel(R.id.wv_one).show(hours, SleepWheelListener(this, hours), hours.indexOf((sleepGoal / 60).toString()).coerceAtLeast(0))
        // Minutes pick a five-minute step, rounding down: 450 gives 30 / 5 = 6 ("30"), and 452
        // also gives 6.
        wheel(R.id.wv_two).show(minutes, GoalsSleepSecondListener(this, minutes), sleepGoal % 60 / 5)
        click(R.id.iv_next, GoalsSleepNextListener(this))
        click(R.id.iv_previous, GoalsSleepPrevListener(this))
    }

    override fun initData() {}
}
