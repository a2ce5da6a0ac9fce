/*
 * OK stores is_reset as true and posts a DEVICE_RESET MessageEvent on the default EventBus for
 * that event type's subscribers; cancel only dismisses.
 */
package app.settings.listener

import app.constants.AppEvents
import app.event.MessageEvent
import app.util.PrefsHelper
import com.dradanor.orunningplus.view.CommonDialog

class ResetDialogListener(val dialog: CommonDialog) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        this.dialog.dismiss()
    }

    override fun onOkClick() {
        PrefsHelper.putValue("is_reset", true)
        org.greenrobot.eventbus.EventBus.getDefault().post(MessageEvent(AppEvents.eventType, "DEVICE_RESET"))
        this.dialog.dismiss()
    }
}
