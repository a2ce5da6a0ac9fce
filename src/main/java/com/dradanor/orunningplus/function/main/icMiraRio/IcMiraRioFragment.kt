package com.dradanor.orunningplus.function.main.icMiraRio

import app.device.BluetoothConnectionManager
import app.event.MessageEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.view.View
import android.widget.TextView
import app.agps.ViewIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.reflexactive.R
import java.text.DateFormat
import java.util.Date

/**
 * The Today tab in its row-icon layout (TODAY_TYPE 4): the day's steps, heart rate, blood oxygen
 * and sleep cards. Holds the days, the user's age and goals that its updaters and listeners
 * (app.drareza.listeners) read.
 */
class IcMiraRioFragment : BaseFragment() {

    companion object {
        /** Read by the card listeners; carry no state. */
        @JvmField val DEFAULT_VALUE = 0
        @JvmField val classInit = 0
    }

    /** The day the cards show. */
    @JvmField var date: Date = Date()
    /** The day the detail screens open on. */
    @JvmField var todayDate: Date = Date()
    /** The user's age, for the heart-rate zones (220 − age). */
    @JvmField var age = 0
    @JvmField var stepGoal = 0
    @JvmField var distanceGoal = 0f
    @JvmField var calorieGoal = 0f
    /** Whether the watch was connected at the last refresh. */
    @JvmField var connected = false

    override fun getLayoutId() = R.layout.fragment_ic_mira_rio

    override fun initView() {}

    override fun initData() {
        connected = BluetoothConnectionManager.getInstance3().isConnected()
        showHeader()
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /** The watch's link came up or went down: the header follows it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.messageType == "BLUETOOTH_MESSAGE") updateConnectionState(BluetoothConnectionManager.getInstance3().isConnected())
    }

    /** Shows another day, as the date strip picks it. */
    fun selectDate(date: Date) {
        this.date = date
        todayDate = date
        showHeader()
    }

    fun updateConnectionState(isConnected: Boolean) {
        connected = isConnected
        showHeader()
    }

    /** A day without sleep: the sleep figures read zero. */
    fun showEmptySleep() {
        val root = view ?: return
        for (id in intArrayOf(ViewIds.tv_specific_sleep, ViewIds.tv_specific_sleep_min, ViewIds.tv_specific_sleep_deep,
            ViewIds.tv_specific_sleep_min_deep, ViewIds.tv_specific_sleep_light, ViewIds.tv_specific_sleep_min_light)) {
            root.findViewById<TextView>(id)?.text = "0"
        }
        root.findViewById<View>(ViewIds.iv_specific_sleep)?.visibility = View.VISIBLE
    }

    private fun showHeader() {
        val header = view?.findViewById<TextView>(R.id.tv_title) ?: return
        val day = DateFormat.getDateInstance(DateFormat.MEDIUM).format(date)
        header.text = if (connected) day else "$day · ${getString(R.string.main_watch_not_connected)}"
    }
}
