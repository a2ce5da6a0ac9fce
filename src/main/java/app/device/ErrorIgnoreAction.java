/*
 * RxJava error consumer that ignores the throwable; it is used as the scan error handler in
 * PairedDeviceScanAction. It only fetches the connection manager instance.
 */
package app.device;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoreAction implements Consumer<Throwable> {
    public static final ErrorIgnoreAction INSTANCE = new ErrorIgnoreAction();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Throwable throwable) {
        Throwable error = throwable;
        BluetoothConnectionManager bluetoothConnectionManager = BluetoothConnectionManager.getInstance3();
    }
}
