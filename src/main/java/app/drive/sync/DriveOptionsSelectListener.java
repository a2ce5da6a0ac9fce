/*
 * Receives the period picker's selection and stores the first-column index as the sync day type on
 * the activity's presenter. Only options1 affects state; the second and third indices are written
 * to the log and then ignored.
 */
package app.drive.sync;

import android.view.View;

import com.dradanor.orunningplus.function.googleDrive.GoogleDirveActivity;
import com.dradanor.orunningplus.view.PickerView.listener.OnOptionsSelectListener;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import kotlin.jvm.internal.Intrinsics;

public final class DriveOptionsSelectListener implements OnOptionsSelectListener {
    public final GoogleDirveActivity activity;

    public DriveOptionsSelectListener(GoogleDirveActivity googleDirveActivity) {
        this.activity = googleDirveActivity;
    }

    @Override // com.dradanor.orunningplus.view.PickerView.listener.OnOptionsSelectListener
    public final void onOptionsSelect(int options1, int options2, int options3, View view) {
        GoogleDirveActivity googleDirveActivity = this.activity;
        int requestCode = GoogleDirveActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(googleDirveActivity, "this$0");
        // Logs all three selected indices before anything is stored, which helps trace taps that
        // did not change the setting.
        AppHelpers.appendIntAndLog(AppHelpers.newBuilderStringIntStringIntString("onOptionsSelect: ", options1, " = options1,options2 = ", options2, ",options3 = "), options3, AppLogger.Logger);
        DriveSyncPresenter driveSyncPresenter = googleDirveActivity.presenter;
        if (driveSyncPresenter != null) {
            // The index is passed raw, so 0, 1 and 2 match the 3-, 7- and 30-day entries only
            // while the picker lists them in that order. With no presenter, the choice is lost.
            driveSyncPresenter.setSyncDayType(options1);
        }
    }
}
