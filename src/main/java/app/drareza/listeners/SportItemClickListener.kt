/*
 * Opens the sport details screen for a tapped list entry: its SportBean is logged, posted as a
 * sticky EventBus event tagged SPORT_DATE, and then the fragment starts SportDetailsActivity.
 */
package app.drareza.listeners

import android.content.Intent
import android.view.View
import app.event.MessageEvent
import app.util.AppLogger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.bean.SportBean
import com.dradanor.orunningplus.function.details.sportDetails.SportDetailsActivity
import com.dradanor.orunningplus.function.main.icMiraRio.IcMiraRioFragment
import org.greenrobot.eventbus.EventBus

class SportItemClickListener(private val fragment: IcMiraRioFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val sportBean: SportBean = adapter.data[i] as SportBean
        AppLogger.log("運動界面  sportBean  $sportBean")
        // A sticky post stays held in EventBus, so the details screen can still receive it when it
        // registers after it starts.
        EventBus.getDefault().postSticky(MessageEvent("SPORT_DATE", sportBean))
        fragment.startTo(Intent(fragment.activity, SportDetailsActivity::class.java))
    }
}
