/*
 * Shared error handler for sending the sport goal. It casts the value to Throwable and passes it,
 * with a fixed failure prefix, to AppHelpers.concatThrowableAndCallback for logging.
 */
package app.device;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import io.reactivex.functions.Consumer;

public final class SportGoalErrorConsumer implements Consumer {
    public static final SportGoalErrorConsumer instance = new SportGoalErrorConsumer();

    @Override
    public final void accept(Object obj) {
        HealthDataService service = HealthDataService.INSTANCE;
        AppHelpers.concatThrowableAndCallback("运动目标发送失败  ", (Throwable) obj, AppLogger.Logger);
    }
}
