package app.ui.remind.presenter

import app.mvp.Presenter

interface RemindPresenter : Presenter<RemindView> {
    fun saveReminder()

    /**
     * Repeat setters take 1 for a selected day and 0 otherwise.
     */
    fun setRepeatMon(value: Int)

    fun setRepeatTue(value: Int)

    fun setRepeatWed(value: Int)

    fun setRepeatThu(value: Int)

    fun setRepeatFri(value: Int)

    fun setRepeatSat(value: Int)

    fun setRepeatSun(value: Int)

    fun setRemindType(type: Int)

    fun loadTimeOptions()

    fun setReminderTime(hour: String?, minute: String?)
}
