/*
 * Subscribe hook for an alarm query that logs a line when the query starts.
 */
package app.device;

import app.util.AppLogger;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class QueryAlarmSubscribeConsumer implements Consumer<Disposable> {
  public static final QueryAlarmSubscribeConsumer INSTANCE = new QueryAlarmSubscribeConsumer();

  public QueryAlarmSubscribeConsumer() {
  }

  public final void accept(Disposable disposable) {
    HealthDataService healthDataService = HealthDataService.INSTANCE;
    AppLogger.Logger.log(" 查询闹钟 ");
  }
}
