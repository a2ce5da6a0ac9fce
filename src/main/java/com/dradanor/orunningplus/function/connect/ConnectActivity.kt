package com.dradanor.orunningplus.function.connect

import android.Manifest
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.connect.ConnectCallback
import app.connect.ConnectItemClickListener
import app.connect.ConnectTimeoutTask
import app.connect.DeviceRefreshListener
import app.connect.DeviceRescanClickListener
import app.connect.LinkSpan
import app.connect.LoadMoreListener
import app.connect.ConnectStateCheckTask
import app.connect.PermissionDeniedCallback
import app.connect.PermissionGrantedCallback
import app.device.BluetoothConnectionManager
import app.event.MessageEvent
import app.util.AppHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.BluetoothDeviceInfo
import com.dradanor.reflexactive.R
import com.permissionx.guolindev.PermissionX
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The connect screen: asks for the Bluetooth permissions, scans for watches and lists them by
 * family (pull down, or tap the search line, to scan again), and connects the one picked
 * (ConnectItemClickListener). Once the watch is connected, ConnectStateCheckTask moves on to the
 * sync screen.
 */
class ConnectActivity : BaseActivity() {

    @JvmField var isScanning = false
    /** The scanned watches, in the adapter's order. */
    @JvmField val deviceList: MutableList<BluetoothDeviceInfo> = ArrayList()
    /** Blocked watch names (upper case, no spaces) to [company, url]; none are known here. */
    @JvmField var shieldDeviceJson = ""
    @JvmField var dialogCanceled = false
    /** The one-time "connected" dialog of DEVICE_2503 watches is still to be shown. */
    @JvmField var successDialogPending = true
    @JvmField var dialogDismissed = false
    @JvmField val mDeviceAdapter = DeviceAdapter()
    @JvmField val stateHelper = StateHelper()
    /** The line that shows the connection state. */
    lateinit var stateView: TextView

    private val handler = Handler(Looper.getMainLooper())
    private val scanEnd = Runnable { onScanEnded() }
    private val hideAlert = Runnable { findViewById<View>(R.id.ll_connect).visibility = View.GONE }

    override fun getLayoutId(): Int = R.layout.activity_connect

    override fun initView() {
        initToolbar(getString(R.string.connect_title), true)
        stateView = findViewById(R.id.tvstate)
        findViewById<TextView>(R.id.tv_connect_searching).setOnClickListener(DeviceRescanClickListener(this))
        val refresh = findViewById<SmartRefreshLayout>(R.id.srl_device)
        refresh.setOnRefreshListener(DeviceRefreshListener(this))
        refresh.setOnLoadMoreListener(LoadMoreListener.INSTANCE)
        val list = findViewById<RecyclerView>(R.id.rv_devices)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = mDeviceAdapter
        mDeviceAdapter.setOnItemClickListener(ConnectItemClickListener(this))
        val help = getString(R.string.connect_help)
        val link = getString(R.string.connect_help_link)
        val text = SpannableString(help)
        val start = help.indexOf(link).coerceAtLeast(0)
        val faqUrl = AppHelper.getFaqUrl()
        text.setSpan(LinkSpan(faqUrl, this), start, help.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        showHelp(text)
        // The help page's text replaces the built-in one once it arrives (htmlText).
        if (faqUrl.startsWith("http")) OkHttpClient().newCall(Request.Builder().url(faqUrl).build()).enqueue(ConnectCallback(this))
    }

    /** The help page's text, set by ConnectCallback; shown as the help text, its links opened by LinkSpan. */
    var htmlText = ""
        set(value) {
            field = value
            runOnUiThread {
                val text = SpannableString(Html.fromHtml(value, Html.FROM_HTML_MODE_COMPACT))
                for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
                    text.setSpan(LinkSpan(span.url, this), text.getSpanStart(span), text.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    text.removeSpan(span)
                }
                showHelp(text)
            }
        }

    private fun showHelp(text: CharSequence) {
        findViewById<TextView>(R.id.tv_help).apply {
            setText(text)
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun initData() {
        EventBus.getDefault().register(this)
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        } else {
            listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE)
        }
        PermissionX.init(this).permissions(permissions)
            .onForwardToSettings(PermissionDeniedCallback(this))
            .request(PermissionGrantedCallback(this))
    }

    /** Scans for 15 s (ConnectTimeoutTask); the results arrive as SCAN_RESULT events. */
    fun startScan(type: Int) {
        val manager = BluetoothConnectionManager.getInstance3()
        if (!manager.isEndable()) {
            stateHelper.updateState(stateView, getString(R.string.connect_bluetooth_off))
            return
        }
        isScanning = true
        findViewById<RecyclerView>(R.id.rv_devices).isEnabled = true
        findViewById<TextView>(R.id.tv_connect_searching).setText(R.string.connect_searching)
        ConnectTimeoutTask.INSTANCE.run()
        handler.removeCallbacks(scanEnd)
        handler.postDelayed(scanEnd, SCAN_MILLIS)
    }

    /** Stops a running scan, so the next one starts from nothing. */
    fun resetDeviceScan() {
        handler.removeCallbacks(scanEnd)
        BluetoothConnectionManager.getInstance3().stopScan()
        isScanning = false
        findViewById<RecyclerView>(R.id.rv_devices).isEnabled = true
    }

    /**
     * Shows [text] over the list, with a spinner while [loading], else with the [icon];
     * [autoHide] takes it away after two seconds.
     */
    fun showAlert(text: String, loading: Boolean, icon: Int, autoHide: Boolean) {
        handler.removeCallbacks(hideAlert)
        findViewById<View>(R.id.ll_connect).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.pb_loading).visibility = if (loading) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.iv_connect).apply {
            visibility = if (loading) View.GONE else View.VISIBLE
            setImageResource(icon)
        }
        findViewById<TextView>(R.id.tv_connect_success).text = text
        if (autoHide) handler.postDelayed(hideAlert, 2000L)
    }

    private fun onScanEnded() {
        isScanning = false
        findViewById<TextView>(R.id.tv_connect_searching).setText(R.string.connect_rescan)
    }

    private fun onConnectFailed(text: String) {
        showAlert(text, false, R.mipmap.icon_fail, true)
        stateHelper.updateState(stateView, text)
        findViewById<RecyclerView>(R.id.rv_devices).isEnabled = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.messageType) {
            "SCAN_RESULT" -> (event.message as? BluetoothDeviceInfo)?.let { addDevice(it) }
            "SCAN_ERROR" -> {
                onScanEnded()
                stateHelper.updateState(stateView, getString(R.string.connect_scan_failed))
            }
            "scan_overstep_time", "scan_device_mismatch" -> onConnectFailed(getString(R.string.connect_not_found))
            "BLUETOOTH_MESSAGE" -> when (event.message) {
                "CONNECTIONNTING" -> stateHelper.updateState(stateView, getString(R.string.device_state_connecting))
                "CONNECTION_SUCCESS" -> {
                    val text = getString(R.string.device_state_success)
                    showAlert(text, false, R.mipmap.ic_launcher, true)
                    stateHelper.updateState(stateView, text)
                    handler.postDelayed(ConnectStateCheckTask(this), 1000L)
                }
                "CONNECTION_FAILED", "CONNECTION_FAILED_RECONNECT" -> onConnectFailed(getString(R.string.device_state_fail))
            }
        }
    }

    /** Adds a watch not listed yet, keeping the list grouped by family and strongest first. */
    private fun addDevice(info: BluetoothDeviceInfo) {
        if (!isScanning) return
        val address = info.scanResult.bleDevice.macAddress
        if (deviceList.any { it.scanResult.bleDevice.macAddress == address }) return
        deviceList.add(info)
        deviceList.sortWith(compareBy<BluetoothDeviceInfo> { familyOrder(it.deviceType) }.thenByDescending { it.scanResult.rssi })
        mDeviceAdapter.setNewData(deviceList)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        if (isScanning) BluetoothConnectionManager.getInstance3().stopScan()
        super.onDestroy()
    }

    /** Writes a connection state into its line. */
    class StateHelper {
        fun updateState(view: TextView, state: String) {
            view.text = state
        }
    }

    /** One row per watch: name, address, family and signal strength. */
    class DeviceAdapter : BaseQuickAdapter<BluetoothDeviceInfo, BaseViewHolder>(R.layout.item_connect_device, ArrayList()) {
        override fun convert(helper: BaseViewHolder, item: BluetoothDeviceInfo) {
            val device = item.scanResult.bleDevice
            val name = device.name
            helper.setText(R.id.tv_device_name, if (name.isNullOrEmpty()) item.deviceName else name)
            helper.setText(R.id.tv_device_address, device.macAddress)
            helper.setText(R.id.tv_title_type, familyName(item.deviceType) + "  " + item.scanResult.rssi + " dBm")
        }
    }

    companion object {
        private const val SCAN_MILLIS = 15000L
        private val FAMILIES = listOf("DEVICE_OPLAYER", "DEVICE_FUNDO", "DEVICE_FITCLOUD", "DEVICE_CRP", "DEVICE_POINTER", "device_fundo_dfu")

        private fun familyOrder(type: String): Int = FAMILIES.indexOf(type).let { if (it < 0) FAMILIES.size else it }

        /** "DEVICE_FUNDO" shows as "FUNDO", the FUNDO update mode as "FUNDO DFU". */
        private fun familyName(type: String): String =
            if (type == "device_fundo_dfu") "FUNDO DFU" else type.removePrefix("DEVICE_")
    }
}
