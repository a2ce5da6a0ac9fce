/*
 * Error consumer for sending period data that logs a fixed prefix, a line break and the throwable.
 */
package app.device;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import io.reactivex.functions.Consumer;

public final class PeriodSendErrorConsumer implements Consumer<Throwable> {
  public static final PeriodSendErrorConsumer INSTANCE = new PeriodSendErrorConsumer();

  public PeriodSendErrorConsumer() {
  }

  public final void accept(Throwable th) {
    HealthDataService healthDataService = HealthDataService.INSTANCE;
    AppHelpers.concatThrowableAndCallback(" 和唐月经发送成功失败  \n  ", th, AppLogger.Logger);
  }
}
