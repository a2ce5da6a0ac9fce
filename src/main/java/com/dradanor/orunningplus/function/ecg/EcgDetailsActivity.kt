/*
 * The screen registers with EventBus in initData and unregisters in onDestroy. Because the
 * subscriber is sticky, the last stored MessageEvent is delivered as soon as it registers. The
 * handler ignores any message that is not an ECGBean or whose type is not ECG_DETAIL_DATA.
 * Otherwise it fills the four text views and plots the trace.
 */
package com.dradanor.orunningplus.function.ecg

import android.widget.TextView
import app.calibration.ui.EcgDetailsWebLinkListener
import app.event.MessageEvent
import app.util.DateUtils
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.ECGBean
import com.dradanor.reflexactive.R
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * One ECG record: when it was taken, heart rate, blood pressure, the HRV index and the ECG trace.
 * The record comes as the sticky MessageEvent "ECG_DETAIL_DATA"; the help link opens the ECG help
 * page.
 */
class EcgDetailsActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_ecg_details

    override fun initView() {
        initToolbar(getString(R.string.health_ecg), true)
        findViewById<TextView>(R.id.tv_ecg_details_str_ecg_measure_hrv_par0).setOnClickListener(EcgDetailsWebLinkListener(this))
    }

    override fun initData() {
        // The sticky event can be delivered during this call, so the views are filled right away.
        EventBus.getDefault().register(this)
    }

    @Subscribe(sticky = true)
    fun onMessageEvent(event: MessageEvent) {
        val ecg = event.message as? ECGBean ?: return
        if (event.messageType != "ECG_DETAIL_DATA") return
        findViewById<TextView>(R.id.tv_ecg_details_gray_a_date_text_color).text = DateUtils.formatDate(ecg.date, "yyyy-MM-dd HH:mm:ss")
        findViewById<TextView>(R.id.tv_ecg_details_manage_hr).text = getString(R.string.health_ecg_hr, ecg.ecgHR)
        findViewById<TextView>(R.id.tv_ecg_details_str_main_bp).text = getString(R.string.health_ecg_bp, ecg.ecgSBP, ecg.ecgDBP)
        findViewById<TextView>(R.id.tv_ecg_details_hrv_health_index).text = getString(R.string.health_hrv_index, ecg.healthHrvIndex)
        // For example, "12, 15.5,x,,-3" gives [12.0, 15.5, -3.0]. Tokens that do not parse are
        // dropped, and a null trace gives an empty list.
        val samples = ecg.ecgDataArr.orEmpty().split(",").mapNotNull { it.trim().toFloatOrNull() }
        // The x value is the index in the parsed list, so dropped tokens move later points left:
        // (0,12), (1,15.5), (2,-3).
        val entries = samples.mapIndexed { i, v -> Entry(i.toFloat(), v) }
        findViewById<LineChart>(R.id.ch_ecg).apply {
            // Each event replaces the chart's data, and invalidate then redraws it.
            data = LineData(LineDataSet(entries, getString(R.string.health_ecg)))
            invalidate()
        }
    }

    override fun onDestroy() {
        // Unregistering here stops events from reaching this screen once it is destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
