package app.plan.reminder

import app.util.PrefsHelper
import java.util.Calendar
import com.dradanor.orunningplus.function.plan.InitializeRunningActivity

/** The plan is made: it starts today at midnight (pref `training_start_time`), and the screen closes (PlanInitSleepThread). */
class ConnectSuccessTask(val activity: InitializeRunningActivity) : Thread() {
    override fun run() {
        val today = Calendar.getInstance()
        today.set(Calendar.HOUR_OF_DAY, 0); today.set(Calendar.MINUTE, 0); today.set(Calendar.SECOND, 0); today.set(Calendar.MILLISECOND, 0)
        PrefsHelper.putValue("training_start_time", today.timeInMillis)
        PlanInitSleepThread(activity).start()
    }
}
