/*
 * Handles the prompt about an unfinished firmware update. Confirm opens FirmwareUpdateActivity
 * with IsUnfinished set to true. Both buttons clear the activity's unfinishedDialogShowing flag
 * and dismiss the dialog held in the shared reference.
 */
package app.main

import android.content.Intent
import com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.view.CommonDialog
import kotlin.jvm.internal.Ref

class UnfinishedFirmwareDialogListener(
    private val activity: MainActivity,
    private val dialogRef: Ref.ObjectRef<CommonDialog>
) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        activity.unfinishedDialogShowing = false
        dialogRef.element.dismiss()
    }

    override fun onOkClick() {
        activity.startActivity(Intent(activity, FirmwareUpdateActivity::class.java).apply {
            putExtra("IsUnfinished", true)
        })
        activity.unfinishedDialogShowing = false
        dialogRef.element.dismiss()
    }
}
