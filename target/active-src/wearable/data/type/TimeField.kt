package wearable.data.type

/**
 * Hour has ordinal 0 and Minute has 1. Reordering changes ordinal().
 */
enum class TimeField {
    Hour,
    Minute
}
