/*
 * Error consumer for a device reset: it casts the item to Throwable and passes it with a fixed
 * prefix to AppHelpers.concatThrowableAndCallback for logging.
 */
package app.device;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import io.reactivex.functions.Consumer;

public final class ResetRingErrorConsumer implements Consumer {
    public static final ResetRingErrorConsumer INSTANCE = new ResetRingErrorConsumer();

    @Override
    public final void accept(Object o) {
        Throwable th = (Throwable) o;
        HealthDataService healthDataService = HealthDataService.INSTANCE;
        AppHelpers.concatThrowableAndCallback(" 重置手环错误  ", th, AppLogger.Logger);
    }
}
