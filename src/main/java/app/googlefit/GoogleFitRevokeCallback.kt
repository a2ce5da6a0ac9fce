/*
 * Reacts to the integer result of revoking Google Fit access by logging the outcome and restoring
 * the loading and authorize-button views.
 */
package app.googlefit

import android.view.View
import android.widget.ProgressBar
import app.agps.ViewIds
import app.util.AppLogger
import app.util.PrefsHelper
import com.dradanor.orunningplus.function.googleFit.GoogleFitActivity
import com.dradanor.orunningplus.view.them.ThemeTextView

class GoogleFitRevokeCallback(private val activity: GoogleFitActivity) : (Int) -> Unit {

    override operator fun invoke(response: Int) {
        activity.hideLoading()
        // Only 1 counts as success; any other value leaves GOOGLE_FIT_IS_OPEN as it was.
        if (response == 1) {
            AppLogger.log("Google Fit 取消授权成功")
            PrefsHelper.putValue("GOOGLE_FIT_IS_OPEN", false)
        } else {
            AppLogger.log("Google Fit 取消授权失败")
        }

        // Runs on both outcomes, so the authorize button returns even after a failure.
        activity.findViewById<ProgressBar>(ViewIds.pb_loading).setVisibility(View.GONE)
        activity.findViewById<ThemeTextView>(ViewIds.bt_google_fit_authorize).setVisibility(View.VISIBLE)
    }
}
