/*
 * Handles the buttons of the reset confirmation dialog. OK posts a DEVICE_RESET MessageEvent on
 * the default EventBus and then closes the dialog, while Cancel only closes it.
 */
package app.setting.click

import app.constants.AppEvents
import app.event.MessageEvent
import com.dradanor.orunningplus.view.CommonDialog

/**
 * 确认重置弹窗
 */
class ResetDialogListener(val commonDialog: CommonDialog) :
    CommonDialog.OnClickBottomListener {
    override fun onOkClick() {
        org.greenrobot.eventbus.EventBus.getDefault().post(MessageEvent(AppEvents.eventType, "DEVICE_RESET"))
        commonDialog.dismiss()
    }

    override fun onCancelClick() {
        commonDialog.dismiss()
    }

}
