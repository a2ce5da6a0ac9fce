/*
 * Error consumer for an alarm query that logs a fixed line; the throwable itself is not logged.
 */
package app.device;

import app.util.AppLogger;
import io.reactivex.functions.Consumer;

public final class QueryAlarmErrorConsumer implements Consumer<Throwable> {
  public static final QueryAlarmErrorConsumer INSTANCE = new QueryAlarmErrorConsumer();

  public QueryAlarmErrorConsumer() {
  }

  public final void accept(Throwable th) {
    HealthDataService healthDataService = HealthDataService.INSTANCE;
    AppLogger.Logger.log(" 查询闹钟出错   ");
  }
}
