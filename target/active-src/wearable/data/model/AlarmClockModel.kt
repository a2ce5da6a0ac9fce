package wearable.data.model

/**
 * Holds values as given. No hour or minute range check is made here.
 */
data class AlarmClockModel(
    val id:Int,
    val isOpen:Boolean,
    val hour:Int,
    val minute:Int,
    val state:String
)
