/*
 * doFinally cleanup for the re-scan stream. It clears the manager's scan state, nulls
 * scanDisposable and disposes connectDisposable.
 */
package app.device;

import app.util.AppLogger;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

public final class ReScanDisposeAction implements Action {
  public final BluetoothConnectionManager manager;

  @Override
  public final void run() {
    BluetoothConnectionManager manager = this.manager;
    AppLogger.Logger.log("reScanDevice: doFinally scanDisposable thread : " + Thread.currentThread().getName());
    // Runs on completion, error or disposal alike, so the manager never keeps a finished scan.
    manager.cleanupScan();
    manager.scanDisposable = null;
    Disposable scanTimerDisposable = manager.connectDisposable;
    if (scanTimerDisposable != null) {
      scanTimerDisposable.dispose();
    }
  }

  public ReScanDisposeAction(BluetoothConnectionManager manager) {
    this.manager = manager;
  }
}
