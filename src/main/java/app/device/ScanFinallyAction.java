/*
 * Cleanup action for the paired-device scan stream (its log names doFinally). It logs the current
 * thread, stops the scan, clears the owner's scanDisposable and disposes any pending connection
 * subscription.
 */
package app.device;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

public final class ScanFinallyAction implements Action {
    
    public final BluetoothConnectionManager owner;
    
    public ScanFinallyAction(BluetoothConnectionManager owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        BluetoothConnectionManager owner = this.owner;
        AppLogger.Logger.debug(AppHelpers.newBuilderWithString("connectPairedDevice: doFinally scanDisposable thread : ").append(Thread.currentThread().getName()).toString());
        
        owner.stopScan();
        owner.scanDisposable = null;
        // connectDisposable is disposed but left set on the owner, unlike scanDisposable, which is
        // set to null.
        Disposable connectDisposable = owner.connectDisposable;
        if (connectDisposable != null) {
            connectDisposable.dispose();
        }
    }
}
