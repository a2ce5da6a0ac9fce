/*
 * Handles the buttons for sending a watch file by name: confirm sends it over Bluetooth and then
 * closes, while cancel only closes.
 */
package app.clockface.actions

import com.dradanor.orunningplus.view.CommonDialog
import app.device.BluetoothConnectionManager

class DialNameListener(
    private val dialog: CommonDialog,
    private val name: String
) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        dialog.dismiss()
    }

    override fun onOkClick() {
        BluetoothConnectionManager.getInstance3().sendWatchFile(name)
        dialog.dismiss()
    }
}
