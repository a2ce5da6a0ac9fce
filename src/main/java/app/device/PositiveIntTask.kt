/*
 * Saves value as a heart rate only when it is a positive Int.
 */
package app.device

class PositiveIntTask(private val value: Any) : Runnable {
    override fun run() {
        val intValue = value as Int
        if (intValue > 0) {
            HealthDataStore.saveHeartRate(intValue)
        }
    }
}
