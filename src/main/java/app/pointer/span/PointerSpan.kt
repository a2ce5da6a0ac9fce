/*
 * A clickable span that logs its text and then passes the tv_pointer_describe view to the
 * activity's showPopupWindow. It is drawn without the usual underline.
 */
package app.pointer.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.agps.ViewIds
import app.util.AppLogger
import com.dradanor.orunningplus.function.pointer.PointerActivity
import com.dradanor.orunningplus.view.them.ThemeTextView

class PointerSpan(val text: String, val activity: PointerActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        AppLogger.Logger.log("输出vvv=${text}")
        val aa = activity.`_$_findCachedViewById`(ViewIds.tv_pointer_describe) as ThemeTextView
            activity.showPopupWindow(aa)

    }


    override fun updateDrawState(ds: TextPaint) {
        // super sets link colour and underline first, so the underline must be cleared after this
        // call.
        super.updateDrawState(ds)
        ds.isUnderlineText = false //这里把下划线设置成false
    }

}
