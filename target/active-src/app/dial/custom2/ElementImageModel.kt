package app.dial.custom2

import app.dial.model.DialModule

/**
 * Selected is the only mutable field; the item click listener toggles it.
 */
data class ElementImageModel(
    var selected: Boolean = false,
    val elementType: DialModule = DialModule.DATE,
    val selectIconRees: Int = 0,
    val iconRes1: Int = 0,
    val dialElementName: String = ""
)
