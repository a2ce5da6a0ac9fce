/*
 * Completion callback of the dial request started in ClockDialSyncTask; it only logs that the
 * request finished.
 */
package app.clockdial.sync;

import app.util.AppLogger;
import io.reactivex.functions.Action;

public final class ClockDialSuccessTask implements Action {
    public static final ClockDialSuccessTask INSTANCE = new ClockDialSuccessTask();

    @Override
    public final void run() {
        AppLogger.Logger.info("表盘请求完成");
    }
}
