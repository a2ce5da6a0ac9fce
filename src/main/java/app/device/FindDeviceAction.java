/*
 * Completion action that only writes a fixed log line; it reads HealthDataService.INSTANCE but
 * does nothing with it.
 */
package app.device;

import app.util.AppLogger;
import io.reactivex.functions.Action;

public final class FindDeviceAction implements Action {
    public static final FindDeviceAction INSTANCE = new FindDeviceAction();

    @Override
    public final void run() {
        HealthDataService healthDataService = HealthDataService.INSTANCE;
        AppLogger.Logger.log("仿苹果 查找设备  ");
    }
}
