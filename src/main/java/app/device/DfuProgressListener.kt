/*
 * Follows a Nordic DFU firmware upgrade through DfuProgressListenerAdapter, mostly logging each
 * stage. onDfuModeAddress stores the DFU-mode address on the current DeviceInfo and writes a
 * pending-upgrade record (state, type, address, platform, version, file path) to the
 * kct_device_dfu_* prefs. onDfuCompleted clears those keys and posts FIRMWARE_UPDATE_END true.
 * Errors post FIRMWARE_UPDATE_END false, and progress is posted as percent plus 100.
 */
package app.device

import app.event.MessageEvent
import app.util.AppLogger.Logger
import app.util.PrefsHelper
import com.vicpin.krealmextensions.save
import org.greenrobot.eventbus.EventBus

class DfuProgressListener : no.nordicsemi.android.dfu.DfuProgressListenerAdapter() {
    override fun onDeviceConnected(s: String) {
        Logger.log(" DfuProgressListener: onDeviceConnected $s")
    }

    override fun onDeviceConnecting(deviceAddress: String) {
        Logger.log("DfuProgressListener: onDeviceConnecting  $deviceAddress ")
    }

    override fun onDeviceDisconnected(s: String) {
        Logger.log("DfuProgressListener: onDeviceDisconnected  $s ")
    }

    override fun onDeviceDisconnecting(s: String) {
        Logger.log("DfuProgressListener: onDeviceDisconnecting  $s ")
    }

    override fun onDfuAborted(s: String) {
        Logger.log("DfuProgressListener: onDfuAborted  $s ")
    }

    override fun onDfuCompleted(deviceAddress: String) {
        Logger.log("DfuProgressListener: onProgressChanged 固件升级完成")
        // Resets every key that onDfuModeAddress writes: the state flag to false and each text key
        // to an empty string.
        PrefsHelper.run {
            putValue("kct_device_dfu_state", false)
            putValue("kct_device_dfu_type", "")
            putValue("kct_device_dfu_address", "")
            putValue("kct_device_dfu_platform", "")
            putValue("kct_device_dfu_version", "")
            putValue("kct_device_dfu_file_path", "")
        }
        EventBus.getDefault().post(MessageEvent(
                "FIRMWARE_UPDATE_END",
                true
        ))
    }

    fun onDfuModeAddress(deviceAddress: String, dfuModeAddress: String) {
        Logger.log("DfuProgressListener: onDfuModeAddress  deviceAddress = $deviceAddress ,dfuModeAddress = $dfuModeAddress ")
        val deviceInfo = DeviceRepository.getInstance().deviceInfo
        deviceInfo.dfuBleAddress = dfuModeAddress
        // save() is the krealmextensions helper, so the changed dfuBleAddress is written back to
        // Realm before the prefs are set.
        deviceInfo.save()

        PrefsHelper.putValue("kct_device_dfu_state", true)
        // Null type, platform and version are stored as empty strings; dfuFilePath is passed as it
        // is.
        PrefsHelper.putValue("kct_device_dfu_type", deviceInfo.braceletType ?: "")
        PrefsHelper.putValue("kct_device_dfu_address", dfuModeAddress)
        PrefsHelper.putValue("kct_device_dfu_platform", deviceInfo.platformCode ?: "")
        PrefsHelper.putValue("kct_device_dfu_version", deviceInfo.version ?: "")
        PrefsHelper.putValue("kct_device_dfu_file_path", deviceInfo.dfuFilePath)
    }

    override fun onDfuProcessStarted(s: String) {
        Logger.log("DfuProgressListener: onDfuProcessStarted  $s ")
    }

    override fun onDfuProcessStarting(s: String) {
        Logger.log("DfuProgressListener: onDfuProcessStarting  $s ")
    }

    override fun onEnablingDfuMode(s: String) {
        Logger.log("DfuProgressListener: onEnablingDfuMode  $s ")

    }

    /**
     * Posts the failure but leaves the kct_device_dfu_* prefs set, so the pending-upgrade record
     * outlives a failed attempt.
     */
    override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String?) {
        Logger.error("DfuProgressListener: onError 固件升级失败 $deviceAddress  $error" +
                "   $errorType  $message")
        EventBus.getDefault().post(MessageEvent(
                "FIRMWARE_UPDATE_END",
                false
        ))

    }

    override fun onFirmwareValidating(s: String) {
        Logger.log("DfuProgressListener: onFirmwareValidating  $s ")
    }

    override fun onProgressChanged(deviceAddress: String, percent: Int, speed: Float, avgSpeed: Float, currentPart: Int, partsTotal: Int) {
        Logger.log("DfuProgressListener: onProgressChanged  $percent")
        // The 100 offset turns, for example, 40 percent into 140, the same offset
        // DfuHelperCallback and UiMessageHandler add to firmware progress.
        EventBus.getDefault().post(MessageEvent(
                "FIRMWARE_UPDATE_PROGRESS",
                percent+100
        ))
    }


}
