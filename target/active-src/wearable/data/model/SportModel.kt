package wearable.data.model

/**
 * Mutable with zero defaults, so parseSportModel can fill the fields after construction.
 */
data class SportModel(
    var step:Int=0,//步数
    var calories:Float=0f,//卡路里
    var sportDistance:Float=0f,//距离
    var sportTime:Int=0//运动时间
)
