package com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting

import android.content.Intent
import android.view.View
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.function.advanced.ReminderSetActivity
import com.dradanor.reflexactive.R

/**
 * The watch's reminders, opened from the watch settings: the sedentary (RemindType 0) and the
 * drink-water (RemindType 2) reminder, each set on the reminder screen.
 */
class RemindSettingsActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_remind_settings

    override fun initView() {
        initToolbar(getString(R.string.settings_remind), true)
        findViewById<View>(R.id.rl_remind_sedentary).setOnClickListener { openReminder(0) }
        findViewById<View>(R.id.rl_remind_drink).setOnClickListener { openReminder(2) }
    }

    override fun initData() {}

    private fun openReminder(type: Int) = startActivity(Intent(this, ReminderSetActivity::class.java).putExtra("RemindType", type))
}
