package wearable.data.model

import wearable.data.type.SleepQuality

/**
 * model keeps the sign-extended raw quality byte alongside the mapped sleepQuality.
 */
data class SleepModel(
    val year: Int,    //年
    val month: Int,      //月
    val day: Int,        //日
    val startHour: Int,
    val startMinute: Int,
    val endHour: Int,
    val endMinute: Int,
    val sleepQuality: SleepQuality,
    val model: Int
)
