package wearable.data.model

/**
 * Plain integers. Units and valid ranges are not enforced by this class.
 */
data class UserInfo(
    val sex: Int,
    val age: Int,
    val height: Int,
    val weight: Int
)
