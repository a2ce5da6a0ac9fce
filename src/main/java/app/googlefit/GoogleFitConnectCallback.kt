package app.googlefit

import android.view.View
import app.util.PrefsHelper
import com.dradanor.orunningplus.function.googleFit.GoogleFitActivity
import com.dradanor.reflexactive.R

/**
 * The connect's outcome: 1 (the account holds the Fit permissions) turns Fit sync on; else the screen
 * asks to authorize first. Either way the spinner goes and the authorize button shows again.
 */
class GoogleFitConnectCallback(val activity: GoogleFitActivity) : (Int) -> Unit {
    override fun invoke(response: Int) {
        if (response == 1) {
            PrefsHelper.putValue("GOOGLE_FIT_IS_OPEN", true)
        } else {
            activity.showToast(activity.getString(R.string.google_fit_not_authorized))
        }
        activity.findViewById<View>(R.id.bt_google_fit_authorize).visibility = View.VISIBLE
        activity.hideLoading()
    }
}
