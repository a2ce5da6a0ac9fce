/*
 * Success callback for a contact sync that only logs a success line; the Void result is ignored
 * and the consumer is shared through INSTANCE.
 */
package app.device;

import androidx.core.util.Consumer;

import app.util.AppLogger;

public final class ContactSyncSuccessConsumer implements Consumer<Void> {
    public static final ContactSyncSuccessConsumer INSTANCE = new ContactSyncSuccessConsumer();

    public ContactSyncSuccessConsumer() {
    }

    @Override
    public final void accept(Void result) {
        BluetoothService bluetoothService = BluetoothService.Companion.getInstance();
        AppLogger.Logger.log("success 同步联系人");
    }
}
