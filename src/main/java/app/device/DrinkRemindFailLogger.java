/*
 * RxJava error consumer that logs a drink-reminder send failure by passing a fixed label, the
 * Throwable and AppLogger to AppHelpers.concatThrowableAndCallback.
 */
package app.device;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import io.reactivex.functions.Consumer;

public final class DrinkRemindFailLogger implements Consumer {
    public static final DrinkRemindFailLogger INSTANCE = new DrinkRemindFailLogger();

    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        AppHelpers.concatThrowableAndCallback(" 喝水提醒发送失败   ", throwable, AppLogger.Logger);
    }
}
