/*
 * Error consumer for the wrist-light send: the item is cast to Throwable and logged with a fixed
 * prefix through AppHelpers.concatThrowableAndCallback and the app logger.
 */
package app.device;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import io.reactivex.functions.Consumer;

public final class WristLightSendErrorConsumer implements Consumer {
    public static final WristLightSendErrorConsumer INSTANCE = new WristLightSendErrorConsumer();

    @Override
    public final void accept(Object o) {
        Throwable th = (Throwable) o;
        HealthDataService healthDataService = HealthDataService.INSTANCE;
        AppHelpers.concatThrowableAndCallback(" 翻腕亮屏发送失败  ", th, AppLogger.Logger);
    }
}
