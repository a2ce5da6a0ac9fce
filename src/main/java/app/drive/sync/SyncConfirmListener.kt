/*
 * Confirmation dialog handler: OK closes the dialog, clears sync data through the activity's
 * syncHelper, and then has the presenter, when set, reset the stored sync settings.
 */
package app.drive.sync

import com.dradanor.orunningplus.function.googleDrive.GoogleDirveActivity
import com.dradanor.orunningplus.view.CommonDialog

class SyncConfirmListener(val dialog: CommonDialog, val activity: GoogleDirveActivity) :
    CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        dialog.dismiss()
    }

    override fun onOkClick() {
        dialog.dismiss()
        activity.syncHelper.deleteSyncData()
        activity.presenter?.startSync()
    }

}
