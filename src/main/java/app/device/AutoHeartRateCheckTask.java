package app.device;

import app.util.AppLogger;
import io.reactivex.functions.Action;

/**
 * Shared stateless action, reached through instance, whose run writes one fixed log line reporting
 * that the automatic heart rate check was sent.
 */
public final class AutoHeartRateCheckTask implements Action {
    public static final AutoHeartRateCheckTask instance = new AutoHeartRateCheckTask();

    @Override
    public final void run() {
        HealthDataService service = HealthDataService.INSTANCE;
        AppLogger.Logger.info(" 心率自动检测发送成功 ");
    }
}
