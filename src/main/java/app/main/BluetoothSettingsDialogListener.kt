/*
 * Handles the Bluetooth prompt. Both buttons close the dialog, clear the activity's
 * bluetoothDialogShowing flag and call refreshDialogState, and confirm also opens the system
 * Bluetooth settings screen.
 */
package app.main

import android.content.Intent
import android.provider.Settings
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.view.CommonDialog

class BluetoothSettingsDialogListener(
    private val dialog: CommonDialog,
    private val activity: MainActivity
) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        dialog.dismiss()
        activity.bluetoothDialogShowing = false
        activity.refreshDialogState()
    }

    override fun onOkClick() {
        dialog.dismiss()
        // The flag is cleared before refreshDialogState, so that call sees the dialog as gone.
        activity.bluetoothDialogShowing = false
        activity.refreshDialogState()
        activity.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
    }
}
