/*
 * Error consumer for the re-scan stream that logs only the current thread name; the throwable is
 * neither logged nor rethrown.
 */
package app.device;

import app.util.AppLogger;
import io.reactivex.functions.Consumer;

public final class ReScanErrorConsumer implements Consumer<Throwable> {
  public static final ReScanErrorConsumer INSTANCE = new ReScanErrorConsumer();

  public ReScanErrorConsumer() {
  }

  public final void accept(Throwable th) {
    BluetoothConnectionManager instance = BluetoothConnectionManager.getInstance3();
    AppLogger.Logger.log("reScanDevice: onError scanDisposable thread : " + Thread.currentThread().getName());
  }
}
