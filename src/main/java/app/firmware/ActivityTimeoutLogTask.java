/*
 * Handles a TimerHelper timeout on the firmware update screen by posting the shared
 * TimeoutLogRunnable to the UI thread, which publishes a timed-out event.
 */
package app.firmware;

import com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity;

import app.util.TimerHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityTimeoutLogTask implements TimerHelper.Callback {
    public final FirmwareUpdateActivity activity;

    public ActivityTimeoutLogTask(FirmwareUpdateActivity firmwareUpdateActivity) {
        this.activity = firmwareUpdateActivity;
    }

    @Override
    public final void run() {
        FirmwareUpdateActivity firmwareUpdateActivity = this.activity;
        int activityCode = FirmwareUpdateActivity.code;
        Intrinsics.checkNotNullParameter(firmwareUpdateActivity, "this$0");
        // A screen that is already closing gets no timeout event, so listeners do not react to a
        // request whose screen is gone.
        if (!firmwareUpdateActivity.isFinishing()) {
            // The one shared instance is reused because the runnable holds no state.
            firmwareUpdateActivity.runOnUiThread(TimeoutLogRunnable.instance);
        }
    }
}
