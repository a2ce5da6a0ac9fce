/*
 * Shared stateless runnable whose run posts the dial_main_fragment_refresh string event on the
 * default EventBus. DialMainRefreshTask posts the same event.
 */
package app.device;

import app.helpers.AppHelpers;
import org.greenrobot.eventbus.EventBus;

public final class DialFragmentRefreshTask implements Runnable {
    public static final DialFragmentRefreshTask instance = new DialFragmentRefreshTask();

    @Override
    public final void run() {
        DeviceFirmwareManager manager = DeviceFirmwareManager.instance;
        EventBus eventBus = EventBus.getDefault();
        AppHelpers.postStringEvent("dial_main_fragment_refresh", eventBus);
    }
}
