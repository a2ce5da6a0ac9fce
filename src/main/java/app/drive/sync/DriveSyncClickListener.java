/*
 * On click, shows a reminder dialog whose message is the syncing-in-progress string, coloured by
 * the activity. The dialog's bottom buttons are handed to DeleteSyncConfirmListener, which
 * receives only the dialog.
 */
package app.drive.sync;

import android.view.View;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.googleDrive.GoogleDirveActivity;
import com.dradanor.orunningplus.view.CommonDialog;
import com.dradanor.reflexactive.R;

import app.helpers.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class DriveSyncClickListener implements View.OnClickListener {
    public final GoogleDirveActivity activity;

    public DriveSyncClickListener(GoogleDirveActivity googleDirveActivity) {
        this.activity = googleDirveActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GoogleDirveActivity googleDirveActivity = this.activity;
        int requestCode = GoogleDirveActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(googleDirveActivity, "this$0");
        OSportApplciation.Companion companion = OSportApplciation.Companion;
        String stringResource = AppHelpers.getStringResource(companion, R.string.reminder, "getContext().resources.getString(id)");
        // The dialog is built in the same way as the delete and logout prompts; only the message
        // resource and the button listener differ.
        String string = companion.getContext().getResources().getString(R.string.drive_syning_loading);
        // Fails fast on a null message string instead of showing an empty dialog.
        Intrinsics.checkNotNullExpressionValue(string, "getContext().resources.getString(id)");
        CommonDialog dialog = googleDirveActivity.getDialog(googleDirveActivity, stringResource, string);
        // Styling comes before the listener is attached and before show(), so the dialog is
        // coloured when it first appears.
        googleDirveActivity.setDiologColor(dialog);
        dialog.setOnClickBottomListener(new DeleteSyncConfirmListener(dialog));
        dialog.show();
    }
}
