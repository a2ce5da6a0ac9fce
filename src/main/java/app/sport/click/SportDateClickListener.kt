/*
 * Opens sport details for a tapped date entry. It posts the tapped record as a sticky EventBus
 * event tagged SPORT_DATE and then starts SportDetailsActivity.
 */
package app.sport.click

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.bean.SportBean
import com.dradanor.orunningplus.function.details.sportDetails.SportDetailsActivity
import com.dradanor.orunningplus.function.main.sport.SportFragment
import app.event.MessageEvent
import app.util.AppLogger

class SportDateClickListener(
    private val fragment: SportFragment
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>, view: View,
        position: Int
    ) {
        val sportBean = adapter.data[position] as SportBean
        AppLogger.log("運動界面  sportBean  $sportBean")
        // The event is posted sticky and before the activity starts, so it is still held when the
        // new screen subscribes. EventBus keeps only the latest sticky event per event class.
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(MessageEvent("SPORT_DATE", sportBean))
        fragment.startTo(Intent(fragment.activity, SportDetailsActivity::class.java))
    }
}
