/*
 * RxJava Action that, when run, writes one debug line containing the string form of the wristband
 * notification it was built with.
 */
package app.device;

import app.util.AppLogger;
import com.garmetor.wristband2.bean.WristbandNotification;
import io.reactivex.functions.Action;

public final class NotificationSendAction implements Action {
    
    public final WristbandNotification notification;
    
    public NotificationSendAction(WristbandNotification notification) {
        this.notification = notification;
    }
    
    @Override
    public final void run() {
        // “通知发送 ” + notification
        AppLogger.Logger.debug("通知发送  " + notification);
        
    }
}
