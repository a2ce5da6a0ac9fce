/*
 * Handles the disconnect dialog's buttons: cancel only dismisses the dialog, while OK resets the
 * Bluetooth device, tells the settings fragment it disconnected, refreshes its device status, then
 * dismisses.
 */
package app.settings.listener

import com.dradanor.orunningplus.function.main.settings.SettingsFragment
import com.dradanor.orunningplus.view.CommonDialog
import app.device.BluetoothConnectionManager
import app.util.AppLogger

internal class DisconnectConfirmListener
constructor(val dialog: CommonDialog,  val f: SettingsFragment) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        this.dialog.dismiss()
    }

    override fun onOkClick() {
        AppLogger.log("手动 断开连接  ")
        BluetoothConnectionManager.getInstance3().resetDevice()
        this.f.onDeviceDisconnected()
        this.f.refreshDeviceStatus()
        this.dialog.dismiss()
    }
}
