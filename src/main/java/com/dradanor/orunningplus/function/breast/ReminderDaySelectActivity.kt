/*
 * Shows three rows, one per day count, each with its own listener. All three listeners are given
 * the same Intent and this activity. BreastDetectionActivity, which opens this screen under
 * DAY_SELECT, reads the choice from the returned Intent.
 */
package com.dradanor.orunningplus.function.breast

import android.content.Intent
import android.view.View
import app.sport.core.function.breast.DaySelectOneResultListener
import app.sport.core.function.breast.DaySelectSevenResultListener
import app.sport.core.function.breast.DaySelectTwoResultListener
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R

/** How many days before the examination date the reminder comes: 1, 2 or 7, handed back as "result". */
class ReminderDaySelectActivity : BaseActivity() {

    companion object {
        /** Read by the listeners; carries no state. */
        @JvmField val defaultCode = 0
    }

    /**
     * Kept as a field so the listeners can read the code to return.
     * BreastDetectionActivity.onActivityResult ignores anything but RESULT_OK.
     */
    @JvmField val resultCode = RESULT_OK

    override fun getLayoutId() = R.layout.activity_reminder_day_select

    override fun initView() {
        initToolbar(getString(R.string.breast_remind_before), true)
        val intent = Intent()
        findViewById<View>(R.id.tv_time_one_day).setOnClickListener(DaySelectOneResultListener(intent, this))
        findViewById<View>(R.id.tv_time_two_day).setOnClickListener(DaySelectTwoResultListener(intent, this))
        findViewById<View>(R.id.tv_time_seven_day).setOnClickListener(DaySelectSevenResultListener(intent, this))
    }

    override fun initData() {}
}
