package com.dradanor.orunningplus.function.goal

import android.view.ViewGroup
import app.agps.ViewIds
import app.device.DeviceRepository
import app.goal.listeners.GoalCaloriesClickListener
import app.goal.listeners.GoalDistanceClickListener
import app.goal.listeners.GoalPickerSelectListener
import app.goal.listeners.GoalSleepClickListener
import app.goal.listeners.GoalStepsClickListener
import app.helpers.AppHelpers
import app.util.PrefsHelper
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.UserInfo
import com.dradanor.orunningplus.view.PickerView.builder.OptionsPickerBuilder
import com.dradanor.orunningplus.view.them.ThemeTextView
import com.dradanor.reflexactive.R
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * The daily goals (steps, distance, calories, sleep), opened from the Settings list and the health
 * settings: each row opens a picker whose choice GoalPickerSelectListener stores and shows.
 */
class GoalActivity : BaseActivity() {

    companion object {
        /** Read by the row listeners; carries no state. */
        @JvmField val constant = 0
    }

    @JvmField var userInfo: UserInfo = UserInfo()
    @JvmField var stepsTitle = ""

    // The picker types of the goals; 0 is the steps goal (GoalPickerSelectListener).
    @JvmField val distanceType = 1
    @JvmField val caloriesType = 2
    @JvmField val sleepType = 3

    override fun getLayoutId() = R.layout.activity_goal

    override fun initView() {
        initToolbar(getString(R.string.dailygoal), true)
        stepsTitle = getString(R.string.goal_steps)
        findViewById<android.view.View>(R.id.ll_goal_set_steps).setOnClickListener(GoalStepsClickListener(this))
        findViewById<android.view.View>(R.id.ll_goal_set_distance).setOnClickListener(GoalDistanceClickListener(this))
        findViewById<android.view.View>(R.id.ll_goal_set_calories).setOnClickListener(GoalCaloriesClickListener(this))
        findViewById<android.view.View>(R.id.ll_goal_set_sleep).setOnClickListener(GoalSleepClickListener(this))
    }

    override fun initData() {
        userInfo = DeviceRepository.getInstance().userInfo
        show(ViewIds.tv_goal_set_steps_value, "${userInfo.stepGoal} ${label(0)}")
        show(ViewIds.tv_goal_set_distance_value, "${formatDistance(userInfo.distanceGoal)} ${label(distanceType)}")
        show(ViewIds.tv_goal_set_calories_value, "${userInfo.caloriesGoal.toInt()} ${label(caloriesType)}")
        show(ViewIds.tv_goal_set_sleep_value, "${userInfo.sleepGoal / 60} ${label(sleepType)}")
    }

    private fun show(id: Int, text: String) {
        (`_$_findCachedViewById`(id) as ThemeTextView).text = text
    }

    /** The unit shown after a goal of [type]: steps, km or mi (pref `CURR_UNIT`), kcal, h. */
    private fun label(type: Int): String = getString(
        when (type) {
            distanceType -> if (PrefsHelper.getInt("CURR_UNIT", 0) == 1) R.string.imdistanceunit else R.string.kmdistanceunit
            caloriesType -> R.string.goal_kcal
            sleepType -> R.string.time_unit_h
            else -> R.string.goal_steps_unit
        }
    )

    /** A distance goal in km as shown: in miles for the imperial unit, one decimal. */
    fun formatDistance(distance: Float): String =
        String.format(Locale.US, "%.1f", if (PrefsHelper.getInt("CURR_UNIT", 0) == 1) distance * 0.6213712f else distance)

    /** Shows the goal picker of [type] over the screen, preset at [index]; the label follows the choice. */
    fun showOptionsPicker(title: String, type: Int, list: List<String>, list2: List<String>?, list3: List<String>?, index: Int) {
        val lable = Ref.ObjectRef<String>().apply { element = label(type) }
        val builder = OptionsPickerBuilder(this, GoalPickerSelectListener(type, this, list, lable))
            .setTitleText(title).setTitleColor(titleColor).setSubmitColor(getIconColor()).setCancelColor(getIconColor())
            .setSubmitText(getString(R.string.ok)).setCancelText(getString(R.string.button_cancel))
            .setSelectOptions(index.coerceAtLeast(0)).setTitleBgColor(titleBgColor)
            .setDecorView(window.decorView.findViewById<ViewGroup>(android.R.id.content))
        AppHelpers.showOptionsPicker(builder, bgColor, list, list2, list3)
    }
}
