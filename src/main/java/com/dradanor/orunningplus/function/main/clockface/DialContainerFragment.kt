package com.dradanor.orunningplus.function.main.clockface

import android.view.View
import android.widget.TextView
import app.clockface.actions.DialRefreshTask
import app.event.MessageEvent
import app.util.TimerHelper
import app.util.PrefsHelper
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.reflexactive.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The Dials tab: the watch faces of the connected watch. It refreshes whenever the watch reports
 * its dial state ("dial_main_fragment_refresh") and when its refresh timer fires (DialRefreshTask):
 * a watch that keeps its own list of dials (dial version 1) gets that list (ClockFaceFragmentIC),
 * others the watch-face market (MassiveDialFragment).
 */
class DialContainerFragment : BaseFragment() {

    companion object {
        /** Read by the refresh task; carries no state. */
        @JvmField val TAG = 0
    }

    /** Refreshes the page shortly after it is shown, once the watch had time to report. */
    private val refreshTimer = TimerHelper()

    override fun getLayoutId() = R.layout.fragment_dial_container

    override fun initView() {}

    override fun initData() = refresh()

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        refreshTimer.scheduleOnce(1000, DialRefreshTask(this))
    }

    override fun onPause() {
        refreshTimer.cancel()
        super.onPause()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.messageType == "dial_main_fragment_refresh") refresh()
    }

    /** Shows the watch's dials or the market, as the watch last reported, or that it takes none. */
    fun refresh() {
        val status = view?.findViewById<TextView>(R.id.tv_empty) ?: return
        val supported = PrefsHelper.getBoolean("device_support_dial", false)
        status.text = getString(if (supported) R.string.main_dial_supported else R.string.main_dial_not_supported)
        status.visibility = if (supported) View.GONE else View.VISIBLE
        if (!supported || childFragmentManager.isStateSaved) return
        val wanted = if (PrefsHelper.getInt("oplayer_device_dial_version", 0) == 1) ClockFaceFragmentIC::class.java else MassiveDialFragment::class.java
        if (childFragmentManager.findFragmentById(R.id.dial_fragment_container)?.javaClass != wanted) {
            childFragmentManager.beginTransaction().replace(R.id.dial_fragment_container, wanted.newInstance()).commit()
        }
    }
}
