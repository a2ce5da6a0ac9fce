/*
 * Completion action that logs the wristband notification captured at construction, using its
 * string form after a fixed prefix. A null notification makes the Kotlin null check throw when
 * run, not when constructed.
 */
package app.device;

import app.util.AppLogger;
import com.garmetor.wristband2.bean.WristbandNotification;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationSendAction2 implements Action {
    public final WristbandNotification notification;

    public NotificationSendAction2(WristbandNotification wristbandNotification) {
        this.notification = wristbandNotification;
    }

    @Override
    public final void run() {
        WristbandNotification wristbandNotification = this.notification;
        Intrinsics.checkNotNullParameter(wristbandNotification, "$notifi");
        AppLogger.Logger.log("通知发送  " + wristbandNotification);
    }
}
