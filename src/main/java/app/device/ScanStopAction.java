/*
 * Completion action for a scan-all stream: run logs a fixed line and then calls stopScan on the
 * BluetoothConnectionManager given at construction, so the scan ends once the stream completes.
 */
package app.device;

import app.util.AppLogger;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class ScanStopAction implements Action {
    public final BluetoothConnectionManager owner;

    public ScanStopAction(BluetoothConnectionManager bluetoothConnectionManager) {
        this.owner = bluetoothConnectionManager;
    }

    @Override
    public final void run() {
        BluetoothConnectionManager bluetoothConnectionManager = this.owner;
        Intrinsics.checkNotNullParameter(bluetoothConnectionManager, "this$0");
        AppLogger.Logger.log("scanAllDevice: doOnComplete  stopScanDevice");
        bluetoothConnectionManager.stopScan();
    }
}
