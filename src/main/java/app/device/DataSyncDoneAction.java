/*
 * Completion action for a data sync that just logs that syncing has finished.
 */
package app.device;

import app.util.AppLogger;
import io.reactivex.functions.Action;

public final class DataSyncDoneAction implements Action {
  public static final DataSyncDoneAction INSTANCE = new DataSyncDoneAction();

  public DataSyncDoneAction() {
  }

  public final void run() {
    HealthDataService healthDataService = HealthDataService.INSTANCE;
    AppLogger.Logger.log(" 数据同步完成");
  }
}
