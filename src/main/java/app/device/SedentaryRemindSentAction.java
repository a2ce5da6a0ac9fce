/*
 * Completion action that writes one fixed success line to the app log; the
 * HealthDataService.INSTANCE it reads is not used further.
 */
package app.device;

import app.util.AppLogger;
import io.reactivex.functions.Action;

public final class SedentaryRemindSentAction implements Action {
    public static final SedentaryRemindSentAction INSTANCE = new SedentaryRemindSentAction();

    @Override
    public final void run() {
        HealthDataService healthDataService = HealthDataService.INSTANCE;
        AppLogger.Logger.log(" 久坐提醒发送成功 ");
    }
}
