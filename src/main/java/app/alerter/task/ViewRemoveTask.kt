/*
 * A Runnable that detaches a possibly null Alert from its parent, but only when that parent is a
 * ViewGroup.
 */
package app.alerter.task

import android.view.ViewGroup

import com.tapadoo.alerter.Alert

class ViewRemoveTask(val alert: Alert?) : Runnable {
    override fun run() {
        alert?.let { (it.getParent() as? ViewGroup)?.removeView(it) }
    }
}
