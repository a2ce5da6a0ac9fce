/*
 * Routes a tap on a Today list row to a detail screen chosen by the row's adapter view type. Blood
 * oxygen, blood pressure and temperature screens get the selected day as epoch milliseconds in the
 * "TodayDate" extra, and the physiology calendar gets no data. ECG and sport rows hand their bean
 * over an EventBus MessageEvent instead of an extra. Every other type opens the shared
 * DetailsActivity.
 */
package app.today.callbacks

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.bean.ECGBean
import com.dradanor.orunningplus.bean.SportBean
import com.dradanor.orunningplus.function.details.DetailsActivity
import com.dradanor.orunningplus.function.details.bpDeatails.BPDetailsActivity
import com.dradanor.orunningplus.function.details.sportDetails.SportDetailsActivity
import com.dradanor.orunningplus.function.details.tempDeatails.TempDetailsActivity
import com.dradanor.orunningplus.function.ecg.HrvActivity
import com.dradanor.orunningplus.function.main.today.TodayFragment
import com.dradanor.orunningplus.function.zennoVia.CalenderPhysiologyActivity
import com.dradanor.osportplus.function.bloodoxygen.BloodOxygenActivity
import app.event.MessageEvent
import app.helpers.AppHelpers
import app.util.AppLogger
import app.zennovia.cycle.TodayData
import org.greenrobot.eventbus.EventBus

class TodayItemClickListener(private val fragment: TodayFragment) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Each branch keys on this number, so a new row type needs a case here or it falls through
        // to DetailsActivity.
        val itemType = adapter.getItemViewType(position)
        var intent: Intent? = null

        when (itemType) {
            9 -> {
                AppLogger.log("layout type is bo")
                intent = Intent(fragment.activity, BloodOxygenActivity::class.java)
                // Date.time is already epoch milliseconds as a Long, so the same value in
                // "TodayDate" marks the selected day for each of these three screens.
                intent.putExtra("TodayDate", fragment.date.time.toLong())
                fragment.startTo(intent)
            }

            8 -> {
                AppLogger.log("layout type is bo")
                intent = Intent(fragment.activity, BPDetailsActivity::class.java)
                intent.putExtra("TodayDate", fragment.date.time.toLong())
                fragment.startTo(intent)
            }

            15 -> fragment.startTo(CalenderPhysiologyActivity::class.java)

            5 -> {
                AppLogger.log("layout type is temp")
                intent = Intent(fragment.activity, TempDetailsActivity::class.java)
                intent.putExtra("TodayDate", fragment.date.time.toLong())
                fragment.startTo(intent)
            }

            11 -> {
                // The row's itemData must be an ECGBean; any other payload makes the cast throw
                // ClassCastException.
                val data = AppHelpers.getAdapterItem(adapter, position, "null cannot be cast to non-null type com.dradanor.orunningplus.function.main.today.mvp.TodayData") as TodayData
                val ecgData = data.itemData as ECGBean
                fragment.startTo(HrvActivity::class.java)
                // A plain, non-sticky post made after the start call: only subscribers registered
                // at this moment receive the bean.
                EventBus.getDefault().post(MessageEvent("ECG_DETAIL_DATA", ecgData))
            }

            3 -> {
                AppLogger.log("多布局识别:   3")
                // Reads the row straight from getData() instead of through
                // AppHelpers.getAdapterItem; a null or non-TodayData entry throws here.
                val todayData: TodayData = adapter.getData()[position] as TodayData
                val item = todayData.itemData as SportBean
                // Unlike the ECG case, the sport bean is posted before its screen is started,
                // again as a non-sticky event.
                EventBus.getDefault().post(MessageEvent("SPORT_DATE", item))
                fragment.startTo(SportDetailsActivity::class.java)
            }

            else -> {
                // All other types share DetailsActivity, which receives the view type as
                // "TodayDataType" and the Date through the sticky event, posted before it starts.
                intent = Intent(fragment.activity, DetailsActivity::class.java)
                intent.putExtra("TodayDataType", itemType)
                EventBus.getDefault().postSticky(MessageEvent("TodayDate", fragment.date))
                fragment.startTo(intent)
            }
        }
    }
}
