package com.dradanor.orunningplus.function.plan

import android.view.View
import app.agps.ViewIds
import app.event.MessageEvent
import app.plan.reminder.PlanBackClickListener
import app.plan.reminder.PlanChangeDaysClickListener
import app.plan.reminder.PlanRemindersClickListener
import app.plan.reminder.PlanSwitchListener
import app.util.PrefsHelper
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R
import com.suke.widget.SwitchButton
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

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
        EventBus.getDefault().register(this)
    }

    override fun initData() {}

    /** The training days were changed (PlanSettingChangeDaysActivity): the plan's calendar events are written anew. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.messageType == "plan_days_changed" && planEnabled) {
            PlanSwitchListener(this).onCheckedChanged(findViewById(ViewIds.tb_time_setting_switch), true)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** Whether day [index] (0 Sunday … 6 Saturday) is in the bit set [weeks] (pref `select_weeks_date`). */
    fun isDaySelected(index: Int, weeks: Int) = (weeks shr index) and 1 == 1
}
