/*
 * Error consumer for a find-device request that logs a fixed prefix joined with the throwable.
 */
package app.device;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import io.reactivex.functions.Consumer;

public final class FindDeviceErrorConsumer implements Consumer<Throwable> {
  public static final FindDeviceErrorConsumer INSTANCE = new FindDeviceErrorConsumer();

  public FindDeviceErrorConsumer() {
  }

  public final void accept(Throwable th) {
    HealthDataService healthDataService = HealthDataService.INSTANCE;
    AppHelpers.concatThrowableAndCallback("查找设备错误 ", th, AppLogger.Logger);
  }
}
