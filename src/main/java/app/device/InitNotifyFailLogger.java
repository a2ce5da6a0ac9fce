/*
 * Error consumer that ignores the error it receives and logs only a fixed notification-settings
 * init failure message.
 */
package app.device;

import app.util.AppLogger;
import io.reactivex.functions.Consumer;

public final class InitNotifyFailLogger implements Consumer {
    public static final InitNotifyFailLogger INSTANCE = new InitNotifyFailLogger();

    @Override
    public final void accept(Object obj) {
        AppLogger.Logger.log("初始化通知设置失败");
    }
}
