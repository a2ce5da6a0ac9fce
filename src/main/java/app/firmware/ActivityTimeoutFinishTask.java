/*
 * Closes the firmware update screen when a TimerHelper timer fires, by passing a
 * FinishActivityRunnable to the activity's UI thread instead of finishing directly from the
 * callback.
 */
package app.firmware;

import com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity;

import app.util.TimerHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityTimeoutFinishTask implements TimerHelper.Callback {
    public final FirmwareUpdateActivity activity;

    public ActivityTimeoutFinishTask(FirmwareUpdateActivity firmwareUpdateActivity) {
        this.activity = firmwareUpdateActivity;
    }

    @Override
    public final void run() {
        FirmwareUpdateActivity firmwareUpdateActivity = this.activity;
        int activityCode = FirmwareUpdateActivity.code;
        Intrinsics.checkNotNullParameter(firmwareUpdateActivity, "this$0");
        // runOnUiThread runs the finish at once if the callback is already on the UI thread,
        // otherwise it queues it there.
        firmwareUpdateActivity.runOnUiThread(new FinishActivityRunnable(firmwareUpdateActivity));
    }
}
