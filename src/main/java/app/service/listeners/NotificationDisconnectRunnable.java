/*
 * Timer callback for a notification-listener disconnect that only logs a timer-fired message under
 * the service's tag; it neither reconnects nor changes any state.
 */
package app.service.listeners;

import app.util.AppLogger;
import app.util.TimerHelper;
import com.dradanor.orunningplus.service.NotificationReceiverService;
import kotlin.jvm.internal.Intrinsics;

/**
 * 定时器回调
 *
 */
public final class NotificationDisconnectRunnable implements TimerHelper.Callback {
    public final NotificationReceiverService service;

    public NotificationDisconnectRunnable(NotificationReceiverService notificationReceiverService) {
        this.service = notificationReceiverService;
    }

    @Override
    public final void run() {
        NotificationReceiverService notificationReceiverService = this.service;
        // A null service fails this check before the log call.
        Intrinsics.checkNotNullParameter(notificationReceiverService, "this$0");
        AppLogger.Logger.logWithTag(notificationReceiverService.tag, "onListenerDisconnected: 计时器执行");
    }
}
