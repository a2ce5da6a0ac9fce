/*
 * Rx action that logs a message and releases the BluetoothConnectionManager returned by
 * getInstance3. One shared instance serves all uses, since the action holds no state.
 */
package app.device;

import app.util.AppLogger;

public final class ResetRingAction implements io.reactivex.functions.Action {

    public static final ResetRingAction INSTANCE = new ResetRingAction();

    @Override
    public final void run() {
        HealthDataService service = HealthDataService.INSTANCE;
        AppLogger.Logger.info("\u91cd\u7f6e\u624b\u73af  ");
        BluetoothConnectionManager connectionManager = BluetoothConnectionManager.getInstance3();
        BluetoothConnectionManager.getInstance3().release();
    }
}
