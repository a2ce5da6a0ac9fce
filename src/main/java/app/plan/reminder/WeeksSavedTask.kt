package app.plan.reminder

import android.view.View
import app.agps.ViewIds
import com.dradanor.orunningplus.function.plan.InitializeRunningActivity

/** The training days are saved: shows that the plan is being made, and makes it (PlanInitUiThread). */
class WeeksSavedTask(val activity: InitializeRunningActivity) : Thread() {
    override fun run() {
        sleep(1000L)
        activity.runOnUiThread { activity.findViewById<View>(ViewIds.ll_dialog_running).visibility = View.VISIBLE }
        PlanInitUiThread(activity).start()
    }
}
