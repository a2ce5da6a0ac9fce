/*
 * Drives a firmware upgrade through the realsil DfuAdapter callbacks and reports the outcome on
 * EventBus. Adapter state 258 connects otaManager to info.bleAddress; state 527 loads filePath and
 * starts the upgrade on otaManager. Process state 258 posts FIRMWARE_UPDATE_END true and
 * re-registers the service's connect listener, while onError posts FIRMWARE_UPDATE_END false.
 * Progress is posted as FIRMWARE_UPDATE_PROGRESS with 100 added.
 */
package app.device

import app.event.MessageEvent
import app.util.AppLogger.Logger
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.DeviceInfo
import com.realsil.sdk.dfu.model.DfuProgressInfo
import com.realsil.sdk.dfu.model.Throughput
import com.realsil.sdk.dfu.utils.DfuAdapter
import org.greenrobot.eventbus.EventBus

class DfuHelperCallback(
        private val info: DeviceInfo,
        private val service: BluetoothService,
        private val filePath: String
) : DfuAdapter.DfuHelperCallback() {
    override fun onError(status: Int, errorType: Int) {
        // The base handling runs first; the false payload then tells listeners the upgrade ended
        // in failure.
        super.onError(status, errorType)
        EventBus.getDefault().post(MessageEvent(
                "FIRMWARE_UPDATE_END",
                false
        ))
    }

    override fun onProcessStateChanged(state: Int, throughput: Throughput?) {
        super.onProcessStateChanged(state, throughput)
        Logger.log("DfuHelperCallback  onProcessStateChanged  ")
        // Process state codes are separate from the adapter state codes in onStateChanged, so 258
        // here and 258 there take different branches. Only the branch logged as
        // PROGRESS_IMAGE_ACTIVE_SUCCESS posts an event; the others only log.
        when (state) {
            514 -> {
                Logger.log("DfuHelperCallback  PROGRESS_STARTED ")
            }
            521 -> {
                Logger.log("DfuHelperCallback   PROGRESS_START_DFU_PROCESS ")
            }
            258 -> {
                Logger.log("PROGRESS_IMAGE_ACTIVE_SUCCESS ")
                EventBus.getDefault().post(MessageEvent(
                        "FIRMWARE_UPDATE_END",
                        true
                ))
                // 升级完成后重新注册连接监听
                BluetoothService.getManager().registerListener(service.connectListener)
            }
            523 -> {
                Logger.log("DfuHelperCallback  PROGRESS_PENDING_ACTIVE_IMAGE ")
            }
            else -> {
                Logger.log("无消息  state  $state")
            }
        }
    }

    override fun onProgressChanged(progressInfo: DfuProgressInfo?) {
        super.onProgressChanged(progressInfo)
        // progressInfo must not be null, or !! throws NullPointerException. The value sent is
        // progressInfo.progress plus 100.
        EventBus.getDefault().post(MessageEvent(
                "FIRMWARE_UPDATE_PROGRESS",
                progressInfo!!.progress+100
        ))
    }

    override fun onStateChanged(state: Int) {
        super.onStateChanged(state)
        when(state) {
            258 -> {
                Logger.log("-- DfuAdapter.STATE_INIT_OK  connDevice ${ info?.bleAddress}")
                // This only opens the connection; loading the file and starting the upgrade happen
                // later in the 527 branch.
                service.otaManager?.connect(info.bleAddress)
            }
            527 -> {
                // Runs in order: set the callback, load filePath, prepare, then start. Every call
                // is skipped if otaManager is null.
                service.otaManager?.apply {
                    callback = this.dfuManager.otaDeviceInfo
                }
                service.otaManager?.loadFile(OSportApplciation.getContext(), filePath)
                service.otaManager?.selectFirstBank()
                service.otaManager?.startUpgrade()
                Logger.log("-- DfuAdapter.STATE_PREPARED")
            }
            // Both codes are logged as disconnected, and no end event is posted for them.
            4097, 4098 -> {
                Logger.log("-- DfuAdapter.STATE_DISCONNECTED")
            }
            else -> {
                Logger.log("onStateChanged  state $state")
            }
        }
    }
}
