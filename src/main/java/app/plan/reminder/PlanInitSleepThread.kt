package app.plan.reminder

import app.helpers.postStringEvent
import app.util.PrefsHelper
import com.dradanor.orunningplus.function.plan.InitializeRunningActivity

class PlanInitSleepThread(
    val activity: InitializeRunningActivity
) : Thread() {
    override fun run() {
        super.run()
        // Blocks only this worker thread, not the caller, for two seconds before the remaining
        // steps.
        sleep(2000L)
        PrefsHelper.putValue("initialize_plan", true)
        // Stored before the event: its subscriber (StartSportFragment) reads it to show the plan card.
        "event_initialize".postStringEvent(org.greenrobot.eventbus.EventBus.getDefault())
        activity.finish()
    }
}
