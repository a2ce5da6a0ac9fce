/*
 * Downloads a fresh AGPS.bin for the watch only when the device supports AGPS, the Bluetooth send
 * queue is idle, and the configured interval has passed since the last attempt. Remote config
 * supplies the interval in hours and the server URL, each with a fallback. The most accurate last
 * known location among enabled providers is appended to the URL as a query parameter. The OkHttp
 * download is enqueued with a FileDownloadCallback that targets the AgpsFile directory and carries
 * a GpsDownloadListener.
 */
package app.agps

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager

import androidx.core.content.ContextCompat

import com.dradanor.orunningplus.OSportApplciation

import app.constants.AppConfig
import app.device.BluetoothDataSender
import app.device.GpsDownloadListener
import app.util.FileDownloadCallback
import app.util.FileDownloader
import app.util.FileUtils
import app.util.AppLogger.Logger
import app.util.PrefsHelper

import java.io.File
import java.util.Date

import okhttp3.Request

object AgpsDownloader : Runnable {
    override fun run() {
        val manager = BluetoothDataSender.instance!!
        val prefsHelper = PrefsHelper
        val isSupport = prefsHelper.getBoolean("device_support_agps", false)
        val logger = Logger
        logger.debug("是否支持Agps：$isSupport")
        // Skips the whole sync while packets are queued or a send is in progress.
        if (isSupport && manager.sendQueue.isEmpty() && !manager.isSending) {
            val lastTime = prefsHelper.getLong("device_sync_apgs_time", 0L)
            val syncTime = OSportApplciation.getRemoteConfig().getString("agnss_sync_time")
            // An empty remote value falls back to 24 hours; for example, "6" gives 6 * 3600 * 1000
            // = 21,600,000 ms.
            val timeIntervalHour = if (syncTime.length > 0) syncTime.toInt() else 24
            val interval = timeIntervalHour * 3600 * 1000
            if (Date().time - lastTime >= interval) {
                // The timestamp is stored before any download starts, so a missing location or a
                // failed download still waits a full interval before the next try.
                prefsHelper.putValue("device_sync_apgs_time", Date().time)
                val mobilePath = AppConfig.baseDir.absolutePath + File.separator + "AgpsFile"
                if (!FileUtils.isExistingDir(mobilePath)) {
                    FileUtils.createSdDir(mobilePath)
                }
                val agpsPath = mobilePath + File.separator + "AGPS.bin"
                val packetFile = File(agpsPath)
                // An existing file is replaced by an empty one before the new download.
                if (packetFile.exists()) {
                    packetFile.delete()
                    packetFile.createNewFile()
                }
                var url = OSportApplciation.getRemoteConfig().getString("agnss_url")
                if (url.isEmpty()) {
                    url = "https://agps.example/php/agnss.php"
                }
                val context = OSportApplciation.getContext()
                val mLocationManager = context!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                var provinces: List<String>? = mLocationManager.getProviders(true)
                var location: Location? = null
                // Both location permissions are required; without them location stays null and
                // nothing is downloaded.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // keep the most accurate last known location
                    for (provider in provinces!!) {
                        val loc = mLocationManager.getLastKnownLocation(provider) ?: continue
                        if (location == null) {
                            location = loc
                        } else {
                            // A smaller accuracy value means a tighter radius, so a 12 m fix
                            // replaces a 30 m one.
                            if (loc.accuracy < location?.accuracy ?: 0.0f) {
                                location = loc
                            }
                        }
                    }
                }
                if (location == null) {
                    logger.error("Gps坐标为null！！！")
                } else {
                    logger.debug("获取的地址：$url")
                    logger.debug("获取的坐标：${location?.longitude}, ${location?.latitude}")
                    // The query puts longitude before latitude.
                    url = "$url?mode=bds+gps&ast_pos=${location?.longitude},${location?.latitude}"
                    val downloader = FileDownloader.INSTANCE
                    // The listener gets the same interval in milliseconds as the time check above.
                    val listener = GpsDownloadListener(agpsPath, interval)
                    logger.debug("文件下载 $url $mobilePath")
                    // Identity encoding asks the server for an uncompressed body.
                    val request = Request.Builder().addHeader("Accept-Encoding", "identity").url(url).build()
                    downloader.httpClient.newCall(request).enqueue(FileDownloadCallback(listener, downloader, mobilePath, "AGPS.bin"))
                }
            } else {
                logger.debug("时间间隔未超过24小时，不同步Agps！！！")
            }
        }
    }
}
