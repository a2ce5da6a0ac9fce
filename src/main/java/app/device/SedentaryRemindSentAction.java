package app.device;

import app.util.AppLogger;
import l.c.p0.a;

/**
 * Completion action that only logs that the sedentary reminder was sent.
 */
public final class SedentaryRemindSentAction implements a {
    public static final SedentaryRemindSentAction INSTANCE = new SedentaryRemindSentAction();

    @Override
    public final void run() {
        HealthDataService healthDataService = HealthDataService.INSTANCE;
        AppLogger.Logger.log(" 久坐提醒发送成功 ");
    }
}
