/*
 * On click, asks the user to confirm a delete by showing a reminder dialog that carries the
 * delete-reminder message and the activity's styling. What the dialog's buttons do is left to
 * DriveSyncDialogListener, which is given only the dialog and not the activity.
 */
package app.drive.sync;

import android.view.View;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.googleDrive.GoogleDirveActivity;
import com.dradanor.orunningplus.view.CommonDialog;
import com.dradanor.reflexactive.R;

import app.helpers.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class DriveDeleteClickListener implements View.OnClickListener {
    public final GoogleDirveActivity activity;

    public DriveDeleteClickListener(GoogleDirveActivity googleDirveActivity) {
        this.activity = googleDirveActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GoogleDirveActivity googleDirveActivity = this.activity;
        int requestCode = GoogleDirveActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(googleDirveActivity, "this$0");
        OSportApplciation.Companion companion = OSportApplciation.Companion;
        String stringResource = AppHelpers.getStringResource(companion, R.string.reminder, "getContext().resources.getString(id)");
        String string = companion.getContext().getResources().getString(R.string.drive_delete_reminder);
        // Fails fast if the resource lookup yields null, rather than handing a null message to the
        // dialog.
        Intrinsics.checkNotNullExpressionValue(string, "getContext().resources.getString(id)");
        CommonDialog dialog = googleDirveActivity.getDialog(googleDirveActivity, stringResource, string);
        // The colours are applied before the button listener is set and before show(), so the
        // dialog is styled when it is first drawn.
        googleDirveActivity.setDiologColor(dialog);
        dialog.setOnClickBottomListener(new DriveSyncDialogListener(dialog));
        dialog.show();
    }
}
