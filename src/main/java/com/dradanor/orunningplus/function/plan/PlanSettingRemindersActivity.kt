package com.dradanor.orunningplus.function.plan

import android.view.View
import android.widget.TextView
import app.agps.ViewIds
import app.plan.reminder.CloseClickListener
import app.plan.reminder.ReminderSwitchListener
import app.plan.reminder.ReminderTimeClickListener
import app.plan.reminder.SaveReminderClickListener
import app.util.PrefsHelper
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R
import com.suke.widget.SwitchButton
import kotlin.jvm.internal.Ref

/**
 * The plan's reminder time: a picker of hour and minute, the reminder switch, and Save, which
 * moves the plan's calendar events to the new time (SaveReminderClickListener).
 */
class PlanSettingRemindersActivity : BaseActivity() {

    companion object {
        /** Read by the listeners; carries no state. */
        @JvmField val tag = 0
    }

    @JvmField var reminderEnabled = false
    @JvmField var savedHour = 8
    @JvmField var savedMinute = 0
    @JvmField var endHour = 8
    @JvmField var endMinute = 0
    @JvmField var endTimeText = ""
    /** The description the plan's calendar events carry (as PlanSettingsActivity writes them). */
    @JvmField var eventTag = ""

    override fun getLayoutId() = R.layout.activity_plan_setting_reminders

    override fun initView() {
        eventTag = getString(R.string.plan_beginner_content1)
        reminderEnabled = PrefsHelper.getBoolean("setting_switch_time_plan", false)
        savedHour = PrefsHelper.getInt("reminder_time_plan_hour", 8)
        savedMinute = PrefsHelper.getInt("reminder_time_plan_minute", 0)
        val hourUnit = getString(R.string.time_unit_h)
        val minuteUnit = Ref.ObjectRef<String>().apply { element = getString(R.string.minuteshort) }
        endTimeText = "$savedHour $hourUnit $savedMinute ${minuteUnit.element}"
        findViewById<TextView>(ViewIds.tv_time_end).text = endTimeText
        val switch = findViewById<SwitchButton>(ViewIds.tb_time_setting_switch)
        switch.isChecked = reminderEnabled
        switch.setOnCheckedChangeListener(ReminderSwitchListener(this))
        val startHour = Ref.IntRef().apply { element = savedHour }
        val startMinute = Ref.IntRef().apply { element = savedMinute }
        findViewById<View>(ViewIds.rl_reminder_time).setOnClickListener(ReminderTimeClickListener(this,
            (0..23).map { it.toString() }, (0..59).map { it.toString() }, startHour, startMinute, hourUnit, minuteUnit))
        findViewById<View>(ViewIds.toolbar_save).setOnClickListener(SaveReminderClickListener(this))
        findViewById<View>(ViewIds.toolbar_back).setOnClickListener(CloseClickListener(this))
    }

    override fun initData() {}

    /** Whether day [index] (0 Sunday … 6 Saturday) is in the bit set [weeks] (pref `select_weeks_date`). */
    fun isWeekdaySelected(index: Int, weeks: Int) = (weeks shr index) and 1 == 1
}
