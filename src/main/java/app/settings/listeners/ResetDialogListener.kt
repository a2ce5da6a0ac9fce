/*
 * Handles the reset confirmation dialog: OK stores the is_reset preference as true, posts a
 * DEVICE_RESET message event and closes; Cancel only closes.
 */
package app.settings.listeners

import app.constants.AppEvents
import app.event.MessageEvent
import app.util.PrefsHelper
import com.dradanor.orunningplus.view.CommonDialog
import org.greenrobot.eventbus.EventBus

class ResetDialogListener(private val dialog: CommonDialog) : CommonDialog.OnClickBottomListener {

    override fun onCancelClick() {
        dialog.dismiss()
    }

    override fun onOkClick() {
        PrefsHelper.putValue("is_reset", true)
        EventBus.getDefault().post(MessageEvent(AppEvents.eventType, "DEVICE_RESET"))
        dialog.dismiss()
    }
}
