/*
 * Error callback for a contact sync: prints the throwable's stack trace and logs a failure line;
 * it is shared through INSTANCE.
 */
package app.device;

import androidx.core.util.Consumer;

import app.util.AppLogger;

public final class ContactSyncErrorConsumer implements Consumer<Throwable> {
  public static final ContactSyncErrorConsumer INSTANCE = new ContactSyncErrorConsumer();

  public ContactSyncErrorConsumer() {
  }

  public final void accept(Throwable th) {
    BluetoothService bluetoothService = BluetoothService.Companion.getInstance();
    th.printStackTrace();
    AppLogger.Logger.log("false 同步联系人");
  }
}
