/*
 * Unzips a downloaded firmware package into a folder and starts the wristband upgrade from its
 * contents. Files whose names start with app_MP set the service's reconnectTag path, and files
 * starting with JY set firmwarePath; names beginning with ._ are ignored. The upgrade then runs
 * through the service's dfuManager with reconnectTag, and it is silent when no wristband config is
 * present. Any exception clears upgradeInProgress, reports a failed reconnect state and posts a
 * failed FIRMWARE_UPDATE_END event.
 */
package app.device

import android.util.Log
import app.event.MessageEvent
import app.helpers.AppHelpers
import app.util.AppLogger
import app.util.FileUtils
import org.greenrobot.eventbus.EventBus
import java.io.File

class UnzipFirmwareTask(
    private val dfuFilePath: String,
    private val sdpathFirmware: String,
    private val service: HealthDataService
) {

    fun run() {
        try {
            //1.解压ZIP包到SD卡目录

            FileUtils.unzip(dfuFilePath, sdpathFirmware, true)
            // 获取文件列表
            val path = sdpathFirmware
            // A missing or unreadable folder gives null here, which skips the scan but still goes
            // on to the upgrade below.
            val filePath =

                File(path).listFiles()?.map { file ->
                    file.absolutePath
                } ?: run {
                    Log.e("error", "空目录")
                    null
                }

            if (filePath != null) {
                for (i in 0..(filePath.size - 1)) {

                    val mFilePath: String = filePath[i]//获取文件路径
                    val mFileName: String = File(mFilePath).name
                    if (!mFileName.startsWith("._")) {
                        // When several files share a prefix, the last one listed wins.
                        if (mFileName.startsWith("app_MP")) {

                            service.reconnectTag = mFilePath

                        }

                        if (mFileName.startsWith("JY")) {
                            service.firmwarePath = mFilePath
                        }

                    }

                }
            }

            //2.开始固件升级
            var isSilent = HealthDataService.getWristbandManager().wristbandConfig?.let {
                it.wristbandVersion.isUpgradeFirmwareSilent
            } ?: true
            AppLogger.Logger.log("解析DFU地址    fitCloudDfuPck  ${service.reconnectTag}")
            // Both branches upgrade with reconnectTag; only an empty firmwarePath also sets
            // firmwareUpgrading.
            if (service.firmwarePath.isEmpty()) {


                AppLogger.Logger.log("UI部分为空 --直接升级固件部分   ${service.reconnectTag}")
                service.firmwareUpgrading = true
                service.dfuManager?.also {
                    it.upgradeFirmware(service.reconnectTag, isSilent)
                }
            } else {

                AppLogger.Logger.log("FitCloud 解压文件  先升级固件 UI部分   ${service.firmwarePath}")
                service.dfuManager?.also {
                    it.upgradeFirmware(
                        service.reconnectTag,
                        isSilent
                    )
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()

           service.upgradeInProgress = false
            BluetoothConnectionManager.getInstance3().onConnectStateChanged("CONNECTION_FAILED_RECONNECT")
            EventBus.getDefault()
                .post(MessageEvent("FIRMWARE_UPDATE_END", false))
            AppHelpers.concatExceptionAndCallback("文件解压出错  ", e, AppLogger.Logger)




        }
    }
}
