/*
 * Bottom-button handler for the activity's dialog: cancel only dismisses it, while OK runs the
 * activity's callback first.
 */
package app.dial.custom2

import com.dradanor.orunningplus.function.dialNewDesign.CustomDialActivity
import com.dradanor.orunningplus.view.CommonDialog

class DialActivityDialogListener(private val activity: CustomDialActivity): CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        activity.dialog.dismiss()
    }

    override fun onOkClick() {
        // A null okCallback is skipped, but the dialog is still dismissed on the next line.
        activity.okCallback?.invoke()
        activity.dialog.dismiss()
    }
}
