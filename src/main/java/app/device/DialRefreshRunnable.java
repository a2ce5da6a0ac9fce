/*
 * Posts the string event dial_main_fragment_refresh on the default EventBus each time it runs,
 * through a shared INSTANCE.
 */
package app.device;

import app.helpers.AppHelpers;
import org.greenrobot.eventbus.EventBus;

public final class DialRefreshRunnable implements Runnable {
    public static final DialRefreshRunnable INSTANCE = new DialRefreshRunnable();

    @Override
    public final void run() {
        AppHelpers.postStringEvent("dial_main_fragment_refresh", EventBus.getDefault());
    }
}
