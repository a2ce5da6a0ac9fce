/*
 * Success handler that casts the emitted item to Boolean and logs the same fixed message whatever
 * its value, true or false.
 */
package app.device;

import app.util.AppLogger;
import io.reactivex.functions.Consumer;

public final class DisconnectSuccessConsumer implements Consumer {
    public static final DisconnectSuccessConsumer INSTANCE = new DisconnectSuccessConsumer();

    @Override
    public final void accept(Object o) {
        Boolean bool = (Boolean) o;
        HealthDataService healthDataService = HealthDataService.INSTANCE;
        AppLogger.Logger.log(" 断连成功 ");
    }
}
