/*
 * Saves steps, distance and calories as a step record dated when run executes.
 */
package app.device

import java.util.Date

class RecordSaveTask(private val steps: Int, private val distance: Float, private val calories: Float) : Runnable {
    override fun run() {
        HealthDataStore.saveStepData(Date(), steps, distance, calories)
    }
}
