/*
 * Each run posts the dial_main_fragment_refresh string event on the default EventBus, the same as
 * DialRefreshRunnable.
 */
package app.device;

import app.helpers.AppHelpers;
import org.greenrobot.eventbus.EventBus;

public final class DialRefreshTask2 implements Runnable {
    public static final DialRefreshTask2 INSTANCE = new DialRefreshTask2();

    @Override
    public final void run() {
        AppHelpers.postStringEvent("dial_main_fragment_refresh", EventBus.getDefault());
    }
}
