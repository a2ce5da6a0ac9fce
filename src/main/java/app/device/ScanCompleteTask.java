/*
 * Completion action for the scan timer: when run, it logs the current thread name and tells the
 * owning BluetoothConnectionManager to stop scanning.
 */
package app.device;

import app.util.AppLogger;
import io.reactivex.functions.Action;

public final class ScanCompleteTask implements Action {
    public final BluetoothConnectionManager owner;

    @Override
    public final void run() {
        BluetoothConnectionManager bleConnectionManager = this.owner;
        AppLogger.Logger.info("connectPairedDevice: doOnComplete scanTimerDisposable thread : " + Thread.currentThread().getName());
        bleConnectionManager.stopScan();
    }

    public ScanCompleteTask(BluetoothConnectionManager bleConnectionManager) {
        this.owner = bleConnectionManager;
    }
}
