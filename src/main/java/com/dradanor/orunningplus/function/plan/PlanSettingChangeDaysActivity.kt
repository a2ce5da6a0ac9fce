/*
 * Reads pref select_weeks_date into three flags from bits 0 to 2 and highlights the chips that are
 * set. The chip listeners get this activity and a highlight drawable. finish writes the three
 * flags back into those bits, leaves bits 3 to 6 as they were, and posts "plan_days_changed" on
 * the default EventBus.
 */
package com.dradanor.orunningplus.function.plan

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import app.agps.ViewIds
import app.plan.reminder.PlanChangeFinishListener
import app.plan.reminder.PlanChangeMonListener
import app.plan.reminder.PlanChangeSunListener
import app.plan.reminder.PlanChangeTueListener
import app.helpers.postStringEvent
import app.util.PrefsHelper
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R
import org.greenrobot.eventbus.EventBus

/** Changes the plan's training days (Mon, Tue and Sun chips); closing stores them (pref `select_weeks_date`) and tells the plan settings. */
class PlanSettingChangeDaysActivity : BaseActivity() {

    /**
     * This flag and the two below start false; initView sets them from the pref, and finish writes
     * them back.
     */
    @JvmField var isMondaySelected = false
    @JvmField var isTuesdaySelected = false
    @JvmField var isSundaySelected = false

    override fun getLayoutId() = R.layout.activity_plan_setting_change_days

    override fun initView() {
        // For example, a stored 5 (binary 101) selects Sunday and Tuesday but not Monday.
        val weeks = PrefsHelper.getInt("select_weeks_date", 0)
        isSundaySelected = weeks and 1 != 0
        isMondaySelected = weeks and 2 != 0
        isTuesdaySelected = weeks and 4 != 0
        // Only selected chips get the accent background; the others keep the background from the
        // layout.
        mapOf(ViewIds.tv_reminder_add_repeat_sun to isSundaySelected, ViewIds.tv_reminder_add_repeat_mon to isMondaySelected,
            ViewIds.tv_reminder_add_repeat_tue to isTuesdaySelected).forEach { (id, on) -> if (on) findViewById<View>(id).background = selected() }
        // Each listener gets its own ColorDrawable instance.
        findViewById<View>(ViewIds.tv_reminder_add_repeat_mon).setOnClickListener(PlanChangeMonListener(this, selected()))
        findViewById<View>(ViewIds.tv_reminder_add_repeat_tue).setOnClickListener(PlanChangeTueListener(this, selected()))
        findViewById<View>(ViewIds.tv_reminder_add_repeat_sun).setOnClickListener(PlanChangeSunListener(this, selected()))
        findViewById<View>(ViewIds.toolbar_back).setOnClickListener(PlanChangeFinishListener(this))
    }

    override fun initData() {}

    private fun selected() = ColorDrawable(ContextCompat.getColor(this, R.color.colorAccent))

    /** Closing stores the days: bits 0 (Sunday), 1 (Monday) and 2 (Tuesday) of pref `select_weeks_date`, the others kept. */
    override fun finish() {
        // For example, Monday alone gives 2, and all three days give 7.
        val days = (if (isSundaySelected) 1 else 0) or (if (isMondaySelected) 2 else 0) or (if (isTuesdaySelected) 4 else 0)
        // The stored value is masked with 7.inv() to clear bits 0 to 2 first. For example, a
        // stored 65 (Sunday and Saturday) with Monday alone now gives (65 and ~7) or 2 = 66.
        PrefsHelper.putValue("select_weeks_date", (PrefsHelper.getInt("select_weeks_date", 0) and 7.inv()) or days)
        "plan_days_changed".postStringEvent(EventBus.getDefault())
        // The value is stored and the event posted before the activity closes.
        super.finish()
    }
}
