/*
 * Handles the two buttons of a ConnectActivity dialog held through an ObjectRef. Cancel dismisses
 * the dialog and finishes the activity. OK opens this app's system details settings page and only
 * dismisses the dialog.
 */
package app.connect

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.util.AppHelper
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.function.connect.ConnectActivity
import com.dradanor.orunningplus.view.CommonDialog
import kotlin.jvm.internal.Ref.ObjectRef

class AppSettingsDialogListener(val dialog: ObjectRef<CommonDialog>, val activity: ConnectActivity) : CommonDialog.OnClickBottomListener {

    override fun onCancelClick() {
        dialog.element.dismiss()
        activity.finish()
    }

    override fun onOkClick() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package: scheme names which app's details page the settings screen should show.
        intent.data = Uri.parse("package:" + AppHelper.getPackageName2(OSportApplciation.getContext()))
        activity.startActivity(intent)
        dialog.element.dismiss()
    }
}
