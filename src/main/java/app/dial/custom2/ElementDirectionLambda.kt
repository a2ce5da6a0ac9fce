/*
 * Sets the selected element's orientation from a picker position, for both DialElementView and
 * DialTimeView. Any other selection is left unchanged.
 */
package app.dial.custom2

import app.dial.model.Orientation
import app.util.AppLogger
import com.dradanor.orunningplus.function.dialNewDesign.CustomDialActivity
import com.dradanor.orunningplus.function.dialNewDesign.DialElementView
import com.dradanor.orunningplus.function.dialNewDesign.DialTimeView

class ElementDirectionLambda(private val activity: CustomDialActivity) :  (Int) -> Unit {
    override fun invoke(position: Int) {
        AppLogger.Logger.log("View改变方向")
        var view = activity.currentElementView
        if (view is DialElementView) {
            // Position 0 means Horizontal; every other value, negatives included, means Vertical.
            view.setDirection(if (position == 0) Orientation.Horizontal else Orientation.Vertical)
        }
        var view2 = activity.currentElementView
        if (view2 is DialTimeView) {
            view2.setDirection(if (position == 0) Orientation.Horizontal else Orientation.Vertical)
        }
    }
}
