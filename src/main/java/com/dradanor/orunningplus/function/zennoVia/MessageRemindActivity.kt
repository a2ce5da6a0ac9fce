/*
 * Lets the user choose how many days ahead the message reminder comes. Each of the four rows gets
 * a listener for one choice, and the back icon gets a closing listener. initView marks the stored
 * choice through showRemindDay, which PregnancyRemindActivity shares on the same layout.
 */
package com.dradanor.orunningplus.function.zennoVia

import android.view.View
import app.util.PrefsHelper
import app.zennovia.listeners.FinishMessageRemindClickListener
import app.zennovia.listeners.SelectReminderDay0ClickListener
import app.zennovia.listeners.SelectReminderDay1ClickListener
import app.zennovia.listeners.SelectReminderDay2ClickListener
import app.zennovia.listeners.SelectReminderDay7ClickListener
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R

/** How many days before the period the message reminder comes (0, 1, 2 or 7, pref `REMINDTIMEDAY`): a tap chooses and closes. */
class MessageRemindActivity : BaseActivity() {

    companion object {
        /** Read by the listeners; carries no state. */
        @JvmField val requestCode = 0
    }

    override fun getLayoutId() = R.layout.activity_remind_days

    override fun initView() {
        findViewById<View>(R.id.rl_message_remind).setOnClickListener(SelectReminderDay0ClickListener(this))
        findViewById<View>(R.id.rl_time_setting_pregnancy4).setOnClickListener(SelectReminderDay1ClickListener(this))
        findViewById<View>(R.id.rl_time_setting_pregnancy_type).setOnClickListener(SelectReminderDay2ClickListener(this))
        findViewById<View>(R.id.rl_reminders).setOnClickListener(SelectReminderDay7ClickListener(this))
        findViewById<View>(R.id.iv_menstrual_cycle_notice_back).setOnClickListener(FinishMessageRemindClickListener(this))
        // With nothing stored, the default of 0 marks the first row.
        showRemindDay(this, PrefsHelper.getInt("REMINDTIMEDAY", 0))
    }

    override fun initData() {}
}

/** Checks the row of the chosen days (0, 1, 2, 7 → `iv_select_1..4`). */
internal fun showRemindDay(activity: BaseActivity, days: Int) {
    val checks = intArrayOf(R.id.iv_select_1, R.id.iv_select_2, R.id.iv_select_3, R.id.iv_select_4)
    // The position of days in (0, 1, 2, 7) picks the check, so 7 gives index 3, the fourth check.
    // Any other value gives -1, so no check is shown.
    val index = intArrayOf(0, 1, 2, 7).indexOf(days)
    // Every check is set either visible or gone, so at most one of them shows.
    checks.forEachIndexed { i, id -> activity.findViewById<View>(id).visibility = if (i == index) View.VISIBLE else View.GONE }
}
