/*
 * Stores the dialog's checkbox state in enabledRef, where anyone holding the same reference can
 * read it. It also recolors the positive button: white_date_text_color when checked and
 * gray_date_text_color when not.
 */
package app.main

import androidx.core.content.ContextCompat
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.reflexactive.R
import app.util.AppLogger
import kotlin.jvm.internal.Ref

class CheckBoxEnableListener(
    private val enabledRef: Ref.BooleanRef,
    private val dialog: CommonDialog
) : CommonDialog.OnCheckBoxListener {
    override fun onCheckBoxEnable(checkBoxStatus: kotlin.Boolean) {
        AppLogger.debug("onCheckBoxEnable $checkBoxStatus")
        enabledRef.element = checkBoxStatus
        // Only the text color changes here, and the button itself is not disabled.
        if (checkBoxStatus) {
            dialog.setPositiveTextColor(ContextCompat.getColor(OSportApplciation.getContext(), R.color.white_date_text_color))
        } else {
            dialog.setPositiveTextColor(ContextCompat.getColor(OSportApplciation.getContext(), R.color.gray_date_text_color))
        }
    }
}
