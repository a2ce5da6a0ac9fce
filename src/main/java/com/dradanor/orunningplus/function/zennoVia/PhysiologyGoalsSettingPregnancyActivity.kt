package com.dradanor.orunningplus.function.zennoVia

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.device.DeviceRepository
import app.event.MessageEvent
import app.util.PrefsHelper
import app.zennovia.listeners.DueDatePickerClickListener
import app.zennovia.listeners.FinishActivityClickListener
import app.zennovia.listeners.LastMenstruationClickListener
import app.zennovia.listeners.LastMenstruationToggleListener
import app.zennovia.listeners.PeriodStationOffClickListener
import app.zennovia.listeners.PeriodStationOnClickListener
import app.zennovia.listeners.PregnancyConfirmClickListener
import app.zennovia.listeners.PregnancySwitchChangeListener
import app.zennovia.listeners.ReminderTimeClickListener
import app.zennovia.listeners.StartMenstruationIntClickListener
import app.zennovia.listeners.StartPregnancyRemindClickListener
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.MenstruationBean
import com.dradanor.reflexactive.R
import com.suke.widget.SwitchButton
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

/**
 * Pregnancy tracking: on/off, the due date — given directly, or ("I know my last period") from
 * the last period, 280 days on — the reminder time and days, each saved (and sent to the watch)
 * as it is picked; Confirm stores the whole and closes.
 */
class PhysiologyGoalsSettingPregnancyActivity : BaseActivity() {

    companion object {
        /** Read by the listeners; carries no state. */
        @JvmField val requestCode = 0
    }

    /** The stored settings; both names hold the store's one object, so no save undoes another's edit. */
    @JvmField var userInfo: MenstruationBean = MenstruationBean()
    @JvmField var menstruation: MenstruationBean = userInfo

    /** The time picker's id: its select listener acts only on this picker. */
    @JvmField var pickerId = 1
    /** Hours and minutes from 0 (index = value). */
    @JvmField var hours: List<String> = (0..23).map { it.toString() }
    @JvmField var minutes: List<String> = (0..59).map { it.toString() }
    @JvmField var hourLabel = ""
    @JvmField var minuteLabel = ""
    @JvmField var pregnancyEndHour = 0
    @JvmField var pregnancyEndMinute = 0
    @JvmField var endTimeText = ""
    /** Whether the last-period row is shown (pref `first_confinement_setting`). */
    @JvmField var lastMenstruationVisible = false

    override fun getLayoutId() = R.layout.activity_physiology_goals_setting_pregnancy

    override fun initView() {
        userInfo = DeviceRepository.getInstance().menstruation
        menstruation = userInfo
        hourLabel = getString(R.string.time_unit_h)
        minuteLabel = getString(R.string.minuteshort)
        val switch = findViewById<SwitchButton>(R.id.tb_time_setting_pregnancy_switch)
        switch.isChecked = PrefsHelper.getBoolean("first_pregnancy_setting", true)
        switch.setOnCheckedChangeListener(PregnancySwitchChangeListener(this))
        click(R.id.tv_time_pregnancy_end, DueDatePickerClickListener(this))
        click(R.id.tv_time_pregnancy_lastmenstruation, LastMenstruationClickListener(this))
        click(R.id.rl_time_setting_pregnancy, PeriodStationOffClickListener(this))
        click(R.id.rl_time_setting_pregnancy2, PeriodStationOnClickListener(this))
        click(R.id.rl_reminder_set_pregnancy_howlonglast2, LastMenstruationToggleListener(this))
        click(R.id.rl_reminder_set_pregnancy_remindertime, ReminderTimeClickListener(this))
        click(R.id.rl_reminder_set_pregnancy_startreminder, StartPregnancyRemindClickListener(this))
        click(R.id.rl_setting_pregnancy_bgk, StartMenstruationIntClickListener(this))
        click(R.id.rl_reminder_set_finish, PregnancyConfirmClickListener(this))
        click(R.id.iv_menstrual_cycle_setting_pregnancy_back, FinishActivityClickListener(this))
        lastMenstruationVisible = PrefsHelper.getBoolean("first_confinement_setting", false)
        findViewById<View>(R.id.rl_reminder_set_pregnancy_lastmenstruation).visibility = if (lastMenstruationVisible) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.tv_time_howlonglast2).setImageResource(if (lastMenstruationVisible) R.mipmap.women_down else R.mipmap.women_up)
        // The stored answer to "do you know your last period" sets which fields take input.
        if (PrefsHelper.getBoolean("STATION_PERIOD", false)) PeriodStationOnClickListener(this).onClick(null)
        else PeriodStationOffClickListener(this).onClick(null)
        refreshPregnancyViews()
        EventBus.getDefault().register(this)
    }

    override fun initData() {}

    private fun click(id: Int, listener: View.OnClickListener) = findViewById<View>(id).setOnClickListener(listener)

    private fun text(id: Int, value: String) {
        findViewById<TextView>(id).text = value
    }

    fun formatDate(date: Date): String = DateFormat.getDateInstance().format(date)

    /** Shown while pregnancy tracking has not been switched off. */
    fun showFirstTip() = Toast.makeText(this, R.string.zennoVia_pregnancy_tip, Toast.LENGTH_LONG).show()

    fun refreshData() {
        resetPeriodViews()
        refreshPregnancyViews()
    }

    /** The due date, the reminder time and the reminder days as stored. */
    fun refreshPregnancyViews() {
        if (findViewById<View>(R.id.tv_time_pregnancy_end).isEnabled) {
            text(R.id.tv_time_pregnancy_end, menstruation.pregnancyDueDate?.let { formatDate(it) } ?: getString(R.string.zennoVia_reminderNone))
        }
        text(R.id.tv_time_remindertime, String.format("%02d : %02d ", menstruation.pregnancyEndHour, menstruation.pregnancyEndMinute))
        val days = PrefsHelper.getInt("PREGNANCY_REMIND_TIME_DAY", 0)
        text(R.id.tv_time_pregnancy_startreminder, resources.getStringArray(R.array.zennoVia_remind_day_names)[intArrayOf(0, 1, 2, 7).indexOf(days).coerceAtLeast(0)])
    }

    /** The last period as stored and the due date 280 days after it, or "None". */
    fun resetPeriodViews() {
        val last = menstruation.pregnancyLastTimeMenstruation
        val none = getString(R.string.zennoVia_reminderNone)
        text(R.id.tv_time_pregnancy_lastmenstruation, last?.let { formatDate(it) } ?: none)
        text(R.id.tv_time_pregnancy_dueDate, last?.let { formatDate(Calendar.getInstance().apply { time = it; add(Calendar.DAY_OF_MONTH, 280) }.time) } ?: none)
    }

    /** The pregnancy reminder's days were chosen (MessageEvent 8). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.messageType == 8) refreshPregnancyViews()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
