/*
 * Posts the dial_main_fragment_refresh string event on the default EventBus so that subscribers
 * reload the dial screen.
 */
package app.device;

import app.helpers.AppHelpers;

public final class DialRefreshTask implements Runnable {
    public static final DialRefreshTask INSTANCE = new DialRefreshTask();

    @Override // java.lang.Runnable
    public final void run() {
        DeviceManager deviceManager = DeviceManager.INSTANCE;
        AppHelpers.postStringEvent("dial_main_fragment_refresh", org.greenrobot.eventbus.EventBus.getDefault());
    }
}
