/*
 * RxJava error consumer that passes a disconnect-failure label, the Throwable and the shared
 * AppLogger to AppHelpers.concatThrowableAndCallback; input that is not a Throwable throws
 * ClassCastException.
 */
package app.device;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import io.reactivex.functions.Consumer;

public final class ConnectFailLogger implements Consumer {
    public static final ConnectFailLogger INSTANCE = new ConnectFailLogger();

    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        AppHelpers.concatThrowableAndCallback(" 断连失败  \n  ", throwable, AppLogger.Logger);
    }
}
