/*
 * Handles the disconnect dialog's buttons; OK does the same device reset and fragment refresh as
 * the plain disconnect handlers, then finishes the tracked activities, starts MainActivity as a
 * new task, stores 0 under the dial version key and dismisses, while cancel only dismisses.
 */
package app.settings.listener

import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.main.settings.SettingsFragment
import com.dradanor.orunningplus.view.CommonDialog
import app.constants.ActivityStackManager
import app.device.BluetoothConnectionManager
import app.util.AppLogger
import app.util.PrefsHelper

internal class DisconnectToMainListener
constructor(val dialog: CommonDialog, val f: SettingsFragment)  : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        this.dialog.dismiss()
    }

    override fun onOkClick() {
        AppLogger.log("手动 断开连接  ")
        BluetoothConnectionManager.getInstance3().resetDevice()
        this.f.onDeviceDisconnected()
        this.f.refreshDeviceStatus()
        ActivityStackManager.instance.finishAll()
        this.f.startToNewTask(MainActivity::class.java)
        PrefsHelper.putValue("oplayer_device_dial_version", 0)
        this.dialog.dismiss()
    }
}
