package com.dradanor.orunningplus.function.details

import android.view.View
import android.widget.TextView
import app.agps.ViewIds
import app.event.MessageEvent
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.function.details.pecificDetails.day.PressureDetailDayFragment
import com.dradanor.orunningplus.function.details.weightDetails.day.WeightDetailDayFragment
import com.dradanor.reflexactive.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The shared detail screen of the home cards and rows. The "TodayDataType" extra names the data
 * (0, 6, 7 steps, 1 heart rate, 2 sleep, 16 stress, 17 weight); the day comes as the
 * "TodayDate" MessageEvent. The stress day chart is hosted below the title.
 */
class DetailsActivity : BaseActivity() {

    @JvmField var dataType = 0

    /** The day shown, from the "TodayDate" event; today until it arrives. */
    @JvmField var date: Date = Date()

    private var pressureDay: PressureDetailDayFragment? = null
    private var weightDay: WeightDetailDayFragment? = null

    override fun getLayoutId() = R.layout.activity_details

    override fun initView() {
        findViewById<View>(ViewIds.iv_back).setOnClickListener { finish() }
    }

    override fun initData() {
        dataType = intent.getIntExtra("TodayDataType", 0)
        findViewById<TextView>(ViewIds.tv_title).setText(
            when (dataType) {
                1 -> R.string.details_heart_rate
                2 -> R.string.details_sleep
                16 -> R.string.details_stress
                17 -> R.string.details_weight
                else -> R.string.details_steps
            }
        )
        if (dataType == 16) {
            pressureDay = PressureDetailDayFragment().also {
                it.date = date
                supportFragmentManager.beginTransaction().replace(R.id.fl_details, it).commit()
            }
        }
        if (dataType == 17) {
            weightDay = WeightDetailDayFragment().also {
                it.date = date
                supportFragmentManager.beginTransaction().replace(R.id.fl_details, it).commit()
            }
        }
        showDate()
        EventBus.getDefault().register(this)
    }

    private fun showDate() {
        findViewById<TextView>(R.id.tv_details_date).text =
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
    }

    @Subscribe(sticky = true)
    fun onMessageEvent(event: MessageEvent) {
        if (event.messageType != "TodayDate") return
        when (val day = event.message) {
            is Date -> date = day
            is Long -> date = Date(day)
            else -> return
        }
        pressureDay?.date = date
        weightDay?.date = date
        showDate()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
