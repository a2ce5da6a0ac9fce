/*
 * Finishes the given firmware update activity when run; ActivityTimeoutFinishTask posts it to the
 * UI thread so the finish happens there.
 */
package app.firmware;

import com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FinishActivityRunnable implements Runnable {
    public final FirmwareUpdateActivity activity;

    public FinishActivityRunnable(FirmwareUpdateActivity firmwareUpdateActivity) {
        this.activity = firmwareUpdateActivity;
    }

    @Override
    public final void run() {
        FirmwareUpdateActivity firmwareUpdateActivity = this.activity;
        int activityCode = FirmwareUpdateActivity.code;
        Intrinsics.checkNotNullParameter(firmwareUpdateActivity, "this$0");
        // Closing the screen here is the whole effect, with no result set or state saved.
        firmwareUpdateActivity.finish();
    }
}
