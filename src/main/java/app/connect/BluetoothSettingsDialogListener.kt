/*
 * Handles a dialog's buttons: cancel only dismisses it, while OK dismisses it and then opens the
 * system Bluetooth settings screen, leaving the activity running.
 */
package app.connect

import android.content.Intent
import com.dradanor.orunningplus.function.connect.ConnectActivity
import com.dradanor.orunningplus.view.CommonDialog
import kotlin.jvm.internal.Ref.ObjectRef

//打开蓝牙设置
class BluetoothSettingsDialogListener(val dialog: ObjectRef<CommonDialog>, val activity: ConnectActivity) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        dialog.element.dismiss()
    }

    override fun onOkClick() {
        dialog.element.dismiss()
        val intent = Intent("android.settings.BLUETOOTH_SETTINGS")
        activity.startActivity(intent)
    }
}
