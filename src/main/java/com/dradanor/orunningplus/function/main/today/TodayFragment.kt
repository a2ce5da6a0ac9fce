package com.dradanor.orunningplus.function.main.today

import app.device.BluetoothConnectionManager
import app.event.MessageEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.reflexactive.R
import java.text.DateFormat
import java.util.Date

/**
 * The Today tab in its list layout (TODAY_TYPE 0, and 2 for squares): the dashboard of one day.
 * Holds the day shown, the rows' adapter and the watch's connection state, which its refresh,
 * date-strip and row listeners (app.today.callbacks) read and set.
 */
class TodayFragment : BaseFragment() {

    /** The day the dashboard shows. */
    @JvmField var date: Date = Date()

    /** The dashboard rows' adapter, once the rows are shown. */
    @JvmField var adapter: RecyclerView.Adapter<*>? = null

    /** Whether the watch was connected at the last refresh. */
    @JvmField var connected = false

    override fun getLayoutId() = R.layout.fragment_today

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
    fun changeDate(date: Date) {
        this.date = date
        showHeader()
    }

    fun updateConnectionState(isConnected: Boolean) {
        connected = isConnected
        showHeader()
    }

    private fun showHeader() {
        val header = view?.findViewById<TextView>(R.id.tv_title) ?: return
        val day = DateFormat.getDateInstance(DateFormat.MEDIUM).format(date)
        header.text = if (connected) day else "$day · ${getString(R.string.main_watch_not_connected)}"
    }
}
