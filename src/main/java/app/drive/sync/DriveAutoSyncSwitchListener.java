/*
 * Forwards each change of the activity's auto-sync switch to the activity's presenter, passing the
 * new checked state straight through. The presenter is read from the activity on every callback
 * rather than cached here, so a presenter assigned after this listener was built is still reached.
 */
package app.drive.sync;

import com.dradanor.orunningplus.function.googleDrive.GoogleDirveActivity;
import com.suke.widget.SwitchButton;

import kotlin.jvm.internal.Intrinsics;

public final class DriveAutoSyncSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public final GoogleDirveActivity activity;

    public DriveAutoSyncSwitchListener(GoogleDirveActivity googleDirveActivity) {
        this.activity = googleDirveActivity;
    }

    @Override // com.suke.widget.SwitchButton.OnCheckedChangeListener
    public final void onCheckedChanged(SwitchButton switchButton, boolean checked) {
        GoogleDirveActivity googleDirveActivity = this.activity;
        int requestCode = GoogleDirveActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(googleDirveActivity, "this$0");
        DriveSyncPresenter driveSyncPresenter = googleDirveActivity.presenter;
        // With no presenter yet, the toggle is dropped: the switch shows the new state but no
        // presenter is told of it.
        if (driveSyncPresenter != null) {
            driveSyncPresenter.setSyncEnable(checked);
        }
    }
}
