/*
 * Publishes the string event "firmware_request_timed_out" on the default EventBus, using one
 * shared stateless instance.
 */
package app.firmware;

import com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity;

import app.helpers.AppHelpers;

import org.greenrobot.eventbus.EventBus;

public final class TimeoutLogRunnable implements Runnable {
    public static final TimeoutLogRunnable instance = new TimeoutLogRunnable();

    @Override
    public final void run() {
        int activityCode = FirmwareUpdateActivity.code;
        // Subscribers match on this exact string, so renaming it cuts them off.
        AppHelpers.postStringEvent("firmware_request_timed_out", EventBus.getDefault());
    }
}
