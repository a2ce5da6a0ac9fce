package app.device

import app.helpers.AppHelpers
import app.util.AppLogger
import app.util.FileDownloader
import app.util.PrefsHelper
import java.util.Date

// Listens to the background AGPS file download and sends the file to the device once it is done.
class GpsDownloadListener(val mac: String, val startTime: Int) : FileDownloader.DownloadListener {
    /**
     * Progress is only logged, nothing else.
     */
    override fun onProgress(progress: Int) = AppHelpers.concatIntAndCallback("后台Agps文件下载进度：", progress, AppLogger.Logger)
    override fun onError(e: Exception, fileName: String) {
        AppLogger.Logger.error("后天Agps文件下载失败")
        // Stores current epoch milliseconds minus startTime. For example, a time of 5000 with a
        // startTime of 2000 stores 3000.
        PrefsHelper.putValue("device_sync_apgs_time", Date().getTime() - startTime)
    }

    override fun onSuccess() {
        AppLogger.Logger.info("后台Agps文件下载成功！！！")
        AppLogger.Logger.info("后台Agps开始发送")
        // The file is sent only on success. A failed download never reaches the device.
        BluetoothConnectionManager.getInstance3().pushAgpsFile(mac)
    }
}
