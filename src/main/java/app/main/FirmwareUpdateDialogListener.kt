/*
 * Handles the firmware update prompt. Confirm opens FirmwareUpdateActivity and posts a sticky
 * EventBus event carrying the version bean, and subscribers that register later still receive it.
 * Both buttons dismiss the activity's dialog and then set the field to null.
 */
package app.main

import com.dradanor.orunningplus.bean.FirmVersionBean
import com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.view.CommonDialog
import app.event.MessageEvent
import org.greenrobot.eventbus.EventBus

class FirmwareUpdateDialogListener(
    private val activity: MainActivity,
    private val bean: FirmVersionBean
) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        activity.firmwareUpdateDialog?.dismiss()
        activity.firmwareUpdateDialog = null
    }

    override fun onOkClick() {
        activity.startTo(FirmwareUpdateActivity::class.java)
        EventBus.getDefault().postSticky(MessageEvent("FIRMWARE_NEW_VERSION_AVAILABLE_DATA", bean))
        activity.firmwareUpdateDialog?.dismiss()
        activity.firmwareUpdateDialog = null
    }
}
