/*
 * doFinally cleanup for the all-device scan. It clears scan state and nulls scanDisposable, but
 * unlike the paired and re-scan cleanups it leaves connectDisposable alone.
 */
package app.device;

import app.util.AppLogger;
import io.reactivex.functions.Action;

public final class ScanDeviceDoFinallyAction implements Action {
    public final BluetoothConnectionManager manager;

    @Override
    public final void run() {
        BluetoothConnectionManager manager = this.manager;
        AppLogger.Logger.log("scanDevice doFinally ");
        manager.cleanupScan();
        manager.scanDisposable = null;
    }

    public ScanDeviceDoFinallyAction(BluetoothConnectionManager manager) {
        this.manager = manager;
    }
}
