/*
 * One heart reading: date, time of day, and max, min and average values.
 */
package wearable.data.model

data class HeartModel (
    val year:Int,
    val month: Int,
    val day: Int,
    val hour: Int,
    val minute: Int,
    val maxValue: Int,
    val minValue: Int,
    val avgValue: Int
)
