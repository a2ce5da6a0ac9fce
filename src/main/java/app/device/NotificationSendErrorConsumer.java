/*
 * Error consumer for sending a notification to the device that logs a fixed prefix and the
 * throwable.
 */
package app.device;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import io.reactivex.functions.Consumer;

public final class NotificationSendErrorConsumer implements Consumer<Throwable> {
  public static final NotificationSendErrorConsumer INSTANCE = new NotificationSendErrorConsumer();

  public NotificationSendErrorConsumer() {
  }

  public final void accept(Throwable th) {
    HealthDataService healthDataService = HealthDataService.INSTANCE;
    AppHelpers.concatThrowableAndCallback(" notification send error  ", th, AppLogger.Logger);
  }
}
