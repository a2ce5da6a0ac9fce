package com.dradanor.orunningplus.function.plan

import android.view.View
import app.agps.ViewIds
import app.plan.reminder.PlanBackClickListener
import app.plan.reminder.PlanChangeDaysClickListener
import app.plan.reminder.PlanRemindersClickListener
import app.plan.reminder.PlanSwitchListener
import app.util.PrefsHelper
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R
import com.suke.widget.SwitchButton

/**
 * Plan settings: the switch that writes the plan's training days into the phone's calendar
 * (PlanSwitchListener), and the rows to the training days and the reminder time.
 */
class PlanSettingsActivity : BaseActivity() {

    @JvmField var planEnabled = false
    /** The description the plan's calendar events carry. */
    @JvmField var description = ""

    override fun getLayoutId() = R.layout.activity_plan_settings

    override fun initView() {
        description = getString(R.string.plan_beginner_content1)
        planEnabled = PrefsHelper.getBoolean("setting_switch_plan", false)
        val switch = findViewById<SwitchButton>(ViewIds.tb_time_setting_switch)
        switch.isChecked = planEnabled
        switch.setOnCheckedChangeListener(PlanSwitchListener(this))
        findViewById<View>(ViewIds.toolbar_back).setOnClickListener(PlanBackClickListener(this))
        findViewById<View>(ViewIds.rl_plan_change_days).setOnClickListener(PlanChangeDaysClickListener(this))
        findViewById<View>(ViewIds.rl_reminders).setOnClickListener(PlanRemindersClickListener(this))
    }

    override fun initData() {}

    private var weeksShown = -1

    /** Back from the training days with other days: the plan's calendar events are written anew. */
    override fun onResume() {
        super.onResume()
        val weeks = PrefsHelper.getInt("select_weeks_date", 0)
        if (planEnabled && weeksShown != -1 && weeks != weeksShown) {
            PlanSwitchListener(this).onCheckedChanged(findViewById(ViewIds.tb_time_setting_switch), true)
        }
        weeksShown = weeks
    }

    /** Whether day [index] (0 Sunday … 6 Saturday) is in the bit set [weeks] (pref `select_weeks_date`). */
    fun isDaySelected(index: Int, weeks: Int) = (weeks shr index) and 1 == 1
}
