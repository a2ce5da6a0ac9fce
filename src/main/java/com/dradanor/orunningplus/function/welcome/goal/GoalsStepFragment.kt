/*
 * Sets the daily step goal on a wheel during onboarding. initView takes the stored user info and
 * its goal, builds the wheel from 1000 to 30000 in steps of 500, and preselects the current goal.
 * The next and previous buttons each get a listener that holds this fragment.
 */
package com.dradanor.orunningplus.function.welcome.goal

import app.device.DeviceRepository
import app.welcome.goal.GoalsStepNextListener
import app.welcome.goal.GoalsStepPrevListener
import app.welcome.goal.StepWheelListener
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.UserInfo
import com.dradanor.orunningplus.function.welcome.click
import com.dradanor.orunningplus.function.welcome.entries
import com.dradanor.orunningplus.function.welcome.show
import com.dradanor.orunningplus.function.welcome.wheel
import com.dradanor.reflexactive.R

/** Onboarding page: the daily step goal, 1,000 to 30,000 in steps of 500. */
class GoalsStepFragment : BaseFragment() {

    companion object {
        const val REQUEST_CODE = 10
    }

    @JvmField var stepGoal = 8000
    @JvmField var userInfo = UserInfo()

    override fun getLayoutId() = R.layout.fragment_goals_step

    override fun initView() {
        userInfo = DeviceRepository.getInstance().userInfo
        // A stored goal of 0 or less counts as unset, so the default of 8000 stays.
        if (userInfo.stepGoal > 0) stepGoal = userInfo.stepGoal
        val steps = entries(1000..30000 step 500)
        // indexOf matches the goal by its text. A goal off the 500 grid, such as 8250, gives -1,
        // which coerceAtLeast turns into 0, so the wheel starts on its first entry, 1000.
        wheel(R.id.wv_one).show(steps, StepWheelListener(this, steps), steps.indexOf(stepGoal.toString()).coerceAtLeast(0))
        click(R.id.iv_next, GoalsStepNextListener(this))
        click(R.id.iv_previous, GoalsStepPrevListener(this))
    }

    override fun initData() {}
}
