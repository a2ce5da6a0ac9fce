/*
 * On OK, passes the message string to sendWatchFile and then closes the dialog; Cancel only closes
 * it.
 */
package app.clockface.actions

import com.dradanor.orunningplus.view.CommonDialog
import app.device.BluetoothConnectionManager

class DialSendConfirmListener(
    private val dialog: CommonDialog,
    private val message: String
) : CommonDialog.OnClickBottomListener {

    override fun onCancelClick() = dialog.dismiss()
    override fun onOkClick() {
        BluetoothConnectionManager.getInstance3().sendWatchFile(message)
        dialog.dismiss()
    }
}
