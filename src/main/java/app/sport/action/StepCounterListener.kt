/*
 * Forwards step-counter updates to the workout screen, storing the count on the activity and
 * showing it as statistic number 9.
 */
package app.sport.action

import app.sport.step.StepListener
import app.util.AppLogger
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity
import com.dradanor.reflexactive.R

class StepCounterListener(private val activity: GpsSportActivity) : StepListener {

    override fun onStepChanged(stepNumber: Int) {
        // The reported number replaces the stored count rather than being added to it.
        // GpsLocationCallback later divides distance by this value to get stride length.
        activity.steps = stepNumber
        AppLogger.Logger.debug(
            StringBuilder("stepChanged  ").append(activity.steps).toString()
        )
        activity.updateStat(
            activity.steps.toString(),
            activity.getString(R.string.steps_unit),
            9
        )
    }
}
