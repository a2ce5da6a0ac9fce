/*
 * Relays watch-face push callbacks from ClockDialPushController to EventBus as MessageEvents, so
 * UI code listens for DIAL_SEND_START, DIAL_SEND_PROGRESS and DIAL_SEND_END instead of holding
 * this callback. Success and error both post DIAL_SEND_END, told apart by a true or false payload,
 * and progress is passed through unchanged. Validating only logs.
 */
package app.device

import app.event.MessageEvent
import app.util.AppLogger.Logger
import com.valbelia.bluetooth.callback.ClockDialPushCallback
import com.valbelia.bluetooth.conn.ClockDialPushController
import org.greenrobot.eventbus.EventBus

class ClockDialPushListener : ClockDialPushCallback {

    override fun onPreparing(controller: ClockDialPushController?) {
        Logger.log("fundo onPreparing")
        EventBus.getDefault().post(MessageEvent("DIAL_SEND_START"))
    }

    override fun onProgress(controller: ClockDialPushController?, progress: Int) {
        EventBus.getDefault().post(MessageEvent(
                "DIAL_SEND_PROGRESS",
                progress
        ))
    }

    override fun onSuccess(controller: ClockDialPushController?) {
        EventBus.getDefault().post(MessageEvent(
                "DIAL_SEND_END",
                true
        ))
    }

    override fun onValidating(controller: ClockDialPushController?) {
        Logger.log("onValidating onPreparing")
    }

    override fun onError(controller: ClockDialPushController?, throwable: Throwable?) {
        Logger.log("--- fundomanager  DIAL_SEND_END  false")
        EventBus.getDefault().post(MessageEvent(
            "DIAL_SEND_END",
                false
        ))
        Logger.error( "推送失败  $throwable")
    }

    /**
     * Posts no event, so a listener waiting for DIAL_SEND_END gets nothing after a cancel.
     */
    override fun onCancelled(controller: ClockDialPushController?) {
    }

}
