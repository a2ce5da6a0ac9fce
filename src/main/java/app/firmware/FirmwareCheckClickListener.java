/*
 * Handles the firmware check button tap: the button's enabled state decides whether the user may
 * leave, and leaving optionally reopens the main screen in a new task first.
 */
package app.firmware;

import android.view.View;
import android.widget.Button;

import com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity;
import com.dradanor.orunningplus.function.main.MainActivity;
import com.dradanor.reflexactive.R;

import app.agps.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class FirmwareCheckClickListener implements View.OnClickListener {
    public final FirmwareUpdateActivity activity;

    public FirmwareCheckClickListener(FirmwareUpdateActivity firmwareUpdateActivity) {
        this.activity = firmwareUpdateActivity;
    }

    // Leaving is only allowed while no firmware transfer is running.
    @Override
    public final void onClick(View view) {
        FirmwareUpdateActivity firmwareUpdateActivity = this.activity;
        int activityCode = FirmwareUpdateActivity.code;
        Intrinsics.checkNotNullParameter(firmwareUpdateActivity, "this$0");
        // The button's enabled flag is the only signal read here, so whatever disables the button
        // during a transfer also blocks leaving.
        if (((Button) firmwareUpdateActivity._$_findCachedViewById(ViewIds.bt_firmware_check)).isEnabled()) {
            if (firmwareUpdateActivity.returnToMain) {
                // When the screen was opened with returnToMain set, MainActivity is started before
                // this one finishes, so something stays on screen.
                firmwareUpdateActivity.startToNewTask(MainActivity.class);
            }
            firmwareUpdateActivity.finish();
            return;
        }
        // While the button is disabled the screen stays open and only a tip toast is shown.
        firmwareUpdateActivity.showToast(R.string.firm_send_tip);
    }
}
