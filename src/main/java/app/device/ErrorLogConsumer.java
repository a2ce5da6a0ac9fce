/*
 * Generic error consumer that logs a fixed prefix joined with the throwable through AppHelpers.
 */
package app.device;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer implements Consumer<Throwable> {
  public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

  public ErrorLogConsumer() {
  }

  public final void accept(Throwable th) {
    HealthDataService healthDataService = HealthDataService.INSTANCE;
    AppHelpers.concatThrowableAndCallback("出错 ", th, AppLogger.Logger);
  }
}
