/*
 * Collects an alarm's type, repeat days and time. Choices come through the click listeners in
 * app.ui.remind, and the presenter asks this activity through RemindView to draw the time picker
 * and the chosen time. initView must attach the presenter and set every listener before initData
 * replays an edited alarm, because the replay performs clicks on the same views a user would tap.
 * Saving goes through a wrapper presenter that removes the edited alarm from the store before the
 * implementation saves.
 */
package com.dradanor.orunningplus.function.main.remind

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.remind.AddRemindDoneClickListener
import app.ui.remind.AddRemindSaveListener
import app.ui.remind.EatTypeClickListener
import app.ui.remind.FridayRepeatClickListener
import app.ui.remind.MedicineTypeClickListener
import app.ui.remind.MeetingTypeClickListener
import app.ui.remind.MondayRepeatClickListener
import app.ui.remind.SaturdayRepeatClickListener
import app.ui.remind.SleepTypeClickListener
import app.ui.remind.SportTypeClickListener
import app.ui.remind.SundayRepeatClickListener
import app.ui.remind.ThursdayRepeatClickListener
import app.ui.remind.TimePickerSelectListener
import app.ui.remind.TuesdayRepeatClickListener
import app.ui.remind.WakeUpTypeClickListener
import app.ui.remind.WednesdayRepeatClickListener
import app.ui.remind.presenter.RemindPresenter
import app.ui.remind.presenter.RemindPresenterImpl
import app.ui.remind.presenter.RemindView
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.RemindBean
import com.dradanor.orunningplus.view.PickerView.builder.OptionsPickerBuilder
import com.dradanor.reflexactive.R

/**
 * Adds an alarm for the watch (type, weekdays, time), or edits the one the Remind tab hands over as
 * extra "remind": saving sends it through the presenter, in place of the one edited.
 */
class AddRemindActivity : BaseActivity(), RemindView {

    /**
     * Public so the listeners, which are given the activity, can read and set them;
     * clearTypeSelection resets only the six type flags.
     */
    @JvmField var wakeUpSelected = false
    @JvmField var meetingSelected = false
    @JvmField var sportSelected = false
    @JvmField var eatSelected = false
    @JvmField var medicineSelected = false
    @JvmField var sleepSelected = false
    @JvmField var mondaySelected = false
    @JvmField var tuesdaySelected = false
    @JvmField var wednesdaySelected = false
    @JvmField var thursdaySelected = false
    @JvmField var fridaySelected = false
    @JvmField var saturdaySelected = false
    @JvmField var sundaySelected = false

    private val impl = RemindPresenterImpl()
    private var edited: RemindBean? = null
    /**
     * Apart from saveReminder, every call passes straight to impl through delegation.
     */
    private val presenter = object : RemindPresenter by impl {
        override fun saveReminder() {
            // The old alarm is deleted by its stored values first; a new alarm (edited is null)
            // deletes nothing.
            edited?.let { RemindFragment.forget(it) }
            impl.saveReminder()
        }
    }

    /**
     * Hands out the wrapper rather than impl, so callers go through the overridden saveReminder.
     */
    fun getPresenter(): RemindPresenter = presenter

    /**
     * Index i holds the view for reminder type i+1, the order initData relies on.
     */
    private val typeViews = intArrayOf(R.id.img_add_reminders_wake, R.id.img_add_reminders_meeting, R.id.img_add_reminders_sport,
        R.id.img_add_reminders_eat, R.id.img_add_reminders_medicine, R.id.img_add_reminders_sleep)
    /**
     * Monday comes first, so index i matches repeat character i.
     */
    private val dayViews = intArrayOf(R.id.tv_reminder_add_repeat_mon, R.id.tv_reminder_add_repeat_tue, R.id.tv_reminder_add_repeat_wed,
        R.id.tv_reminder_add_repeat_thu, R.id.tv_reminder_add_repeat_fri, R.id.tv_reminder_add_repeat_sat, R.id.tv_reminder_add_repeat_sun)

    override fun getLayoutId() = R.layout.activity_add_remind

    override fun initView() {
        initToolbar(getString(R.string.remind_add_title), true)
        // Attached before any listener or initData can reach the presenter.
        presenter.attachView(this)
        val types = listOf(WakeUpTypeClickListener(this), MeetingTypeClickListener(this), SportTypeClickListener(this),
            EatTypeClickListener(this), MedicineTypeClickListener(this), SleepTypeClickListener(this))
        // types[i] and typeViews[i] must stay in the same order.
        typeViews.forEachIndexed { i, id -> findViewById<View>(id).setOnClickListener(types[i]) }
        // One drawable is shared by all seven day listeners.
        val selected = ContextCompat.getDrawable(this, R.mipmap.reminder_custom_select)
        val days = listOf(MondayRepeatClickListener(this, selected), TuesdayRepeatClickListener(this, selected),
            WednesdayRepeatClickListener(this, selected), ThursdayRepeatClickListener(this, selected),
            FridayRepeatClickListener(this, selected), SaturdayRepeatClickListener(this, selected), SundayRepeatClickListener(this, selected))
        dayViews.forEachIndexed { i, id -> findViewById<View>(id).setOnClickListener(days[i]) }
        findViewById<View>(R.id.rl_reminder_time).setOnClickListener(AddRemindDoneClickListener(this))
        findViewById<View>(R.id.tv_save).setOnClickListener(AddRemindSaveListener(this))
    }

    /** A new alarm starts as the presenter's default type (eat) at 00:00; an edited one keeps its own values (the watch's alarm type 0 too). */
    override fun initData() {
        // Null when the activity is opened to add an alarm.
        val remind = intent.getSerializableExtra("remind") as RemindBean?
        edited = remind
        // 4 is the eat type in typeViews' order.
        val type = remind?.type ?: 4
        presenter.setRemindType(type)
        // Type 0 and out-of-range types are still kept by the presenter but mark no icon.
        // performClick runs the type listener just as a tap would, so it needs the listeners from
        // initView.
        if (type in 1..6) findViewById<View>(typeViews[type - 1]).performClick()
        // Only the first seven characters are read; each '1' is clicked through its day listener,
        // so "1000001" clicks Monday and Sunday.
        remind?.repeat?.forEachIndexed { i, c -> if (i < 7 && c == '1') findViewById<View>(dayViews[i]).performClick() }
        // Hour and minute are sent as plain numbers, so 7:05 goes as "7" and "5"; a new alarm gets
        // 0 and 0.
        presenter.setReminderTime((remind?.startHour ?: 0).toString(), (remind?.startMinute ?: 0).toString())
    }

    /** Unmarks every type; the type listeners then mark the one picked. */
    fun clearTypeSelection() {
        typeViews.forEach { findViewById<ImageView>(it).setImageResource(R.mipmap.reminder_type_unselect) }
        wakeUpSelected = false
        meetingSelected = false
        sportSelected = false
        eatSelected = false
        medicineSelected = false
        sleepSelected = false
    }

    override fun showCrpWarning() = showToast(R.string.remind_crp_warning)

    override fun showTimePicker(hourOption: List<String>, minuteOption: List<String>, hourPosition: Int, minPosition: Int) {
        // The listener gets the same option lists so it can map the chosen positions back to
        // values.
        val picker = OptionsPickerBuilder(this, TimePickerSelectListener(hourOption, minuteOption, this))
            .setTitleText(getString(R.string.remind_time))
            .setSelectOptions(hourPosition, minPosition)
            .build()
        // Two wheels, with no third.
        picker.setNPicker(hourOption, minuteOption, null)
        picker.show()
    }

    override fun showReminderTime(time: String?) {
        findViewById<TextView>(R.id.tv_reminder_add_time).text = time
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
