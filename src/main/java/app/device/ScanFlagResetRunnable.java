/*
 * Runnable that clears reconnectPending on the BluetoothConnectionManager it was built with; it
 * touches no other state and does not check the flag's previous value.
 */
package app.device;

import kotlin.jvm.internal.Intrinsics;

public final class ScanFlagResetRunnable implements Runnable {
    public final BluetoothConnectionManager owner;

    public ScanFlagResetRunnable(BluetoothConnectionManager bluetoothConnectionManager) {
        this.owner = bluetoothConnectionManager;
    }

    @Override
    public final void run() {
        BluetoothConnectionManager bluetoothConnectionManager = this.owner;
        Intrinsics.checkNotNullParameter(bluetoothConnectionManager, "this$0");
        bluetoothConnectionManager.reconnectPending = false;
    }
}
