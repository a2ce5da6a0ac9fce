/*
 * Generic Rx error consumer: casts the item to Throwable and logs it with a fixed prefix through
 * AppHelpers.concatThrowableAndCallback and the app logger.
 */
package app.device;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import io.reactivex.functions.Consumer;

public final class ThrowableLogConsumer implements Consumer {
    public static final ThrowableLogConsumer INSTANCE = new ThrowableLogConsumer();

    @Override
    public final void accept(Object o) {
        Throwable th = (Throwable) o;
        HealthDataService healthDataService = HealthDataService.INSTANCE;
        AppHelpers.concatThrowableAndCallback("  throwable  ", th, AppLogger.Logger);
    }
}
