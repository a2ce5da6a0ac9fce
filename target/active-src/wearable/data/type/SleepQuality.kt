package wearable.data.type

/**
 * parseSleepModels maps byte 0 to DEEP, 1 to SHALLOW, and anything else to SOBER.
 */
enum class SleepQuality{
    DEEP,
    SHALLOW,
    SOBER
}
