/*
 * Runs when the paired-device scan ends by completion, error or disposal, and resets the manager's
 * scan state.
 */
package app.device;

import app.util.AppLogger;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

public final class ConnectPairedDoFinallyAction implements Action {
    public final BluetoothConnectionManager manager;

    @Override
    public final void run() {
        BluetoothConnectionManager manager = this.manager;
        AppLogger.Logger.log("connectPairedDevice: doFinally scanDisposable thread : " + Thread.currentThread().getName());
        // Nulling scanDisposable marks that no scan is active.
        manager.cleanupScan();
        manager.scanDisposable = null;
        // The manager's connectDisposable is disposed here as well.
        Disposable scanTimerDisposable = manager.connectDisposable;
        if (scanTimerDisposable != null) {
            scanTimerDisposable.dispose();
        }
    }

    public ConnectPairedDoFinallyAction(BluetoothConnectionManager manager) {
        this.manager = manager;
    }
}
