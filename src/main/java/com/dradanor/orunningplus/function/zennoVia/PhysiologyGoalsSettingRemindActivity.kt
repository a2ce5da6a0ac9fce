package com.dradanor.orunningplus.function.zennoVia

import android.view.View
import android.widget.TextView
import app.device.DeviceRepository
import app.event.MessageEvent
import app.helpers.AppHelpers
import app.util.PrefsHelper
import app.zennovia.listeners.CalendarClickListener
import app.zennovia.listeners.FinishCycleSettingClickListener
import app.zennovia.listeners.MenstrualCycleSwitchListener
import app.zennovia.listeners.OpenMenstruationIntroducedClickListener
import app.zennovia.listeners.OpenMessageRemindClickListener
import app.zennovia.listeners.PeriodClickListener
import app.zennovia.listeners.PeriodOptionsSelectListener
import app.zennovia.listeners.SaveRemindSettingClickListener
import app.zennovia.listeners.ShowCycleLengthPickerClickListener
import app.zennovia.listeners.ShowReminderTimePickerClickListener
import app.zennovia.listeners.StartReminderClickListener
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.MenstruationBean
import com.dradanor.orunningplus.view.PickerView.builder.OptionsPickerBuilder
import com.dradanor.reflexactive.R
import com.suke.widget.SwitchButton
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.DateFormat

/**
 * Menstrual-cycle tracking: on/off, the last period (set in the set-up), the cycle and period
 * lengths, the period-start reminder and its time, each picked on a wheel and saved (and sent to
 * the watch) as it is picked; rows to the message reminder, the calendar and the introduction;
 * Save stores the whole and closes.
 */
class PhysiologyGoalsSettingRemindActivity : BaseActivity() {

    companion object {
        /** Read by the listeners; carries no state. */
        @JvmField val requestCode = 0
    }

    @JvmField var menstruationBean: MenstruationBean = MenstruationBean()

    /** Picker ids: the select listeners act only on the picker they were built for. */
    @JvmField var cycleSelectIndex = 1
    @JvmField var hourSelectIndex = 2
    @JvmField var periodType = 3
    @JvmField var startReminderType = 4

    @JvmField var cycleLength = 0
    @JvmField var cycleUnit = ""
    /** Cycle lengths from 21 days (index = length - 21), and the unit column beside them. */
    @JvmField var cycleOptions: List<String> = (21..45).map { it.toString() }
    @JvmField var extraOptions: List<String> = emptyList()
    /** Hours and minutes from 0 (index = value). */
    @JvmField var hourOptions: List<String> = (0..23).map { it.toString() }
    @JvmField var minuteOptions: List<String> = (0..59).map { it.toString() }
    @JvmField var hourLabel = ""
    @JvmField var minuteLabel = ""
    @JvmField var selectedHour = 0
    @JvmField var selectedMinute = 0
    @JvmField var timeText = ""
    /** Period lengths from 2 days (index = length - 2). */
    @JvmField var periodList: List<String> = (2..15).map { it.toString() }
    @JvmField var unitList: List<String> = emptyList()
    @JvmField var periodValue = 0
    @JvmField var periodPrefix = ""
    @JvmField var startReminderValue = 0
    /** Days before the period for the start reminder, from 1 (index = value - 1). */
    @JvmField var dayList: List<String> = (1..10).map { it.toString() }

    override fun getLayoutId() = R.layout.activity_physiology_goals_setting_remind

    override fun initView() {
        menstruationBean = DeviceRepository.getInstance().menstruation
        val days = getString(R.string.zennoVia_days)
        cycleUnit = " $days"
        periodPrefix = " $days"
        extraOptions = listOf(days)
        unitList = listOf(days)
        hourLabel = getString(R.string.time_unit_h)
        minuteLabel = getString(R.string.minuteshort)
        val switch = findViewById<SwitchButton>(R.id.sb_voice)
        switch.isChecked = PrefsHelper.getBoolean("first_womens_health_setting", true)
        switch.setOnCheckedChangeListener(MenstrualCycleSwitchListener(this))
        click(R.id.rl_reminder_set_cycle, ShowCycleLengthPickerClickListener(Ref.IntRef(), this))
        click(R.id.rl_reminder_set_howlonglast, PeriodClickListener(Ref.IntRef(), this))
        click(R.id.rl_reminder_set_startreminder, StartReminderClickListener(Ref.IntRef(), this))
        click(R.id.rl_reminder_set_remindertime, ShowReminderTimePickerClickListener(this))
        click(R.id.rl_message_remind, OpenMessageRemindClickListener(this))
        click(R.id.rl_zennoVia_menstruationCalender, CalendarClickListener(this))
        click(R.id.rl_setting_introduced_bgk, OpenMenstruationIntroducedClickListener(this))
        click(R.id.rl_reminder_set_finish, SaveRemindSettingClickListener(this))
        click(R.id.iv_menstrual_cycle_setting_remind_back, FinishCycleSettingClickListener(this))
        updateSettings()
        EventBus.getDefault().register(this)
    }

    override fun initData() {}

    private fun click(id: Int, listener: View.OnClickListener) = findViewById<View>(id).setOnClickListener(listener)

    private fun text(id: Int, value: String) {
        findViewById<TextView>(id).text = value
    }

    /** Shows the settings as stored: each row's value and the message reminder's days. */
    fun updateSettings() {
        val bean = menstruationBean
        text(R.id.tv_time_lastmenstruation, bean.lastTimeMenstruation?.let { DateFormat.getDateInstance().format(it) } ?: getString(R.string.zennoVia_reminderNone))
        text(R.id.tv_time_cycle, "${bean.periodMenstruation}$cycleUnit")
        text(R.id.tv_time_end, "${bean.period}$periodPrefix")
        text(R.id.tv_time_startreminder, getString(R.string.zennoVia_homeDetail_physiologicalMenstrualFirst).replace("%s", bean.startreminder.toString()))
        text(R.id.tv_time_remindertime, String.format("%02d : %02d ", bean.endHour, bean.endMinute))
        text(R.id.tv_time_remindertime2, remindDaysText(PrefsHelper.getInt("REMINDTIMEDAY", 0)))
    }

    private fun remindDaysText(days: Int) =
        resources.getStringArray(R.array.zennoVia_remind_day_names)[intArrayOf(0, 1, 2, 7).indexOf(days).coerceAtLeast(0)]

    /** One column of options with its unit, preselected at [selected]; the choice goes to PeriodOptionsSelectListener. */
    fun showOptionsPicker(title: String, type: Int, options: List<String>, units: List<String>, selected: Int) {
        val builder = OptionsPickerBuilder(this, PeriodOptionsSelectListener(type, this, options))
            .setTitleText(title).setTitleColor(titleColor).setTitleBgColor(titleBgColor)
            .setSubmitText(getString(R.string.ok)).setCancelText(getString(R.string.button_cancel))
            .setSubmitColor(getIconColor()).setCancelColor(getIconColor()).setTextColorCenter(getIconColor())
            .setSelectOptions(selected)
        AppHelpers.showOptionsPicker(builder, titleBgColor, options, units, null)
    }

    /** The message reminder's days were chosen (MessageEvent 7). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.messageType == 7) text(R.id.tv_time_remindertime2, remindDaysText(PrefsHelper.getInt("REMINDTIMEDAY", 0)))
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
