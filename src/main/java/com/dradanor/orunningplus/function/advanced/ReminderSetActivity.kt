/*
 * Builds one reminder-settings screen. initView reads the reminder type from the intent, loads the
 * stored RemindBean for the bound device and that type, copies its values over the field defaults,
 * and wires each row to a listener class that receives this activity. initData formats the start
 * time, end time and interval into text views, so what it shows depends on initView having filled
 * the fields first. The public fields are the state those listeners read and change, and
 * showPickerView is the shared wheel dialog they open.
 */
package com.dradanor.orunningplus.function.advanced

import android.view.View
import app.advanced.listener.EndTimePickClickListener
import app.advanced.listener.IntervalClickListener
import app.advanced.listener.RemindOpenSwitchListener
import app.advanced.listener.RemindSaveClickListener
import app.advanced.listener.StartTimePickClickListener
import app.advanced.listener.TimeOptionsSelectListener
import app.helpers.AppHelpers
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.RemindBean
import com.dradanor.orunningplus.view.PickerView.builder.OptionsPickerBuilder
import com.dradanor.orunningplus.view.them.ThemeTextView
import com.dradanor.reflexactive.R
import com.suke.widget.SwitchButton
import com.vicpin.krealmextensions.query
import kotlin.jvm.internal.Ref

/**
 * One watch reminder of the type the extra "RemindType" names (0 sedentary, 1 and 8 timed heart
 * rate, 2 drink water, 3 do-not-disturb, 6 timed temperature): its switch, start and end times
 * and interval, shown as stored for the bound watch; RemindSaveClickListener sends them.
 */
class ReminderSetActivity : BaseActivity() {

    /**
     * Read from the intent extra in initView; an unlisted value keeps its number but gets the
     * generic add-reminder title.
     */
    @JvmField var remindType = 0
    @JvmField var remindBean: RemindBean? = null
    /**
     * Minutes; null until initView, which uses the stored value or falls back to 60.
     */
    @JvmField var interval: Int? = null
    /**
     * Defaults 08:00 to 22:00 apply only when no reminder is stored or its hours are null.
     */
    @JvmField var startHour = 8
    @JvmField var startMinute = 0
    @JvmField var endHour = 22
    @JvmField var endMinute = 0
    @JvmField var isOpen = false
    /**
     * Seven '1' characters by default, replaced only by a non-null stored value.
     */
    @JvmField var repeat: String? = "1111111"
    @JvmField var threshold: Int? = 0
    @JvmField var startTimeType = 1
    @JvmField var endTimeType = 2

    /**
     * Strings, so indexOf can match interval.toString() when finding the wheel's starting
     * position.
     */
    private val intervals = listOf("30", "60", "90", "120", "150", "180")

    override fun getLayoutId() = R.layout.activity_reminder_set

    override fun initView() {
        remindType = intent.getIntExtra("RemindType", 0)
        initToolbar(getString(when (remindType) {
            0 -> R.string.remind_sedentary
            1, 8 -> R.string.remind_heart_rate
            2 -> R.string.remind_drink
            3 -> R.string.remind_not_disturb
            6 -> R.string.remind_temperature
            else -> R.string.remind_add_title
        }), true)
        // Matches both the bound device address and the type; firstOrNull yields null when nothing
        // is stored, leaving every default in place.
        val stored = RemindBean().query {
            equalTo("bleMac", AppHelpers.getBleAddress())
            equalTo("type", remindType)
        }.firstOrNull()
        if (stored != null) {
            isOpen = stored.open
            // A null stored hour keeps the default hour, while a null stored minute becomes 0.
            startHour = stored.startHour ?: startHour
            startMinute = stored.startMinute ?: 0
            endHour = stored.endHour ?: endHour
            endMinute = stored.endMinute ?: 0
            repeat = stored.repeat ?: repeat
            threshold = stored.threshold ?: threshold
            // Copied even when null, so the fallback below decides the value in that case.
            interval = stored.interval
        }
        // Do-not-disturb has no interval; the others start from the stored one or an hour.
        if (interval == null) interval = 60
        // Type 3 hides the interval row, although interval still gets its fallback of 60.
        findViewById<View>(R.id.rl_interval).visibility = if (remindType == 3) View.GONE else View.VISIBLE
        val switch = findViewById<SwitchButton>(R.id.sb_remind_open)
        switch.isChecked = isOpen
        switch.setOnCheckedChangeListener(RemindOpenSwitchListener(this))
        // A tap on the row's label turns the switch too.
        findViewById<View>(R.id.rl_remind_open).setOnClickListener { switch.toggle(false) }

        // Zero-padded labels, so a wheel position equals its number: position 8 shows "08".
        val hours = (0..23).map { String.format("%02d", it) }
        val minutes = (0..59).map { String.format("%02d", it) }
        // Held in a Ref.ObjectRef so all three listeners share one mutable holder for the minute
        // label.
        val minuteUnit = Ref.ObjectRef<String>().apply { element = getString(R.string.minuteshort) }
        val hourUnit = getString(R.string.hourshort)
        findViewById<View>(R.id.rl_time_start).setOnClickListener(StartTimePickClickListener(this, hours, minutes, hourUnit, minuteUnit))
        findViewById<View>(R.id.rl_time_end).setOnClickListener(EndTimePickClickListener(this, hours, minutes, hourUnit, minuteUnit))
        // A stored interval outside the list, such as 45, gives index -1 and is clamped to 0, so
        // the wheel opens on "30"; 90 opens on index 2.
        val position = Ref.IntRef().apply { element = maxOf(0, intervals.indexOf(interval.toString())) }
        findViewById<View>(R.id.rl_interval).setOnClickListener(IntervalClickListener(this, intervals, position, Ref.IntRef(), minuteUnit))
        findViewById<View>(R.id.tv_save).setOnClickListener(RemindSaveClickListener(this))
    }

    override fun initData() {
        // %02d pads each part, so hour 8 and minute 0 show as 08:00.
        text(R.id.tv_time_start, String.format("%02d:%02d", startHour, startMinute))
        text(R.id.tv_time_end, String.format("%02d:%02d", endHour, endMinute))
        // Shows the interval followed by the short minute label, for example 60 and that label.
        text(R.id.tv_time_interval, "$interval ${getString(R.string.minuteshort)}")
    }

    /**
     * The cast throws if the view with that id is not a ThemeTextView.
     */
    private fun text(id: Int, value: String) {
        (`_$_findCachedViewById`(id) as ThemeTextView).text = value
    }

    /** A wheel picker of up to three columns; its choice goes to TimeOptionsSelectListener as [type]. */
    fun showPickerView(title: String, type: Int, first: List<*>, second: List<*>?, third: List<*>?,
                       firstPosition: Int, secondPosition: Int, firstUnit: String, secondUnit: String) {
        // A null second list reaches TimeOptionsSelectListener as an empty list while setNPicker
        // still gets null, and an empty firstUnit becomes a null first-column label.
        val picker = OptionsPickerBuilder(this, TimeOptionsSelectListener(type, this, first, second ?: emptyList<String>()))
            .setTitleText(title)
            .setLabels(firstUnit.ifEmpty { null }, secondUnit, null)
            .setSelectOptions(firstPosition, secondPosition)
            .build()
        // The lists are set after build(), so the picker shows them only through this call, with
        // third allowed to be null.
        picker.setNPicker(first, second, third)
        picker.show()
    }
}
