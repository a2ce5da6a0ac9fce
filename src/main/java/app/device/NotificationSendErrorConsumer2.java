/*
 * Error consumer for notification sends: the item is cast to Throwable, so any other type fails
 * the cast, and it is logged with a fixed prefix through AppHelpers.
 */
package app.device;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import io.reactivex.functions.Consumer;

public final class NotificationSendErrorConsumer2 implements Consumer {
    public static final NotificationSendErrorConsumer2 INSTANCE = new NotificationSendErrorConsumer2();

    @Override
    public final void accept(Object o) {
        Throwable th = (Throwable) o;
        HealthDataService healthDataService = HealthDataService.INSTANCE;
        AppHelpers.concatThrowableAndCallback(" notification send error  ", th, AppLogger.Logger);
    }
}
