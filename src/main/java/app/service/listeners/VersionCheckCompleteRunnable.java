/*
 * Completion action for the firmware version request that only logs that the check finished; it
 * posts no event and saves nothing.
 */
package app.service.listeners;

import app.util.AppLogger;
import com.dradanor.orunningplus.service.BleService;
import io.reactivex.functions.Action;

public final class VersionCheckCompleteRunnable implements Action {
    public static final VersionCheckCompleteRunnable INSTANCE = new VersionCheckCompleteRunnable();

    @Override
    public final void run() {
        BleService.Companion companion = BleService.companion;
        AppLogger.Logger.log("版本检查完成 ");
    }
}
