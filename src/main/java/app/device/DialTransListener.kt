/*
 * Turns watch-face file transfer callbacks into EventBus events: DIAL_SEND_END carries a success
 * flag and DIAL_SEND_PROGRESS carries the reported percent.
 */
package app.device

import app.event.MessageEvent
import app.util.AppLogger
import com.caltenex.ble.conn.listener.CRPFileTransListener
import org.greenrobot.eventbus.EventBus

class DialTransListener : CRPFileTransListener {
    /**
     * The error code is only logged, so subscribers see just false.
     */
    override fun onError(code: Int) {
        AppLogger.debug("onError: $code")
        EventBus.getDefault().post(
            MessageEvent(
                "DIAL_SEND_END",
                false
            )
        )
    }

    override fun onTransCompleted() {
        AppLogger.debug("onTransCompleted")
        EventBus.getDefault().post(
            MessageEvent(
                "DIAL_SEND_END",
                true
            )
        )

    }

    /**
     * The percent is posted unchanged, unlike DialTransLogListener, which adds 100 to it.
     */
    override fun onTransProgressChanged(percent: Int) {
        AppLogger.debug("onTransProgressChanged: $percent")
        EventBus.getDefault()
            .post(
                MessageEvent(
                    "DIAL_SEND_PROGRESS",
                    percent
                )
            )
    }

    /**
     * Starting posts no event, so subscribers learn of a transfer from its first progress value.
     */
    override fun onTransProgressStarting() {
        AppLogger.debug("onTransProgressStarting")
    }

}
