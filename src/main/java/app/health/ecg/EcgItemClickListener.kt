/*
 * Posts the clicked ECGBean as a sticky EventBus event tagged "ECG_DETAIL_DATA", so a subscriber
 * registering later still receives it.
 */
package app.health.ecg

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.bean.ECGBean
import app.event.MessageEvent
import org.greenrobot.eventbus.EventBus

object EcgItemClickListener : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast throws if the adapter item is not an ECGBean.
        EventBus.getDefault().postSticky(MessageEvent("ECG_DETAIL_DATA", adapter.getItem(position) as ECGBean))
    }
}
