package com.dradanor.orunningplus.function.ecg

import android.widget.TextView
import app.calibration.ui.HrvWebLinkListener
import app.event.MessageEvent
import app.util.DateUtils
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.ECGBean
import com.dradanor.reflexactive.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The heart-rate variability of one ECG record: the HRV index and the fatigue, load, body and
 * heart indices the watch worked out. The record comes as the MessageEvent "ECG_DETAIL_DATA"; the
 * help link opens the help page.
 */
class HrvActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_hrv

    override fun initView() {
        initToolbar(getString(R.string.health_hrv), true)
        findViewById<TextView>(R.id.tv_hrv_text).setOnClickListener(HrvWebLinkListener(this))
    }

    override fun initData() {
        EventBus.getDefault().register(this)
    }

    @Subscribe(sticky = true)
    fun onMessageEvent(event: MessageEvent) {
        val ecg = event.message as? ECGBean ?: return
        if (event.messageType != "ECG_DETAIL_DATA") return
        findViewById<TextView>(R.id.tv_last_hrv_time).text = DateUtils.formatDate(ecg.date, "yyyy-MM-dd HH:mm:ss")
        findViewById<TextView>(R.id.tv_hrv_index).text = ecg.healthHrvIndex.toString()
        findViewById<TextView>(R.id.tv_hrv_1).text = getString(R.string.health_hrv_fatigue, ecg.healthFatigueIndex)
        findViewById<TextView>(R.id.tv_hrv_2).text = getString(R.string.health_hrv_load, ecg.healthLoadIndex)
        findViewById<TextView>(R.id.tv_hrv_3).text = getString(R.string.health_hrv_body, ecg.healthBodyIndex)
        findViewById<TextView>(R.id.tv_hrv_4).text = getString(R.string.health_hrv_heart, ecg.healtHeartIndex)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
