/*
 * Completion handler for a paired-device connect flow: run logs the name of the thread it runs on
 * and then stops the owner's scan.
 */
package app.device;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectCompleteAction implements Action {
    public final BluetoothConnectionManager owner;

    public ConnectCompleteAction(BluetoothConnectionManager bluetoothConnectionManager) {
        this.owner = bluetoothConnectionManager;
    }

    @Override
    public final void run() {
        BluetoothConnectionManager bluetoothConnectionManager = this.owner;
        Intrinsics.checkNotNullParameter(bluetoothConnectionManager, "this$0");
        AppLogger.Logger appLogger = AppLogger.Logger;
        StringBuilder newStringBuilderWithString = AppHelpers.newBuilderWithString("connectPairedDevice: doOnComplete scanTimerDisposable thread : ");
        Thread currentThread = Thread.currentThread();
        newStringBuilderWithString.append(currentThread.getName());
        appLogger.log(newStringBuilderWithString.toString());
        // The stop happens on the completing thread named in the log line above, and no other
        // state of the owner is touched.
        bluetoothConnectionManager.stopScan();
    }
}
