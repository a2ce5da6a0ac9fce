/*
 * Handles the confirm dialog for switching plans on the start-sport screen. Confirming resets the
 * time-plan preferences and swaps the beginner plan panel for the plan panel. It then either
 * requests calendar permission or continues as granted. Both buttons dismiss the dialog held in
 * the shared reference.
 */
package app.sport.action

import android.Manifest
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.function.main.startSport.StartSportFragment
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.reflexactive.R
import app.agps.ViewIds
import app.util.PrefsHelper
import kotlin.jvm.internal.Ref

class PlanSwitchDialogListener(
    private val dialog: Ref.ObjectRef<CommonDialog>,
    private val fragment: StartSportFragment
) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        // The dialog is read from the reference at click time, so it must be assigned before
        // either button can be pressed.
        dialog.element.dismiss()
    }

    override fun onOkClick() {
        PrefsHelper.putValue("setting_switch_time_plan", false)
        PrefsHelper.putValue("setting_switch_time_plan", false)
        // The plan reminder is reset to 8:00.
        PrefsHelper.putValue("reminder_time_plan_hour", 8)
        PrefsHelper.putValue("reminder_time_plan_minute", 0)
        fragment.requireView().findViewById<RelativeLayout>(ViewIds.rl_plan_beginner).isGone = true
        fragment.requireView().findViewById<RelativeLayout>(ViewIds.rl_plan).isVisible = true
        // -1 is PackageManager.PERMISSION_DENIED, so lacking either read or write calendar access
        // takes the toast and request path.
        if (ContextCompat.checkSelfPermission(fragment.mActivity, Manifest.permission.READ_CALENDAR) == -1 ||
            ContextCompat.checkSelfPermission(
                fragment.mActivity, Manifest.permission.WRITE_CALENDAR
            ) == -1
        ) {
            fragment.showToast(
                OSportApplciation.getContext().resources.getString(R.string.drive_syning_error)
            )
            fragment.requestCalendarPermission()
        } else {
            fragment.onCalendarPermissionGranted()
            // These plan flags are cleared only when both calendar permissions are already held.
            PrefsHelper.putValue("setting_switch_plan", false)
            PrefsHelper.putValue("initialize_plan", false)
        }
        fragment.requireView().findViewById<ImageView>(ViewIds.iv_add_sport).isGone = true
        dialog.element.dismiss()
    }
}
