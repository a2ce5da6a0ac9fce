/*
 * Error consumer for sending do-not-disturb settings that logs a fixed prefix and the throwable.
 */
package app.device;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import io.reactivex.functions.Consumer;

public final class SendFailedConsumer implements Consumer<Throwable> {
  public static final SendFailedConsumer INSTANCE = new SendFailedConsumer();

  public SendFailedConsumer() {
  }

  public final void accept(Throwable th) {
    HealthDataService healthDataService = HealthDataService.INSTANCE;
    AppHelpers.concatThrowableAndCallback(" 勿扰发送失败  \n  ", th, AppLogger.Logger);
  }
}
