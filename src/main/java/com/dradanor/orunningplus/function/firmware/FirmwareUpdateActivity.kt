package com.dradanor.orunningplus.function.firmware

import android.content.Intent
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.device.BluetoothConnectionManager
import app.device.DeviceRepository
import app.device.DfuProgressListener
import com.vicpin.krealmextensions.save
import app.event.MessageEvent
import app.firmware.ActivityTimeoutFinishTask
import app.firmware.ActivityTimeoutLogTask
import app.firmware.FirmwareCheckClickListener
import app.firmware.FirmwareClickListener
import app.firmware.FirmwareStatusReporter
import app.firmware.ServerTimeConsumer
import app.firmware.ServerTimeErrorConsumer
import app.util.AppHelper
import app.constants.AppConfig
import app.util.AppLogger
import app.util.FileDownloadCallback
import app.util.FileDownloader
import app.util.PrefsHelper
import app.util.NetworkClient
import app.util.TimerHelper
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.FirmVersionBean
import com.dradanor.reflexactive.R
import g.t.b.m.s.m.api.FirmwareApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import okhttp3.Request

/**
 * The firmware-update screen: shows the watch's version and the offered one (sticky
 * FIRMWARE_NEW_VERSION_AVAILABLE_DATA), follows the transfer the managers report
 * (FIRMWARE_UPDATE_START / _PROGRESS / _END) and reports its outcome to the OTA server. With
 * extra IsUnfinished it resumes an interrupted update. Tapping the firmware icon five times reveals
 * a control that picks a local firmware file, which the Update button then sends.
 */
class FirmwareUpdateActivity : BaseActivity() {

    /** Back leads to the main screen when this screen started a task of its own. */
    @JvmField var returnToMain = false
    @JvmField var firmVersion: FirmVersionBean? = null
    @JvmField val clickCount = 5
    @JvmField val clickIntervalMillis = 2000L
    @JvmField var clickTimes = LongArray(clickCount)

    private val timerHelper = TimerHelper()
    private var firmwareFile: File? = null
    private var reported = false

    override fun getLayoutId(): Int = R.layout.activity_firmware_update

    override fun initView() {
        returnToMain = isTaskRoot
        findViewById<TextView>(R.id.iv_back_firm).setOnClickListener(FirmwareCheckClickListener(this))
        findViewById<ImageView>(R.id.iv_firm).setOnClickListener(FirmwareClickListener(this))
        findViewById<ImageView>(R.id.iv_select_file).setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), code)
        }
        findViewById<Button>(R.id.bt_firmware_check).setOnClickListener { startUpgrade() }
        val version = DeviceRepository.getInstance().deviceInfo.version.orEmpty()
        findViewById<TextView>(R.id.tv_firmware_curent).text = getString(R.string.firmware_current, version)
        findViewById<TextView>(R.id.tv_firmware_version).setText(R.string.firmware_latest)
    }

    override fun initData() {
        EventBus.getDefault().register(this)
        requestServerTime()
        // Opened with no offer (Watch settings > Firmware update): the service asks the server now.
        if (firmVersion == null && !intent.getBooleanExtra("IsUnfinished", false) && BluetoothConnectionManager.getInstance3().isConnected()) {
            EventBus.getDefault().post(MessageEvent("FIRMWARE_CHECK_VERSION_AUTO"))
        }
        if (intent.getBooleanExtra("IsUnfinished", false)) {
            setRunning(true)
            findViewById<TextView>(R.id.tv_firmware_version).setText(R.string.firmware_resume)
            // Started from the connect list (the watch waits in update mode): the update is
            // started again with the file of the interrupted one. Started by a manager, the
            // manager is already sending.
            val manager = BluetoothConnectionManager.getInstance3()
            if (!manager.isConnected() && PrefsHelper.getBoolean("kct_device_dfu_state", false)) {
                manager.reconnectDfuDevice(PrefsHelper.getString("kct_device_dfu_file_path", ""))
            }
        }
    }

    /** Server time for the signed status report (stores the server-minus-phone offset). */
    private fun requestServerTime() {
        val params = OSportApplciation.commonServerParameter ?: return
        val url = OSportApplciation.getRemoteConfig().getString("otav2_url")
        if (!url.startsWith("http")) return
        NetworkClient.createRetrofit(url).create(FirmwareApi::class.java)
            .getServerTime(params.androidId, params.phoneModel, params.phoneOsVersion, params.btAddress2,
                params.btDevice, params.fiId, params.lang, params.clientType,
                AppHelper.getPackageName2(this), AppHelper.getVersionCode(this).toString())
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(ServerTimeConsumer(Ref.LongRef()), ServerTimeErrorConsumer.instance)
    }

    /** Downloads the offered image into the download folder; Update then sends it. */
    private fun download(url: String) {
        val dir = File(AppConfig.downloadDir, "firmware").absolutePath
        val name = FileDownloader.fileNameFromUrl(url)
        val progress = findViewById<TextView>(R.id.tv_firmware_progress)
        progress.setText(R.string.firmware_downloading)
        val listener = object : FileDownloader.DownloadListener {
            override fun onSuccess() = runOnUiThread {
                firmwareFile = File(dir, name)
                progress.setText(R.string.firmware_downloaded)
            }

            override fun onError(throwable: Exception, error: String) = runOnUiThread { progress.setText(R.string.firmware_download_failed) }
        }
        val downloader = FileDownloader.INSTANCE
        downloader.httpClient.newCall(Request.Builder().url(url).build()).enqueue(FileDownloadCallback(listener, downloader, dir, name))
    }

    private fun startUpgrade() {
        val file = firmwareFile
        if (file == null || !file.exists()) {
            showToast(R.string.firmware_no_file)
            return
        }
        setRunning(true)
        reported = false
        // No word from the watch within a minute: the request is reported as timed out.
        timerHelper.scheduleOnce(60000L, ActivityTimeoutLogTask(this))
        // The watch keeps the file of its update, for a resume after a cut.
        DeviceRepository.getInstance().deviceInfo.apply { dfuFilePath = file.absolutePath }.save()
        BluetoothConnectionManager.getInstance3().currentManager?.startUpgrade(file.absolutePath)
    }

    /** While a transfer runs, the Update button is off and leaving is refused. */
    private fun setRunning(running: Boolean) {
        findViewById<Button>(R.id.bt_firmware_check).isEnabled = !running
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(event: MessageEvent) {
        when (event.messageType) {
            "FIRMWARE_NEW_VERSION_AVAILABLE_DATA", "FIRMWARE_NEW_VERSION_AVAILABLE" -> {
                EventBus.getDefault().removeStickyEvent(event)
                val bean = event.message as? FirmVersionBean ?: return
                // The same image offered again (the service's check and this screen's own) is not fetched
                // again: that would rewrite the file an update may be reading.
                val again = firmVersion?.data?.url == bean.data?.url
                firmVersion = bean
                findViewById<TextView>(R.id.tv_firmware_version).text =
                    getString(R.string.firmware_new, bean.data?.version.orEmpty())
                if (!again) bean.data?.url?.takeIf { it.startsWith("http") }?.let { download(it) }
            }
            "FIRMWARE_UPDATE_START" -> setRunning(true)
            "FIRMWARE_UPDATE_PROGRESS" -> {
                timerHelper.cancel()
                setRunning(true)
                // The managers send the percentage plus 100.
                val percent = ((event.message as? Number)?.toInt() ?: 100).minus(100).coerceIn(0, 100)
                findViewById<ProgressBar>(R.id.progress_firmware_data).progress = percent
                findViewById<TextView>(R.id.tv_firmware_progress).text = getString(R.string.firmware_progress, percent)
            }
            "FIRMWARE_UPDATE_END" -> onUpdateEnd(event.message == true)
        }
    }

    private fun onUpdateEnd(success: Boolean) {
        timerHelper.cancel()
        setRunning(false)
        findViewById<TextView>(R.id.tv_firmware_progress).setText(if (success) R.string.firmware_success else R.string.firmware_fail)
        if (success) findViewById<ProgressBar>(R.id.progress_firmware_data).progress = 100
        val info = DeviceRepository.getInstance().deviceInfo
        // A Nordic watch cut off midway waits in its bootloader at the next address: noted for the resume.
        if (!success && info.braceletType == "0" && !info.dfuFilePath.isNullOrEmpty()) {
            DfuProgressListener().onDfuModeAddress(info.bleAddress, info.dfuBleAddress ?: AppHelper.incrementMacAddress(info.bleAddress))
        }
        if (!reported) {
            reported = true
            FirmwareStatusReporter(if (success) "1" else "0", this).run()
        }
        // After a finished update the screen closes by itself.
        if (success) timerHelper.scheduleOnce(3000L, ActivityTimeoutFinishTask(this))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data ?: return
        if (requestCode != code || resultCode != RESULT_OK) return
        // The picked file is copied into the app's files, where the managers read it from.
        val name = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotEmpty() } ?: "firmware.bin"
        val target = File(File(filesDir, "firmware").apply { mkdirs() }, name)
        try {
            contentResolver.openInputStream(uri)?.use { input -> target.outputStream().use { input.copyTo(it) } }
            firmwareFile = target
            showToast(name)
        } catch (e: Exception) {
            AppLogger.Logger.error("固件文件读取失败 $e")
            target.delete()
            firmwareFile = null
            showToast(R.string.firmware_no_file)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        FirmwareCheckClickListener(this).onClick(findViewById(R.id.iv_back_firm))
    }

    override fun onDestroy() {
        timerHelper.cancel()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        /** Request code of the local firmware file pick. */
        @JvmField var code = 1001
    }
}
