/*
 * Forwards dial-push callbacks from the BLE SDK to EventBus: every status is logged, only status 0
 * posts DIAL_SEND_END with true, and progress is posted as a whole percent.
 */
package app.device

import app.event.MessageEvent
import app.helpers.AppHelpers
import app.util.AppLogger
import org.greenrobot.eventbus.EventBus
import sdk.ble.ProgressListener

class DialPushListener : ProgressListener {
    override fun onStatus(type: Int) {
        AppHelpers.concatIntAndCallback("表盘推送状态 =》", type, AppLogger.Logger)
        // 推动表盘的回调
        if (type == 0) {
            AppLogger.Logger.info("推动表盘结束！！！")
            // 结束
            EventBus.getDefault().post(MessageEvent("DIAL_SEND_END", true))
        }
    }

    override fun onProgress(value: Double) {
        AppLogger.Logger.info("新升级升级进度：$value")
        // value * 100 is truncated by toInt, e.g. 0.425 gives 42.
        EventBus.getDefault().post(MessageEvent("DIAL_SEND_PROGRESS", (value * 100).toInt()))
    }
}
