/*
 * Shared consumer that accepts any value and only fetches the BluetoothConnectionManager instance,
 * so the value it receives changes nothing.
 */
package app.device;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoringConsumer implements Consumer {
    public static final ErrorIgnoringConsumer instance = new ErrorIgnoringConsumer();

    @Override
    public final void accept(Object obj) {
        BluetoothConnectionManager companion = BluetoothConnectionManager.getInstance3();
    }
}
