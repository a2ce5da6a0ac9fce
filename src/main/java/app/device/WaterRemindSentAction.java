/*
 * Completion action that writes one fixed success line to the app log and reads
 * HealthDataService.INSTANCE without using it.
 */
package app.device;

import app.util.AppLogger;
import io.reactivex.functions.Action;

public final class WaterRemindSentAction implements Action {
    public static final WaterRemindSentAction INSTANCE = new WaterRemindSentAction();

    @Override
    public final void run() {
        HealthDataService healthDataService = HealthDataService.INSTANCE;
        AppLogger.Logger.log("喝水提醒发送成功    ");
    }
}
