/*
 * Presenter contract for reminders, typed to ReminderView, with a single load call.
 */
package app.zennovia.cycle

import app.mvp.Presenter

interface ReminderPresenter : Presenter<ReminderView>{
    fun loadReminds()
}
