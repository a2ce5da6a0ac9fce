/*
 * Handles a successful sign-in by initialising the shared DriveBackup instance with the activity,
 * then writing log lines that record the result and the account's email.
 */
package app.drive.sync;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.dradanor.orunningplus.function.googleDrive.GoogleDirveActivity;

import app.util.AppLogger;
import kotlin.jvm.internal.Intrinsics;

public final class DriveSignInSuccessListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final GoogleDirveActivity activity;

    public DriveSignInSuccessListener(GoogleDirveActivity googleDirveActivity) {
        this.activity = googleDirveActivity;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        GoogleDirveActivity googleDirveActivity = this.activity;
        // The task result is cast to GoogleSignInAccount, and any other result type fails here
        // with a ClassCastException.
        GoogleSignInAccount account = (GoogleSignInAccount) obj;
        int requestCode = GoogleDirveActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(googleDirveActivity, "this$0");
        DriveBackup.Companion companion = DriveBackup.Companion;
        // initSignIn runs before either log call, so if it throws, no log line for the sign-in is
        // written.
        DriveBackup.getInstance().initSignIn(googleDirveActivity);
        AppLogger.Logger.log("handleSignInResult: 登陆成功");
        // getEmail() can be null when the email scope was not requested; the string concatenation
        // then logs the text "null".
        AppLogger.Logger.log("handleSignInResult: " + account.getEmail());
    }
}
