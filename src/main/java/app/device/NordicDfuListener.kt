/*
 * Listens to a Nordic DFU run and mostly just logs each stage with the device address.
 * onProgressChanged is the only callback that posts an event, a FIRMWARE_UPDATE_PROGRESS
 * MessageEvent.
 */
package app.device

import app.util.AppLogger
import app.helpers.AppHelpers
import app.event.MessageEvent
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter
import org.greenrobot.eventbus.EventBus

// Logs the Nordic DFU progress and reports the progress as an event.
class NordicDfuListener : DfuProgressListenerAdapter() {

    /**
     * deviceAddress is passed on as is.
     */
    override fun onDeviceConnecting(deviceAddress: String) {
        super.onDeviceConnecting(deviceAddress)
        AppHelpers.concatStringsAndCallback("nordic 升级监听 onDeviceConnecting  ", deviceAddress, AppLogger.Logger)
    }

    /**
     * Unlike onDeviceConnecting, this override and the other log-only overrides skip the base
     * adapter method.
     */
    override fun onDeviceConnected(deviceAddress: String) {
        AppLogger.Logger.info("nordic 升级监听 固件升级  ")
    }

    override fun onDfuAborted(deviceAddress: String) {
        AppLogger.Logger.info("nordic 升级监听 固件升级退出")
    }

    override fun onProgressChanged(
        deviceAddress: String, percent: Int,
        speed: Float, avgSpeed: Float,
        currentPart: Int, partsTotal: Int
    ) {
        super.onProgressChanged(deviceAddress, percent, speed, avgSpeed, currentPart, partsTotal)
        AppLogger.Logger.info("nordic 升级监听  $percent")
        // Posts percent plus 100, so 25 percent goes out as 125, which matches the offset
        // FirmwareUpdateCallback uses.
        EventBus.getDefault().post(MessageEvent("FIRMWARE_UPDATE_PROGRESS", percent + 100))
    }

    override fun onDeviceDisconnected(deviceAddress: String) {
        AppLogger.Logger.info("nordic 升级监听 固件设备已断开")
    }

    override fun onDfuProcessStarted(deviceAddress: String) {
        AppLogger.Logger.info("nordic 升级监听 开始固件升级")
    }

    override fun onDfuProcessStarting(deviceAddress: String) {
        AppLogger.Logger.info("nordic 升级监听 开始固件升级中  ")
    }


    override fun onEnablingDfuMode(deviceAddress: String) {
        AppHelpers.concatStringsAndCallback("dfu模式  s ", deviceAddress, AppLogger.Logger)
    }

    /**
     * Only forwards to the base adapter, so completion is not logged and no event is posted.
     */
    override fun onDfuCompleted(deviceAddress: String) {
        super.onDfuCompleted(deviceAddress)

    }

    override fun onDeviceDisconnecting(deviceAddress: String) {
        AppLogger.Logger.info("nordic 升级监听 固件设备断开中")
    }

    override fun onFirmwareValidating(deviceAddress: String) {
        AppLogger.Logger.info("nordic 升级监听 固件校验中。。")
    }

    override fun onError(
        deviceAddress: String,
        error: Int,
        errorType: Int,
        message: String?
    ) {
        // Errors are forwarded to the base adapter only; no log line or event comes from here, so
        // the message text is not shown anywhere in this listener.
        super.onError(deviceAddress, error, errorType, message)

    }


}
