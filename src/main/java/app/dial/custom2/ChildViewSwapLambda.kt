/*
 * No-argument callback: logs that the time view's size changed, then stores the captured child as
 * lastView.
 */
package app.dial.custom2

import android.view.View
import app.util.AppLogger
import com.dradanor.orunningplus.function.dialNewDesign.CustomDialView2

class ChildViewSwapLambda(private val dialView: CustomDialView2, private val childView: View): () -> Unit {
    override fun invoke() {
        AppLogger.Logger.log("时间视图大小改变")
        dialView.lastView = childView
    }
}
