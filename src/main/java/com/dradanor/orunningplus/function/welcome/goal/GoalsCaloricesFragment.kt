/*
 * Loads the profile and keeps its calorie goal when it is positive. It shows the 50–2,000 entries
 * on one wheel at that goal, with a listener given this fragment and the list. Next and Previous
 * go to listeners given this fragment.
 */
package com.dradanor.orunningplus.function.welcome.goal

import app.device.DeviceRepository
import app.welcome.goal.CaloriesWheelListener
import app.welcome.goal.GoalsCaloriesNextListener
import app.welcome.goal.GoalsCaloriesPrevListener
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.UserInfo
import com.dradanor.orunningplus.function.welcome.click
import com.dradanor.orunningplus.function.welcome.entries
import com.dradanor.orunningplus.function.welcome.show
import com.dradanor.orunningplus.function.welcome.wheel
import com.dradanor.reflexactive.R

/** Onboarding page: the daily calorie goal, 50 to 2,000 kcal in steps of 50. */
class GoalsCaloricesFragment : BaseFragment() {

    companion object {
        /**
         * Equals this page's position (12) in the onboarding pager.
         */
        const val REQUEST_CODE = 12
    }

    /**
     * Used when the profile has no positive calorie goal.
     */
    @JvmField var caloriesGoal = 300f
    @JvmField var userInfo = UserInfo()

    override fun getLayoutId() = R.layout.fragment_goals_calories

    override fun initView() {
        userInfo = DeviceRepository.getInstance().userInfo
        if (userInfo.caloriesGoal > 0) caloriesGoal = userInfo.caloriesGoal
        // The range gives 40 entries: "50", "100", … "2000".
        val calories = entries(50..2000 step 50)
        // The goal is cut to an int and matched as text, so 300 is index 5. A value off the step,
        // such as 325, gives -1, which is raised to 0 and shows "50".
        wheel(R.id.wv_one).show(calories, CaloriesWheelListener(this, calories), calories.indexOf(caloriesGoal.toInt().toString()).coerceAtLeast(0))
        click(R.id.iv_next, GoalsCaloriesNextListener(this))
        click(R.id.iv_previous, GoalsCaloriesPrevListener(this))
    }

    override fun initData() {}
}
