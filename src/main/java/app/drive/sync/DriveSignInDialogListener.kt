/*
 * Handles the Drive sign-in confirmation dialog. Both buttons dismiss it. OK either passes an
 * account that is already authorised to the activity's sign-in handler, or starts the sign-in flow
 * for a result.
 */
package app.drive.sync

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.dradanor.orunningplus.function.googleDrive.GoogleDirveActivity
import com.dradanor.orunningplus.view.CommonDialog
import java.util.HashSet

class DriveSignInDialogListener(
    val dialog: CommonDialog,
    val activity: GoogleDirveActivity
) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        dialog.dismiss()
    }

    override fun onOkClick() {
        dialog.dismiss()
        val requiredScopes = HashSet<Scope>(1)
        requiredScopes.add(Scope("https://www.googleapis.com/auth/drive.file"))
        // The account is reused only if it has granted the drive.file scope. Otherwise, including
        // when nobody is signed in, the sign-in intent is started with request code 0.
        val account: GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(activity)
        // 已登录且已授予所需权限
        if (account != null && account.grantedScopes.containsAll(requiredScopes)) {
            // If signInHandler is null, nothing happens here and no sign-in flow is started
            // either.
            activity.signInHandler?.handleSignIn(account)
        } else {
            activity.startActivityForResult(activity.getSignInClient().signInIntent, 0)
        }
    }
}
