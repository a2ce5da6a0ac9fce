package wearable.data.model

/**
 * Holds values as given. No range or ordering check is made on the times.
 */
data class SedentaryModel(
    val isEnable:Boolean,
    val startHour:Int,//开始时
    val startMinute:Int,//开始分
    val endHour:Int,
    val endMinute:Int
)
