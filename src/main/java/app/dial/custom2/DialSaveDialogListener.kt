/*
 * On OK, closes the dialog, gives the activity a dial id if it has none, then saves the dial under
 * that id.
 */
package app.dial.custom2

import com.dradanor.orunningplus.function.dialNewDesign.CustomDialActivity
import com.dradanor.orunningplus.view.CommonDialog

class DialSaveDialogListener(private val dialog: CommonDialog, private val activity: CustomDialActivity): CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        dialog.dismiss()
    }

    override fun onOkClick() {
        dialog.dismiss()
        var dialId = activity.dialId
        // Without an id yet, derive one from the current time with bit 31 set
        activity.dialId = if (dialId == -1L) {
            var currentTimeSeconds = System.currentTimeMillis() / 1000
            // Parsed as (1L shl 31) or (seconds / 16); e.g. 1,600,000,000 s gives 100,000,000,
            // plus 2,147,483,648 is 2,247,483,648.
            1L shl 31 or (currentTimeSeconds shr 4)
        } else {
            dialId
        }
        activity.saveDial(activity.dialId)
    }
}
