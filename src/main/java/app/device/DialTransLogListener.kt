/*
 * Reports a file transfer over the same DIAL_SEND_END and DIAL_SEND_PROGRESS events as
 * DialTransListener, adding 100 to every progress value it posts. The error code is logged and
 * only false reaches subscribers.
 */
package app.device

import app.event.MessageEvent
import app.util.AppLogger
import com.caltenex.ble.conn.listener.CRPFileTransListener
import org.greenrobot.eventbus.EventBus

class DialTransLogListener : CRPFileTransListener {

    override fun onError(code: Int) {
        AppLogger.info("onError $code")
        AppLogger.debug("--- CRP  DIAL_SEND_END  false")
        EventBus.getDefault().post(
            MessageEvent(
                "DIAL_SEND_END",
                false
            )
        )
    }

    override fun onTransCompleted() {
        AppLogger.debug("onTransCompleted")
        EventBus.getDefault()
            .post(
                MessageEvent(
                    "DIAL_SEND_END",
                    true
                )
            )
    }

    /**
     * A reported percent of 40 is posted as 140, so this listener's progress sits 100 above what
     * DialTransListener posts for the same percent.
     */
    override fun onTransProgressChanged(percent: Int) {
        AppLogger.debug("onTransProgressChanged $percent")
        EventBus.getDefault()
            .post(
                MessageEvent(
                    "DIAL_SEND_PROGRESS",
                    100 + percent
                )
            )
    }

    override fun onTransProgressStarting() {
        AppLogger.debug("onTransProgressStarting")
    }
}
