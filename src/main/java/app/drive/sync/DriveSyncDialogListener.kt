/*
 * Listener for the dialog that confirms deleting the Drive sync file. Cancel only dismisses. OK
 * dismisses and launches DriveBackup's deletion on the IO dispatcher in GlobalScope, so the work
 * is not tied to the dialog's lifetime.
 */
package app.drive.sync

import com.dradanor.orunningplus.view.CommonDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DriveSyncDialogListener (val dialog: CommonDialog): CommonDialog.OnClickBottomListener{
    override fun onCancelClick() {
        dialog.dismiss()
    }

    override fun onOkClick() {
        dialog.dismiss()
        val syncManager = DriveBackup.getInstance()
        GlobalScope.launch(Dispatchers.IO) {
            syncManager.deleteSyncFileCoroutine()
        }
    }
}
