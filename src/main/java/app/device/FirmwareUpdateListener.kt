/*
 * Bridges firmware-update callbacks from the BLE SDK to EventBus; on status 0 it first clears and
 * saves the DFU flag on the repository's device info, then posts FIRMWARE_UPDATE_END, and other
 * statuses are ignored.
 */
package app.device

import app.event.MessageEvent
import app.util.AppLogger
import com.vicpin.krealmextensions.save
import org.greenrobot.eventbus.EventBus
import sdk.ble.ProgressListener

/**
 * Listener for firmware update status and progress.
 */
class FirmwareUpdateListener : ProgressListener {
    override fun onStatus(status: Int) {
        if (status == 0) {
            val dev = DeviceRepository.getInstance().deviceInfo
            // Firmware update finished: clear the DFU flag
            dev.isDFU = false
            dev.save()
            EventBus.getDefault().post(MessageEvent("FIRMWARE_UPDATE_END", true))
        }
    }

    override fun onProgress(value: Double) {
        AppLogger.Logger.info("新升级升级进度：$value")
        // Posted as a Double offset by 100, e.g. 0.5 gives 150.0.
        EventBus.getDefault().post(MessageEvent("FIRMWARE_UPDATE_PROGRESS", 100 + value * 100))
    }
}
