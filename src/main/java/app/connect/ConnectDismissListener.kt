/*
 * Whichever button is pressed, sets the activity's dialogDismissed flag, closes the dialog and
 * finishes the activity. Cancel uses cancel(), while OK first opens Bluetooth settings and uses
 * dismiss().
 */
package app.connect

import android.content.Intent
import com.dradanor.orunningplus.function.connect.ConnectActivity
import com.dradanor.orunningplus.view.CommonDialog

class ConnectDismissListener(val activity: ConnectActivity, val dialog: CommonDialog) : CommonDialog.OnClickBottomListener {

    override fun onCancelClick() {
        activity.dialogDismissed = true
        dialog.cancel()
        activity.finish()
    }

    override fun onOkClick() {
        val intent = Intent("android.settings.BLUETOOTH_SETTINGS")
        activity.startActivity(intent)
        activity.dialogDismissed = true
        dialog.dismiss()
        activity.finish()
    }
}
