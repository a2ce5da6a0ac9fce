/*
 * Waits two seconds off the main thread, then posts InitConnectSuccessRunnable to the activity's
 * UI thread.
 */
package app.plan.reminder

import com.dradanor.orunningplus.function.plan.InitializeRunningActivity

class PlanInitUiThread(
    val activity: InitializeRunningActivity
) : Thread() {

    override fun run() {
        super.run()
        sleep(2000L)
        activity.runOnUiThread(InitConnectSuccessRunnable(activity))
    }
}
