package app.device;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import l.c.p0.g_2;

/**
 * Error consumer for resetting the band. It only logs the throwable and does not retry.
 */
public final class ResetRingErrorConsumer implements g_2 {
    public static final ResetRingErrorConsumer INSTANCE = new ResetRingErrorConsumer();

    @Override
    public final void accept(Object o) {
        Throwable th = (Throwable) o;
        HealthDataService healthDataService = HealthDataService.INSTANCE;
        AppHelpers.concatThrowableAndCallback(" 重置手环错误  ", th, AppLogger.Logger);
    }
}
