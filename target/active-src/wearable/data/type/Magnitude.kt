package wearable.data.type

/**
 * Ordinals are Small = 0 and Big = 1. Reordering the constants changes ordinal().
 */
enum class Magnitude {
    Small,
    Big
}
