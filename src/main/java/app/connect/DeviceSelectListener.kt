/*
 * Turns a click on a list row into an EventBus message. The row's item is fetched from the
 * adapter, cast to DeviceDetailData and posted under the DEVICE_SELECT_ONCLICK key.
 */
package app.connect

import android.view.View
import app.connect.model.DeviceDetailData
import app.event.MessageEvent
import app.helpers.AppHelpers
import com.chad.library.adapter.base.BaseQuickAdapter

object DeviceSelectListener : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = AppHelpers.getAdapterItem(adapter, position,
                "null cannot be cast to non-null type com.dradanor.orunningplus.function.connect.mvp.DeviceDetailData") as DeviceDetailData
        org.greenrobot.eventbus.EventBus.getDefault().post(MessageEvent("DEVICE_SELECT_ONCLICK", item))
    }
}
