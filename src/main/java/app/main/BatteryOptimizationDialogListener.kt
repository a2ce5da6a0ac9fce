/*
 * Handles the prompt about battery optimizations: confirm opens that system setting through the
 * activity and then closes, while cancel only closes. The dialog comes through a shared reference.
 */
package app.main

import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.view.CommonDialog
import kotlin.jvm.internal.Ref

class BatteryOptimizationDialogListener(
    private val dialogRef: Ref.ObjectRef<CommonDialog>,
    private val activity: MainActivity
) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        dialogRef.element.dismiss()
    }

    override fun onOkClick() {
        activity.gotoSettingIgnoringBatteryOptimizations()
        dialogRef.element.dismiss()
    }
}
