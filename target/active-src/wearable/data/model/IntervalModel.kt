package wearable.data.model

/**
 * Holds values as given. Nothing checks that the end comes after the start.
 */
data class IntervalModel(
    val isOpen:Boolean,
    val startHour:Int,
    val startMinute:Int,
    val endHour:Int,
    val endMinute:Int
)
