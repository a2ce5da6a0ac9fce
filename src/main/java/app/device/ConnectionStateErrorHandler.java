/*
 * RxJava error consumer for the connection-state stream. It logs the throwable together with a
 * fixed prefix through AppHelpers.concatThrowableAndCallback.
 */
package app.device;

import io.reactivex.functions.Consumer;

import app.helpers.AppHelpers;
import app.util.AppLogger;

public final class ConnectionStateErrorHandler implements Consumer<Throwable> {
    public static final ConnectionStateErrorHandler INSTANCE = new ConnectionStateErrorHandler();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Throwable throwable) {
        Throwable error = throwable;
        HealthDataService healthDataService = HealthDataService.INSTANCE;
        AppHelpers.concatThrowableAndCallback(" observerConnectionState error  ", error, AppLogger.Logger);
    }
}
