/*
 * Completion action that logs that the sport target was sent successfully.
 */
package app.device;

import app.util.AppLogger;
import io.reactivex.functions.Action;

public final class SportTargetSentAction implements Action {
    public static final SportTargetSentAction INSTANCE = new SportTargetSentAction();

    public SportTargetSentAction() {
    }

    @Override
    public final void run() {
        HealthDataService healthDataService = HealthDataService.INSTANCE;
        AppLogger.Logger.log("运动目标发送成功 ");
    }
}
