package app.dial.design

import com.dradanor.orunningplus.view.DialCustomView

/**
 * selected is the only mutable field. editDial sets it for stored elements.
 */
data class ElementItemDial(
    @JvmField var selected: Boolean = false,
    val dialElementType: DialCustomView.Element = DialCustomView.Element.STEP,
    val dialElementName: String = "",
    val dialElementSerial: Int = 0,
    val dialIconRes: Int = 0
)
