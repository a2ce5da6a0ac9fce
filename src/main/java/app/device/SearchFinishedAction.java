/*
 * Completion action for the all-device scan that only logs that the search has finished.
 */
package app.device;

import app.util.AppLogger;
import io.reactivex.functions.Action;

public final class SearchFinishedAction implements Action {
    public static final SearchFinishedAction INSTANCE = new SearchFinishedAction();

    public SearchFinishedAction() {
    }

    @Override
    public final void run() {
        BluetoothConnectionManager instance = BluetoothConnectionManager.getInstance3();
        AppLogger.Logger.log("搜索完毕");
    }
}
