/*
 * Handles a dialog where cancel only closes, while confirm closes and records a dismiss state
 * through AppHelper.saveDismissState with the application context.
 */
package app.main

import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.view.CommonDialog
import app.util.AppHelper

class DialogDismissListener(private val dialog: CommonDialog) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        dialog.dismiss()
    }

    override fun onOkClick() {
        dialog.dismiss()
        AppHelper.saveDismissState(OSportApplciation.getContext())
    }
}
