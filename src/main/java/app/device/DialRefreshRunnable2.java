/*
 * Posts the dial_main_fragment_refresh string event on the default EventBus through AppHelpers
 * each time it runs.
 */
package app.device;

import app.helpers.AppHelpers;
import org.greenrobot.eventbus.EventBus;

/**
 * 发送表盘刷新事件
 *
 */
public final class DialRefreshRunnable2 implements Runnable {
    public static final DialRefreshRunnable2 INSTANCE = new DialRefreshRunnable2();

    @Override
    public final void run() {
        AppHelpers.postStringEvent("dial_main_fragment_refresh", EventBus.getDefault());
    }
}
