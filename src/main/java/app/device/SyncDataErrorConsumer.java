/*
 * Error consumer for data sync that logs a "Sync Data Failed" prefix joined with the throwable.
 */
package app.device;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import io.reactivex.functions.Consumer;

public final class SyncDataErrorConsumer implements Consumer<Throwable> {
  public static final SyncDataErrorConsumer INSTANCE = new SyncDataErrorConsumer();

  public SyncDataErrorConsumer() {
  }

  public final void accept(Throwable th) {
    HealthDataService healthDataService = HealthDataService.INSTANCE;
    AppHelpers.concatThrowableAndCallback("Sync Data Failed  ", th, AppLogger.Logger);
  }
}
