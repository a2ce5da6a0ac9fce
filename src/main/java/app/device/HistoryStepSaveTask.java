/*
 * Runnable that logs each history step map and then pushes the same list through an Observable
 * built from a ListEmitter, with a no-op subscribe hook, to a new StepHistorySubscriber.
 */
package app.device;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import java.util.HashMap;
import java.util.List;
import io.reactivex.Observable;

public final class HistoryStepSaveTask implements Runnable {
    
    public final List<HashMap<String, Object>> historyList;
    
    public HistoryStepSaveTask(List<HashMap<String, Object>> historyList) {
        this.historyList = historyList;
    }
    
    @Override
    public final void run() {
        // An empty list logs nothing, but the Observable is still created and subscribed.
        for (HashMap<String, Object> item : historyList) {
            // “历史计步数据 saveHistoryStep  ”
            AppHelpers.concatMapAndCallback("历史计步数据 saveHistoryStep  ", item, AppLogger.Logger);
        }
        Observable.create(new ListEmitter(historyList)).doOnSubscribe(NoopDisposableConsumer.INSTANCE).subscribe(new StepHistorySubscriber());
    }
}
