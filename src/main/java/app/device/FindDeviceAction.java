package app.device;

import app.util.AppLogger;
import l.c.p0.a;

/**
 * Completion action that only writes a log line and changes no state.
 */
public final class FindDeviceAction implements a {
    public static final FindDeviceAction INSTANCE = new FindDeviceAction();

    @Override
    public final void run() {
        HealthDataService healthDataService = HealthDataService.INSTANCE;
        AppLogger.Logger.log("仿苹果 查找设备  ");
    }
}
