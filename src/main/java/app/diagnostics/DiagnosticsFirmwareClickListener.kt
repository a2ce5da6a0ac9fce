/*
 * On click, opens the firmware update screen, reposts the clicked event's firmware version as a
 * sticky event and closes the diagnostics screen.
 */
package app.diagnostics

import android.view.View

import com.dradanor.orunningplus.bean.FirmVersionBean
import com.dradanor.orunningplus.function.diagnostics.DiagnosticsActivity
import com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity

import app.event.MessageEvent

import org.greenrobot.eventbus.EventBus

class DiagnosticsFirmwareClickListener(val activity: DiagnosticsActivity, val event: MessageEvent) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.startTo(FirmwareUpdateActivity::class.java)
        // A sticky post is kept for subscribers that register later, such as the screen just
        // started. The cast throws ClassCastException if the message is not a FirmVersionBean.
        EventBus.getDefault().postSticky(
                MessageEvent(
                        "FIRMWARE_NEW_VERSION_AVAILABLE_DATA",
                        event.message as FirmVersionBean
                )
        )
        activity.finish()
    }
}
