/*
 * Scan error consumer that logs the throwable and posts a SCAN_ERROR MessageEvent carrying it on
 * the default EventBus.
 */
package app.device;

import app.event.MessageEvent;
import app.util.AppLogger;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;

public final class ScanErrorConsumer implements Consumer<Throwable> {
  public static final ScanErrorConsumer INSTANCE = new ScanErrorConsumer();

  public ScanErrorConsumer() {
  }

  public final void accept(Throwable th) {
    BluetoothConnectionManager instance = BluetoothConnectionManager.getInstance3();
    AppLogger.Logger.log("ble 搜索蓝牙出错  " + th);
    EventBus.getDefault().post(new MessageEvent("SCAN_ERROR", th));
  }
}
