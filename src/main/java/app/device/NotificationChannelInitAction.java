/*
 * RxJava Action that does nothing except write one debug log line when run, noting that
 * notification settings were initialised.
 */
package app.device;

import app.util.AppLogger;
import io.reactivex.functions.Action;

public final class NotificationChannelInitAction implements Action {
    
    public static final NotificationChannelInitAction INSTANCE = new NotificationChannelInitAction();
    
    @Override
    public final void run() {
        // “初始化通知设置”
        AppLogger.Logger.debug("初始化通知设置");
        
    }
}
