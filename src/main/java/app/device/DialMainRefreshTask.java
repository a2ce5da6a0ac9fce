/*
 * Shared stateless runnable whose run posts dial_main_fragment_refresh on the default EventBus,
 * the same event DialFragmentRefreshTask posts.
 */
package app.device;

import app.helpers.AppHelpers;
import org.greenrobot.eventbus.EventBus;

public final class DialMainRefreshTask implements Runnable {
    public static final DialMainRefreshTask instance = new DialMainRefreshTask();

    @Override
    public final void run() {
        DeviceManager sender = DeviceManager.INSTANCE;
        EventBus eventBus = EventBus.getDefault();
        AppHelpers.postStringEvent("dial_main_fragment_refresh", eventBus);
    }
}
