package com.dradanor.orunningplus.function.agps

import android.view.View
import android.widget.TextView
import app.agps.AgpsDownloader
import app.agps2.AgpsErrorConsumer
import app.agps2.AgpsLongConsumer
import app.agps2.AgpsTimeoutAction
import app.device.BluetoothConnectionManager
import app.event.MessageEvent
import app.util.PrefsHelper
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.DateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The AGPS screen: whether the watch takes AGPS files and when the file was last fetched; Update
 * fetches the AGPS file now (AgpsDownloader, from the AGNSS server with the phone's position) and
 * sends it to the watch. A download with no end within a minute is logged as timed out.
 */
class AGPSActivity : BaseActivity() {
    private var timeout: Disposable? = null

    override fun getLayoutId() = R.layout.activity_agps

    override fun initView() {
        initToolbar(getString(R.string.agps_title), true)
        findViewById<View>(R.id.btn_agps_update).setOnClickListener { update() }
    }

    override fun initData() {
        EventBus.getDefault().register(this)
        showState(null)
    }

    private fun showState(line: String?) {
        val last = PrefsHelper.getLong("device_sync_apgs_time", 0L)
        val state = getString(if (PrefsHelper.getBoolean("device_support_agps", false)) R.string.agps_supported else R.string.agps_not_supported) +
            "\n" + getString(R.string.agps_last, if (last > 0) DateFormat.getDateTimeInstance().format(Date(last)) else "-")
        findViewById<TextView>(R.id.tv_agps).text = if (line == null) state else "$state\n$line"
    }

    private fun update() {
        if (!BluetoothConnectionManager.getInstance3().isConnected()) return showToast(R.string.device_state_not_conn)
        if (!PrefsHelper.getBoolean("device_support_agps", false)) return showToast(R.string.agps_not_supported)
        // The file is fetched now, whenever it was fetched last.
        PrefsHelper.putValue("device_sync_apgs_time", 0L)
        showState(getString(R.string.agps_downloading))
        timeout?.dispose()
        timeout = Observable.timer(60, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe(AgpsLongConsumer.INSTANCE, AgpsErrorConsumer.INSTANCE, AgpsTimeoutAction.INSTANCE)
        Schedulers.io().scheduleDirect(AgpsDownloader)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // The file's last packet went to the watch.
        if (event.messageType == "DIAL_SEND_END" && timeout != null) {
            timeout?.dispose()
            timeout = null
            showState(getString(R.string.agps_sent))
        }
    }

    override fun onDestroy() {
        timeout?.dispose()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        @JvmField var classId = 0
    }
}
