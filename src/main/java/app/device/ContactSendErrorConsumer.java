/*
 * Logs a failed Rx send: the error item is cast to Throwable and handed with a fixed prefix to
 * AppHelpers.concatThrowableAndCallback and the app logger.
 */
package app.device;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import io.reactivex.functions.Consumer;

public final class ContactSendErrorConsumer implements Consumer {
    public static final ContactSendErrorConsumer INSTANCE = new ContactSendErrorConsumer();

    @Override
    public final void accept(Object o) {
        Throwable th = (Throwable) o;
        HealthDataService healthDataService = HealthDataService.INSTANCE;
        AppHelpers.concatThrowableAndCallback("联系人发送失败  ", th, AppLogger.Logger);
    }
}
