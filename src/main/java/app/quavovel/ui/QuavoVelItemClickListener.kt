/*
 * Handles a tap in the sport-mode list. It stores the chosen model type on the activity, shows its
 * name in the toolbar, closes the mode dialog if open, and broadcasts the change on the default
 * EventBus.
 */
package app.quavovel.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.bean.SportModelItem
import com.dradanor.orunningplus.function.quavoVel.QuavoVelActivity
import com.dradanor.orunningplus.view.them.ToolbarTextView

import app.agps.ViewIds
import app.constants.SportModelConstants
import app.event.MessageEvent
import app.util.AppLogger

import org.greenrobot.eventbus.EventBus

class QuavoVelItemClickListener(val activity: QuavoVelActivity) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter's items must be SportModelItem; any other type throws ClassCastException
        // here.
        val item = adapter.data[position] as SportModelItem

        activity.selectedModelType = item.modelType
        AppLogger.log(
            "当前选中" + "  position " + position + "   sportModelItem " + item + " "
        )
        (activity.`_$_findCachedViewById`(ViewIds.tv_sport_mode) as ToolbarTextView).text = item.modelTypeStr
        if (activity.modeDialog.isShowing) {
            activity.modeDialog.dismiss()
        }
        // Posted after selectedModelType is set, so subscribers read the new type.
        EventBus.getDefault().post(MessageEvent(SportModelConstants.SPORT_MODE_CHANGED, activity.selectedModelType))
    }
}
