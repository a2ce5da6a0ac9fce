/*
 * Handles the stability page prompt: cancel closes, while confirm closes and then opens
 * WebViewActivity with the stability title. The page URL comes from remote config and gets an
 * apppkg query holding this app's package name, then passes through appendCommonParams.
 */
package app.main

import android.content.Intent
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.orunningplus.function.web.WebViewActivity
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.reflexactive.R
import app.constants.AppConfig
import app.util.AppHelper
import kotlin.jvm.internal.Ref

class StabilityDialogListener(
    private val dialogRef: Ref.ObjectRef<CommonDialog>,
    private val activity: MainActivity
) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        dialogRef.element.dismiss()
    }

    override fun onOkClick() {
        dialogRef.element.dismiss()
        activity.startActivity(Intent(OSportApplciation.getContext(), WebViewActivity::class.java).apply {
            putExtra(AppConfig.urlKey, run {
                AppHelper.getRemoteConfigString("appstability_url").let {
                    // An empty URL gets no apppkg suffix. "X" becomes "X?apppkg=<package>".
                    // appendCommonParams then runs in both cases.
                    if (it.isNotEmpty()) "$it?apppkg=${AppHelper.getPackageName2(OSportApplciation.getContext())}" else it
                }
            }.let { AppHelper.appendCommonParams(it) })
            // The title is read from resources at click time, so it follows the current locale.
            putExtra("activity_action_title", OSportApplciation.getContext().resources.getString(R.string.settings_stability))
        })
    }
}
