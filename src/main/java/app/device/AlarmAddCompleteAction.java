/*
 * RxJava Action that does nothing except write one debug log line when run, marking that adding an
 * alarm has finished.
 */
package app.device;

import app.util.AppLogger;
import io.reactivex.functions.Action;

public final class AlarmAddCompleteAction implements Action {
    
    public static final AlarmAddCompleteAction INSTANCE = new AlarmAddCompleteAction();
    
    @Override
    public final void run() {
        // “闹钟添加完成”
        AppLogger.Logger.debug("闹钟添加完成");
        
    }
}
