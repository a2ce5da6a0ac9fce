/*
 * Presenter actions for the Drive sync screen: sign-in handling, sync switch and interval,
 * clearing sync data, and detaching.
 */
package app.drive.sync

import app.agps.BasePresenter
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

interface DriveSyncPresenter : BasePresenter {
    fun handleSignIn(account: GoogleSignInAccount)
    fun detachView()
    fun setSyncEnable(setSyncEnable: Boolean)
    fun setSyncDayType(syncType: Int)
    fun startSync()
}
