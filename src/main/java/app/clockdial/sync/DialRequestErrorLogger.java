/*
 * Stateless error handler that logs a failed dial list request.
 */
package app.clockdial.sync;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import io.reactivex.functions.Consumer;

public final class DialRequestErrorLogger implements Consumer {
    public static final DialRequestErrorLogger INSTANCE = new DialRequestErrorLogger();

    @Override
    public final void accept(Object obj) {
        // The emitted object is cast to Throwable and passed to AppHelpers with a fixed prefix and
        // the app logger.
        AppHelpers.concatThrowableAndCallback("\u8bf7\u6c42\u6d77\u91cf\u8868\u76d8\u5f02\u5e38: ", (Throwable) obj, AppLogger.Logger);
    }
}
