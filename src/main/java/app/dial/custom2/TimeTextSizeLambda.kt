/*
 * Grows or shrinks the text of the selected DialTimeView in 10-pixel steps. Other selections are
 * ignored.
 */
package app.dial.custom2

import android.util.TypedValue
import app.util.AppLogger
import com.dradanor.orunningplus.function.dialNewDesign.CustomDialActivity
import com.dradanor.orunningplus.function.dialNewDesign.DialTimeView

class TimeTextSizeLambda(private val activity: CustomDialActivity) : (Int) -> Unit {
    override fun invoke(size: Int) {
        AppLogger.Logger.log("View设置大小")
        var view = activity.currentElementView
        if (view is DialTimeView) {
            // getTextSize returns pixels, so the PX unit keeps the units consistent. Size 0 turns
            // 40 px into 30 px; any other value turns it into 50 px.
            if (size == 0) {
                view.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.textView.getTextSize() - 10)
                // requestLayout lets the time view remeasure itself around the resized text.
                view.requestLayout()
            } else {
                view.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.textView.getTextSize() + 10)
                view.requestLayout()
            }
        }
    }

}
