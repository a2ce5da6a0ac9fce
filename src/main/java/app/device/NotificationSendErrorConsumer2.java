package app.device;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import l.c.p0.g_2;

/**
 * Error consumer for notification sends. It only logs the throwable and does not retry.
 */
public final class NotificationSendErrorConsumer2 implements g_2 {
    public static final NotificationSendErrorConsumer2 INSTANCE = new NotificationSendErrorConsumer2();

    @Override
    public final void accept(Object o) {
        Throwable th = (Throwable) o;
        HealthDataService healthDataService = HealthDataService.INSTANCE;
        AppHelpers.concatThrowableAndCallback(" notification send error  ", th, AppLogger.Logger);
    }
}
