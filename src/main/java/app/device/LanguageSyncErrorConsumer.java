/*
 * Error consumer for language code syncing: casts the item to Throwable and logs it with a fixed
 * prefix through AppHelpers.concatThrowableAndCallback.
 */
package app.device;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import io.reactivex.functions.Consumer;

public final class LanguageSyncErrorConsumer implements Consumer {
    public static final LanguageSyncErrorConsumer INSTANCE = new LanguageSyncErrorConsumer();

    @Override
    public final void accept(Object o) {
        Throwable th = (Throwable) o;
        HealthDataService healthDataService = HealthDataService.INSTANCE;
        AppHelpers.concatThrowableAndCallback("同步语言代码出错  ", th, AppLogger.Logger);
    }
}
