package app.dial.design

import com.dradanor.orunningplus.view.DialCustomView

/**
 * selected is the only mutable field. editDial sets it for stored elements.
 */
data class DialElementItem(
    @JvmField var selected: Boolean = false,
    @JvmField val dialElementType: DialCustomView.Element = DialCustomView.Element.STEP,
    val dialElementName: String = "",
    val dialElementSerial: Int = 0,
    val dialIconRes: Int = 0
)

/** The elements' first name, which the presenter and the entity still use. */
typealias ElementItemDial = DialElementItem
