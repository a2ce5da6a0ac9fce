/*
 * Lets the user choose how many days ahead the pregnancy reminder comes, on the message reminder's
 * layout. initView retitles the screen and gives the four rows and the back icon their listeners.
 * It then marks the stored choice from PREGNANCY_REMIND_TIME_DAY through the shared showRemindDay.
 */
package com.dradanor.orunningplus.function.zennoVia

import android.view.View
import android.widget.TextView
import app.util.PrefsHelper
import app.zennovia.listeners.RemindDayOneClickListener
import app.zennovia.listeners.RemindDaySelectListener
import app.zennovia.listeners.RemindDayTwoClickListener
import app.zennovia.listeners.RemindDayZeroClickListener
import app.zennovia.listeners.RemindFinishClickListener
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R

/** How many days ahead the pregnancy reminder comes (0, 1, 2 or 7, pref `PREGNANCY_REMIND_TIME_DAY`): a tap chooses and closes. */
class PregnancyRemindActivity : BaseActivity() {

    companion object {
        /** Read by the listeners; carries no state. */
        @JvmField val requestCode = 0
    }

    override fun getLayoutId() = R.layout.activity_remind_days

    override fun initView() {
        // The shared layout's title is replaced only here. MessageRemindActivity keeps the
        // layout's own title.
        findViewById<TextView>(R.id.tv_title).setText(R.string.zennoVia_pregnancy_remind_days)
        findViewById<View>(R.id.rl_message_remind).setOnClickListener(RemindDayZeroClickListener(this))
        findViewById<View>(R.id.rl_time_setting_pregnancy4).setOnClickListener(RemindDayOneClickListener(this))
        findViewById<View>(R.id.rl_time_setting_pregnancy_type).setOnClickListener(RemindDayTwoClickListener(this))
        findViewById<View>(R.id.rl_reminders).setOnClickListener(RemindDaySelectListener(this))
        findViewById<View>(R.id.iv_menstrual_cycle_notice_back).setOnClickListener(RemindFinishClickListener(this))
        // A stored value other than 0, 1, 2 or 7 leaves every check hidden.
        showRemindDay(this, PrefsHelper.getInt("PREGNANCY_REMIND_TIME_DAY", 0))
    }

    override fun initData() {}
}
