/*
 * View contract that receives the loaded reminders as a nullable RemindBean list.
 */
package app.zennovia.cycle

import app.mvp.MvpView
import com.dradanor.orunningplus.bean.RemindBean

interface ReminderView : MvpView{
    fun showReminds(reminds: List<RemindBean>?)
}
