/*
 * Applies a picked color to the activity's selected element. A DialElementView gets it as its font
 * color and a DialTimeView as its tint. A null selection, or any other view type, is ignored.
 */
package app.dial.custom2

import app.util.AppLogger
import com.dradanor.orunningplus.function.dialNewDesign.CustomDialActivity
import com.dradanor.orunningplus.function.dialNewDesign.DialElementView
import com.dradanor.orunningplus.function.dialNewDesign.DialTimeView

class ElementColorLambda(private val activity: CustomDialActivity) : (Int) -> Unit {

    override fun invoke(color: Int) {
        AppLogger.Logger.log("View设置颜色")
        var view = activity.currentElementView
        if (view is DialElementView) {
            view.setFontColor(color)
        }
        var view2 = activity.currentElementView
        if (view2 is DialTimeView) {
            view2.setTintColor(color)
        }
    }

}
