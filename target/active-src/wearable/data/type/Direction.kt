package wearable.data.type

/**
 * Clockwise has ordinal 0 and Counterclockwise has 1. Constant order fixes these values.
 */
enum class Direction {
    Clockwise,//顺时针
    Counterclockwise//逆时针
}
