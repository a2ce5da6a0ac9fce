/*
 * Handles the picker's scroll callback by reading the index stored in the scrolled item's tag and
 * saving it, with that view, into the activity. The same index becomes the pointer or number
 * element count of the activity's dial entity, chosen by isPointer.
 */
package app.dial.design2

import android.view.View
import app.util.AppLogger
import com.dradanor.orunningplus.function.dialDesignRound.DialDesignRoundActivity
import com.dradanor.orunningplus.view.CircleDialCustomView
import com.dradanor.orunningplus.view.scrollPickerView.adapter.ScrollPickerAdapter
import com.dradanor.reflexactive.R

/**
 * 试图滑动监听
 */
class DialScrollListener(val activity: DialDesignRoundActivity) :
    ScrollPickerAdapter.OnScrollListener {

    override fun onScrolled(v: View) {
        AppLogger.log("试图滑动监听")
        val customView = v.findViewById<CircleDialCustomView>(R.id.round_dial_design_item)
        // The tag must hold an Int, or the cast throws.
        val index = customView.tag as Int
        activity.selectedIndex = index
        activity.selectedView = customView
        if (activity.dialDesignEntity != null) {
            val pointer = activity.dialDesignEntity!!.isPointer
            if (pointer) {
                activity.dialDesignEntity!!.dialPointerElementCount = index
            } else {
                activity.dialDesignEntity!!.dialNumberElementCount = index
            }
        }
    }
}
