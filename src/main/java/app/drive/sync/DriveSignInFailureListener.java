/*
 * Routes a failed sign-in task to the activity's onSignInFailure handler.
 */
package app.drive.sync;

import com.dradanor.orunningplus.function.googleDrive.GoogleDirveActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DriveSignInFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    public final GoogleDirveActivity activity;

    public DriveSignInFailureListener(GoogleDirveActivity googleDirveActivity) {
        this.activity = googleDirveActivity;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exception) {
        GoogleDirveActivity googleDirveActivity = this.activity;
        int requestCode = GoogleDirveActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(googleDirveActivity, "this$0");
        // The exception is only null-checked. Its type and message are not passed on, so the
        // activity handles every failure the same way.
        Intrinsics.checkNotNullParameter(exception, "it");
        googleDirveActivity.onSignInFailure();
    }
}
