/*
 * Shows a reminder dialog asking the user to sign in to Google Drive when a view in
 * GoogleDirveActivity is clicked. The title and message are read from the application-wide
 * context, the activity builds and tints the dialog, and a DriveSignInDialogListener holding both
 * the dialog and the activity handles its bottom buttons.
 */
package app.drive.sync;

import android.view.View;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.googleDrive.GoogleDirveActivity;
import com.dradanor.orunningplus.view.CommonDialog;
import com.dradanor.reflexactive.R;

import kotlin.jvm.internal.Intrinsics;

public final class DriveLoginReminderClickListener implements View.OnClickListener {
    public final GoogleDirveActivity activity;

    @Override
    public final void onClick(View view) {
        GoogleDirveActivity activity = this.activity;
        int requestCode = GoogleDirveActivity.requestCode;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        OSportApplciation.Companion companion = OSportApplciation.Companion;
        // Strings come from the application context, not the activity. Each null check throws if
        // its resource lookup returns null.
        String title = companion.getContext().getResources().getString(R.string.reminder);
        Intrinsics.checkNotNullExpressionValue(title, "getContext().resources.getString(id)");
        String msg = companion.getContext().getResources().getString(R.string.drive_login_reminder);
        Intrinsics.checkNotNullExpressionValue(msg, "getContext().resources.getString(id)");
        CommonDialog commonDialog = activity.getDialog(activity, title, msg);
        activity.setDiologColor(commonDialog);
        // The button listener is attached before show() is called.
        DriveSignInDialogListener dialogListener = new DriveSignInDialogListener(commonDialog, activity);
        commonDialog.setOnClickBottomListener(dialogListener);
        commonDialog.show();
    }

    public DriveLoginReminderClickListener(final GoogleDirveActivity activity) {
        super();
        this.activity = activity;
    }
}
