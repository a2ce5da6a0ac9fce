/*
 * Completion handler for a rescan stream that logs the name of the thread delivering completion.
 * It fetches the BluetoothConnectionManager through getInstance3 but neither stops the scan nor
 * changes any state.
 */
package app.device;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import io.reactivex.functions.Action;

public final class ReScanCompleteAction implements Action {
    public static final ReScanCompleteAction INSTANCE = new ReScanCompleteAction();

    @Override
    public final void run() {
        BluetoothConnectionManager bluetoothConnectionManager = BluetoothConnectionManager.getInstance3();
        AppLogger.Logger appLogger = AppLogger.Logger;
        StringBuilder newStringBuilderWithString = AppHelpers.newBuilderWithString("reScanDevice: onComplete scanDisposable thread : ");
        Thread currentThread = Thread.currentThread();
        newStringBuilderWithString.append(currentThread.getName());
        appLogger.log(newStringBuilderWithString.toString());
    }
}
