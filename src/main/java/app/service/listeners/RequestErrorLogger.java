/*
 * RxJava error consumer that logs a request failure by passing a fixed label, the Throwable and
 * AppLogger to AppHelpers.concatThrowableAndCallback; it posts no event.
 */
package app.service.listeners;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import com.dradanor.orunningplus.service.BleService;
import io.reactivex.functions.Consumer;

public final class RequestErrorLogger implements Consumer {
    public static final RequestErrorLogger INSTANCE = new RequestErrorLogger();

    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        BleService.Companion companion = BleService.companion;
        AppHelpers.concatThrowableAndCallback("请求失败 ", throwable, AppLogger.Logger);
    }
}
