package app.clockface.actions

import com.dradanor.orunningplus.view.CommonDialog
import app.device.BleConnectionManager

class DialNameListener(
    private val dialog: CommonDialog,
    private val name: String
) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        dialog.dismiss()
    }

    override fun onOkClick() {
        // The watch file is sent by name before the dialog closes.
        BleConnectionManager.getInstance().sendWatchFile(name)
        dialog.dismiss()
    }
}
