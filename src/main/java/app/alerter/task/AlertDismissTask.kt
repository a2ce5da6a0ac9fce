/*
 * A Runnable that hides the given Alert, so the hide can be posted or delayed.
 */
package app.alerter.task

import com.tapadoo.alerter.Alert

class AlertDismissTask(val alert: Alert) : Runnable {
    override fun run() {
        alert.hide()
    }
}
