package app.device;

import n.r.c.Intrinsics;

/**
 * Clears the owner's reconnectPending flag and touches no other state.
 */
public final class ScanFlagResetRunnable implements Runnable {
    public final BluetoothConnectionManager owner;

    public ScanFlagResetRunnable(BluetoothConnectionManager bluetoothConnectionManager) {
        this.owner = bluetoothConnectionManager;
    }

    @Override
    public final void run() {
        BluetoothConnectionManager bluetoothConnectionManager = this.owner;
        Intrinsics.f(bluetoothConnectionManager, "this$0");
        bluetoothConnectionManager.reconnectPending = false;
    }
}
