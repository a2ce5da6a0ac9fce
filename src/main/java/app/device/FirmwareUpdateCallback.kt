/*
 * Handles DFU helper callbacks for one device and firmware file in stages: onStateChanged 258
 * connects the parent's OTA manager to the device, then 527 loads the file, selects the first bank
 * and starts the upgrade. The run ends either in onProcessStateChanged 258, which posts a
 * successful FIRMWARE_UPDATE_END, or in onError, which posts a failed one, and both turn
 * auto-connect back on. Each otaManager step is skipped while the parent has none.
 */
package app.device

import app.event.MessageEvent
import app.helpers.AppHelpers
import app.util.AppLogger
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.DeviceInfo
import com.realsil.sdk.dfu.model.DfuProgressInfo
import com.realsil.sdk.dfu.model.Throughput
import com.realsil.sdk.dfu.utils.DfuAdapter
import org.greenrobot.eventbus.EventBus

// This class handles callbacks for the firmware update process.
// It reports progress and the end of the update as events and drives the parent's OTA manager.
class FirmwareUpdateCallback(
    val deviceInfo: DeviceInfo,
    val parent: DeviceManager,
    val filePath: String
) : DfuAdapter.DfuHelperCallback() {
    override fun onError(errorType: Int, errorCode: Int) {
        super.onError(errorType, errorCode)
        AppLogger.Logger.info("onError ")
        // The update is over: the link may reopen on its own again (prepareRkFirmware turned that off).
        DeviceManager.getBluetoothManager().setAutoConnect(true)
        EventBus.getDefault().post(MessageEvent("FIRMWARE_UPDATE_END", false))
    }

    override fun onProcessStateChanged(state: Int, throughput: Throughput?) {
        super.onProcessStateChanged(state, throughput)
        AppLogger.Logger.info("DfuHelperCallback  onProcessStateChanged  ")

        when (state) {
            258 -> {
                AppLogger.Logger.info("PROGRESS_IMAGE_ACTIVE_SUCCESS ")
                // The end event carries true here and false in onError, which lets listeners tell
                // success from failure.
                EventBus.getDefault().post(MessageEvent("FIRMWARE_UPDATE_END", true))
                DeviceManager.getBluetoothManager().setAutoConnect(true)
            }
            514 -> AppLogger.Logger.info("DfuHelperCallback  PROGRESS_STARTED ")
            523 -> AppLogger.Logger.info("DfuHelperCallback  PROGRESS_PENDING_ACTIVE_IMAGE ")
            521 -> AppLogger.Logger.info("DfuHelperCallback   PROGRESS_START_DFU_PROCESS ")
            else -> AppHelpers.concatIntAndCallback("无消息  state  ", state, AppLogger.Logger)
        }
    }

    override fun onProgressChanged(info: DfuProgressInfo?) {
        super.onProgressChanged(info)
        // Progress is posted with 100 added, so 40 percent arrives as 140; NordicDfuListener uses
        // the same offset.
        EventBus.getDefault().post(MessageEvent("FIRMWARE_UPDATE_PROGRESS", info!!.progress + 100))
    }

    override fun onStateChanged(state: Int) {
        super.onStateChanged(state)
        when(state) {
            258 -> {
                AppLogger.Logger.info("-- DfuAdapter.STATE_INIT_OK  connDevice ${deviceInfo.bleAddress}")
                // This 258 is the helper's init-ok state, a different callback from the
                // image-active 258 handled above, and it only starts the OTA connection.
                parent.otaManager?.connect(deviceInfo.bleAddress)
            }
            527 -> {
                // Refresh the DFU helper, load the file, select the bank and start the upgrade
                parent.otaManager?.let { it.callback = it.dfuManager.otaDeviceInfo }
                parent.otaManager?.loadFile(OSportApplciation.getContext(), filePath)
                parent.otaManager?.selectFirstBank()
                parent.otaManager?.startUpgrade()
                AppLogger.Logger.info("-- DfuAdapter.STATE_PREPARED")
            }
            // Both codes are only logged, so no end event is posted and auto-connect is left
            // unchanged.
            4097, 4098 -> {
                AppLogger.Logger.info("-- DfuAdapter.STATE_DISCONNECTED")
            }
            else -> {
                AppHelpers.concatIntAndCallback("onStateChanged  state ", state, AppLogger.Logger)
            }
        }
    }
}
