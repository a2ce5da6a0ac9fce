/*
 * Turns a scroll in the icon picker into a selection on DialDesignActivity: the scrolled item's
 * DialCustomView becomes the selected view, and its tag becomes the selected index. That index is
 * then stored as the pointer or number element count of dialEntity.
 */
package app.dial.design

import android.view.View
import app.util.AppLogger
import com.dradanor.orunningplus.function.dialDesign.DialDesignActivity
import com.dradanor.orunningplus.view.DialCustomView
import com.dradanor.orunningplus.view.scrollPickerView.adapter.ScrollPickerAdapter
import com.dradanor.reflexactive.R

/** 滚动刻度盘图标时所触发的事件 */
class DialIconScrollListener(private val activity: DialDesignActivity) : ScrollPickerAdapter.OnScrollListener {
    /** 将被选中的刻度盘元素图片设置为所选图片 */
    override fun onScrolled(view: View) {

        val dialCustomView = view.findViewById<DialCustomView>(R.id.dcv_dial_design_item_icon)

        // Repeated events for the same view change nothing.
        if (activity.selectedIconView != dialCustomView) {

            activity.selectedIconView = dialCustomView
            // The item must hold this view with an Int tag, or the cast throws.
            activity.selectedIconIndex = dialCustomView?.tag as Int

            activity.dialEntity?.apply {
                if (this.isPointer) {
                    this.dialPointerElementCount = activity.selectedIconIndex
                } else {
                    this.dialNumberElementCount = activity.selectedIconIndex
                }
            }
            AppLogger.log("setDialElement = ${activity.dialEntity}")
        }
    }
}
