package com.dradanor.orunningplus.function.plan

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import app.agps.ViewIds
import app.plan.reminder.InitFinishListener
import app.plan.reminder.InitRepeatFriListener
import app.plan.reminder.InitRepeatSunListener
import app.plan.reminder.InitSaveWeeksListener
import app.plan.reminder.MonRepeatClickListener
import app.plan.reminder.ReminderRepeatClickListener
import app.plan.reminder.SatRepeatClickListener
import app.plan.reminder.ThuRepeatClickListener
import app.plan.reminder.WedRepeatClickListener
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R

/**
 * Sets up the running plan: the user picks the training weekdays (chips), Save stores them as
 * pref `select_weeks_date` (bit 0 Sunday … bit 6 Saturday) and the plan is made (WeeksSavedTask,
 * then PlanInitUiThread and app.plan.reminder.ConnectSuccessTask), which ends with pref
 * `initialize_plan` and closes the screen.
 */
class InitializeRunningActivity : BaseActivity() {

    companion object {
        /** Read by the listeners; carries no state. */
        @JvmField val classId = 0
    }

    @JvmField var isSundaySelected = false
    @JvmField var isMondaySelected = false
    @JvmField var isTuesdaySelected = false
    @JvmField var isWednesdaySelected = false
    @JvmField var isThursdaySelected = false
    @JvmField var isFridaySelected = false
    @JvmField var isSaturdaySelected = false

    override fun getLayoutId() = R.layout.activity_initialize_running

    override fun initView() {
        click(ViewIds.tv_reminder_add_repeat_mon, MonRepeatClickListener(this, selected()))
        click(ViewIds.tv_reminder_add_repeat_tue, ReminderRepeatClickListener(this, selected()))
        click(ViewIds.tv_reminder_add_repeat_wed, WedRepeatClickListener(this, selected()))
        click(ViewIds.tv_reminder_add_repeat_thu, ThuRepeatClickListener(this, selected()))
        click(ViewIds.tv_reminder_add_repeat_fri, InitRepeatFriListener(this, selected()))
        click(ViewIds.tv_reminder_add_repeat_sat, SatRepeatClickListener(this, selected()))
        click(ViewIds.tv_reminder_add_repeat_sun, InitRepeatSunListener(this, selected()))
        click(ViewIds.tv_save, InitSaveWeeksListener(this))
        click(ViewIds.iv_back, InitFinishListener(this))
    }

    override fun initData() {}

    private fun selected() = ColorDrawable(ContextCompat.getColor(this, R.color.colorAccent))

    private fun click(id: Int, listener: View.OnClickListener) = findViewById<View>(id).setOnClickListener(listener)

    /** Adds day [index] (0 Sunday … 6 Saturday) to the bit set [weeks] when it is [selected]. */
    fun addSelectedDay(selected: Boolean, index: Int, weeks: Int): Int = if (selected) weeks or (1 shl index) else weeks
}
