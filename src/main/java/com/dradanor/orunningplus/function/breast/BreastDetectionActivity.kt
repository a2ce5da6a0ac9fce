package com.dradanor.orunningplus.function.breast

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import app.agps.ViewIds
import app.dial.model.DateStyle
import app.sport.core.function.breast.BreastDetectionSwitchListener
import app.sport.core.function.breast.DaySelectOpenClickListener
import app.sport.core.function.breast.HistoryOpenClickListener
import app.sport.core.function.breast.ReminderDatePickerClickListener
import app.sport.core.function.breast.ReminderSaveClickListener
import app.sport.core.function.breast.ReminderTimePickerClickListener
import app.util.ShareUtils
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.BreastDetectionRecordEntity
import com.dradanor.reflexactive.R
import com.suke.widget.SwitchButton
import com.vicpin.krealmextensions.queryFirst
import java.text.DecimalFormat
import java.util.Calendar

/**
 * The breast self-examination reminder (Health settings > Breast check): on or off, the
 * examination date, how many days before it to remind and at what time. The listeners edit
 * [reminder] in memory; save stores it and schedules BreastTimedTaskWork under [workTag].
 */
class BreastDetectionActivity : BaseActivity() {

    companion object {
        /** Read by the listeners; carries no state. */
        @JvmField val defaultCode = 0
        /** The day screen's request code (DaySelectOpenClickListener). */
        const val DAY_SELECT = 100
    }

    @JvmField var enabled = false
    /** The stored reminder, or a new one for today at 20:00, one day before. */
    @JvmField var reminder = BreastDetectionRecordEntity().queryFirst() ?: BreastDetectionRecordEntity().apply {
        val today = Calendar.getInstance()
        id = 1
        year = today.get(Calendar.YEAR)
        month = today.get(Calendar.MONTH) + 1
        day = today.get(Calendar.DAY_OF_MONTH)
        hour = 20
        monthlyReminder = 1
    }
    /** All the reminder's work carries this tag: saving replaces it. */
    @JvmField val workTag = "breast_detection"
    /** Wheel entries whose index is their value (ReminderTimePickerClickListener). */
    @JvmField val hourList: List<String> = (0..23).map { it.toString() }
    @JvmField val minuteList: List<String> = (0..59).map { it.toString() }
    @JvmField val timeFormat = DecimalFormat("00")

    override fun getLayoutId() = R.layout.activity_breast_detection

    override fun initView() {
        initToolbar(getString(R.string.settings_breast), true)
        enabled = reminder.isOpen
        val switch = findViewById<SwitchButton>(ViewIds.tb_breast_detection)
        switch.isChecked = enabled
        switch.setOnCheckedChangeListener(BreastDetectionSwitchListener(this))
        findViewById<LinearLayout>(ViewIds.ll_breast_detection_setting_layout).visibility =
            if (enabled) LinearLayout.VISIBLE else LinearLayout.GONE
        // Dates from today to a year ahead.
        val end = Calendar.getInstance().apply { add(Calendar.YEAR, 1) }
        findViewById<LinearLayout>(ViewIds.breast_detection_ll).setOnClickListener(
            ReminderDatePickerClickListener(this, Calendar.getInstance(), end, DateStyle.yyyyMMdd.ordinal))
        findViewById<LinearLayout>(ViewIds.breast_detection_remainder).setOnClickListener(DaySelectOpenClickListener(this))
        val time = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, reminder.hour); set(Calendar.MINUTE, reminder.minute) }
        findViewById<LinearLayout>(ViewIds.ll_reminder_day).setOnClickListener(ReminderTimePickerClickListener(this, time))
        findViewById<TextView>(ViewIds.breast_detection_history_ll).setOnClickListener(HistoryOpenClickListener(this))
        findViewById<TextView>(ViewIds.tv_save).setOnClickListener(ReminderSaveClickListener(this))
    }

    override fun initData() {
        findViewById<TextView>(ViewIds.tv_time_interval_breast_detection).text =
            ShareUtils.formatDate(reminder.year, reminder.month, reminder.day, DateStyle.yyyyMMdd)
        findViewById<TextView>(ViewIds.tv_reminder_time_value_breast_detection).text =
            timeFormat.format(reminder.hour) + ":" + timeFormat.format(reminder.minute)
        showDaysBefore()
    }

    /** The day screen's choice: 1, 2 or 7 days before. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != DAY_SELECT || resultCode != RESULT_OK || data == null) return
        reminder.monthlyReminder = data.getIntExtra("result", reminder.monthlyReminder)
        showDaysBefore()
    }

    private fun showDaysBefore() {
        findViewById<TextView>(ViewIds.tv_pre_month_value_breast_detection).text = getString(when (reminder.monthlyReminder) {
            2 -> R.string.breast_two_days
            7 -> R.string.breast_seven_days
            else -> R.string.breast_one_day
        })
    }
}
