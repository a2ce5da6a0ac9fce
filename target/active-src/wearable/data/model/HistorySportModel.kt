package wearable.data.model

import java.util.Date

/**
 * calories and distance are 24-bit counts divided by 100. step and sportTime are unscaled.
 */
data class HistorySportModel(
    val date:Date,
    var step:Int,//步数
    var calories:Float,//卡路里
    var distance:Float,//距离
    var sportTime:Int//运动时间
)
