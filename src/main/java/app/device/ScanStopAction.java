package app.device;

import app.util.AppLogger;
import l.c.p0.a;
import n.r.c.Intrinsics;

/**
 * Completion action for the full scan. It logs, then stops scanning on the owner.
 */
public final class ScanStopAction implements a {
    public final BluetoothConnectionManager owner;

    public ScanStopAction(BluetoothConnectionManager bluetoothConnectionManager) {
        this.owner = bluetoothConnectionManager;
    }

    @Override
    public final void run() {
        BluetoothConnectionManager bluetoothConnectionManager = this.owner;
        Intrinsics.f(bluetoothConnectionManager, "this$0");
        AppLogger.Logger.log("scanAllDevice: doOnComplete  stopScanDevice");
        bluetoothConnectionManager.stopScan();
    }
}
