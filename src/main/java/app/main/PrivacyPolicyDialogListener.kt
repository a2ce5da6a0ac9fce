/*
 * Handles the privacy policy dialog, whose cancel button opens the policy page instead of closing
 * the dialog. The page URL comes from remote config and is shown in WebViewActivity under the
 * privacy title. Confirm acts only when enabledRef is true: it then stores the accepted version
 * under PP_VERSION and dismisses, and otherwise the dialog stays open.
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
import app.util.AppLogger
import app.util.PrefsHelper
import kotlin.jvm.internal.Ref

class PrivacyPolicyDialogListener(
    private val activity: MainActivity,
    private val enabledRef: Ref.BooleanRef,
    private val version: Float,
    private val dialog: CommonDialog
) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        AppLogger.debug("跳转到网页")
        activity.startActivity(Intent(OSportApplciation.getContext(), WebViewActivity::class.java).apply {
            // The configured URL may contain a "-xx.html" placeholder for the page language
            putExtra(AppConfig.urlKey, run {
                // Example: with device language "fr", a URL ending in "policy-xx.html" ends in
                // "policy-fr.html", and URLs without "-xx.html" pass through unchanged.
                AppHelper.getRemoteConfigString("privacypolicy_url").let {
                    if (it.contains("-xx.html")) it.replace(
                        "-xx.html",
                        "-${java.util.Locale.getDefault().language}.html"
                    ) else it
                }
            })
            putExtra("activity_action_title", OSportApplciation.getContext().resources.getString(R.string.settings_privacy_policy))
        })
    }

    override fun onOkClick() {
        if (enabledRef.element) {
            PrefsHelper.putValue("PP_VERSION", version)
            dialog.dismiss()
        }
    }
}
