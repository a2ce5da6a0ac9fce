/*
 * One row of the dial selection list: type, position, icon, dial id and preview path.
 */
package app.clockdial.sync

data class ItemDialSelect(
    @JvmField var selected: Boolean,
    @JvmField val dialType: Int,
    val dialName: String?,
    val serial: Int,
    val dialIconRes: Int,
    @JvmField var dialId: Long,
    var dialPreviewPath: String?
)
