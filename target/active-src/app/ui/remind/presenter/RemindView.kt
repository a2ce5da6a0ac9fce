package app.ui.remind.presenter

import app.mvp.MvpView

interface RemindView : MvpView {

    /**
     * Shown when a CRP reminder falls one or two minutes ahead.
     */
    fun showCrpWarning()

    fun showTimePicker(hourOption: List<String>, minuteOption: List<String>, hourPosition: Int, minPosition: Int)

    fun showReminderTime(time: String?)

}
