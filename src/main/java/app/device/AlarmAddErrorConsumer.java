/*
 * Error handler for an Rx stream: accept casts the item to Throwable and passes it, with a fixed
 * log prefix, to AppHelpers.concatThrowableAndCallback for the app logger.
 */
package app.device;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import io.reactivex.functions.Consumer;

public final class AlarmAddErrorConsumer implements Consumer {
    public static final AlarmAddErrorConsumer instance = new AlarmAddErrorConsumer();

    @Override
    public final void accept(Object o) {
        Throwable th = (Throwable) o;
        HealthDataService healthDataService = HealthDataService.INSTANCE;
        AppHelpers.concatThrowableAndCallback("闹钟添加出错   ", th, AppLogger.Logger);
    }
}
