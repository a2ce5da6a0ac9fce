/*
 * On click, asks the user to confirm before logging out by showing a reminder dialog with the
 * logout-reminder message, styled by the activity. Unlike the similar delete and sync prompts, the
 * button handler is given the activity as well as the dialog.
 */
package app.drive.sync;

import android.view.View;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.googleDrive.GoogleDirveActivity;
import com.dradanor.orunningplus.view.CommonDialog;
import com.dradanor.reflexactive.R;

import app.helpers.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class DriveLogoutClickListener implements View.OnClickListener {
    public final GoogleDirveActivity activity;

    public DriveLogoutClickListener(GoogleDirveActivity googleDirveActivity) {
        this.activity = googleDirveActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GoogleDirveActivity googleDirveActivity = this.activity;
        int requestCode = GoogleDirveActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(googleDirveActivity, "this$0");
        OSportApplciation.Companion companion = OSportApplciation.Companion;
        String stringResource = AppHelpers.getStringResource(companion, R.string.reminder, "getContext().resources.getString(id)");
        String string = companion.getContext().getResources().getString(R.string.drive_logout_reminder);
        // Fails fast if the message lookup returns null, rather than building a dialog with no
        // text.
        Intrinsics.checkNotNullExpressionValue(string, "getContext().resources.getString(id)");
        CommonDialog dialog = googleDirveActivity.getDialog(googleDirveActivity, stringResource, string);
        // Styling comes before show() so that the dialog appears in the activity's colours from
        // the start.
        googleDirveActivity.setDiologColor(dialog);
        // Because the confirm handler receives the activity, it can reach activity state beyond
        // the dialog itself.
        dialog.setOnClickBottomListener(new SyncConfirmListener(dialog, googleDirveActivity));
        dialog.show();
    }
}
