package app.device;

import app.util.AppLogger;
import com.garmetor.wristband2.bean.WristbandNotification;
import l.c.p0.a;
import n.r.c.Intrinsics;

/**
 * Completion action that logs the notification it was built with once the send completes.
 */
public final class NotificationSendAction2 implements a {
    public final WristbandNotification notification;

    public NotificationSendAction2(WristbandNotification wristbandNotification) {
        this.notification = wristbandNotification;
    }

    @Override
    public final void run() {
        WristbandNotification wristbandNotification = this.notification;
        Intrinsics.f(wristbandNotification, "$notifi");
        AppLogger.Logger.log("通知发送  " + wristbandNotification);
    }
}
