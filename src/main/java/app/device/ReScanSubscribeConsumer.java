/*
 * Subscribe hook for the re-scan stream that logs the thread on which subscription happens; the
 * disposable argument is not used.
 */
package app.device;

import app.util.AppLogger;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class ReScanSubscribeConsumer implements Consumer<Disposable> {
  public static final ReScanSubscribeConsumer INSTANCE = new ReScanSubscribeConsumer();

  public ReScanSubscribeConsumer() {
  }

  public final void accept(Disposable disposable) {
    BluetoothConnectionManager instance = BluetoothConnectionManager.getInstance3();
    AppLogger.Logger.log("reScanDevice: doOnSubscribe scanDisposable thread : " + Thread.currentThread().getName());
  }
}
