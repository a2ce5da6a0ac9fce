/*
 * run only calls BluetoothConnectionManager.getInstance3 and keeps no reference to the result;
 * nothing is logged or emitted.
 */
package app.device;

import io.reactivex.functions.Action;

public final class NoOpAction2 implements Action {
    public static final NoOpAction2 INSTANCE = new NoOpAction2();

    @Override
    public final void run() {
        BluetoothConnectionManager bluetoothConnectionManager = BluetoothConnectionManager.getInstance3();
    }
}
