/*
 * Tap handler for a DialElementView. It sets the view as the dial's lastView first, so
 * calculatePosition receives this view's width and height.
 */
package app.dial.custom2

import app.util.AppLogger
import com.dradanor.orunningplus.function.dialNewDesign.CustomDialView2
import com.dradanor.orunningplus.function.dialNewDesign.DialElementView

class ElementViewClickLambda(private val dialView: CustomDialView2): (DialElementView) -> Unit {
    override fun invoke(view: DialElementView) {
        AppLogger.Logger.log("点击：$view")
        dialView.lastView = view
        dialView.position = dialView.calculatePosition(view.width.toFloat(), dialView.lastView.height)
    }
}
