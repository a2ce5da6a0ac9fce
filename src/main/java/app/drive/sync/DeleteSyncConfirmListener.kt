/*
 * Dialog button handler: cancel just closes the dialog, while OK closes it and then starts a Drive
 * sync.
 */
package app.drive.sync

import com.dradanor.orunningplus.view.CommonDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DeleteSyncConfirmListener(private val dialog: CommonDialog) :
    CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        dialog.dismiss()
    }

    override fun onOkClick() {
        dialog.dismiss()
        val driveHelper = DriveBackup.getInstance()
        // GlobalScope is not tied to the dialog, so the job outlives it; the job's own scope is
        // passed to startSynData.
        GlobalScope.launch(Dispatchers.IO) {
            driveHelper.startSynData(this)
        }
    }
}
