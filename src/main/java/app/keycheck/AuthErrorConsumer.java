package app.keycheck;

import app.event.MessageEvent;
import app.util.AppLogger;

/**
 * 如果失败
 */
public final class AuthErrorConsumer implements l.c.p0.g_2 {
    public static final AuthErrorConsumer INSTANCE = new AuthErrorConsumer();

    @Override
    public final void accept(Object value) {
        Throwable throwable = (Throwable) value;
        //如果失败： 请求授权失败
        AppLogger.Logger.info("请求授权失败 " + throwable);
        // Besides logging, a failed time request posts FIRMWARE_UPDATE_END carrying false.
        r.a.a.c_2.b().g(new MessageEvent("FIRMWARE_UPDATE_END", Boolean.FALSE));
    }
}
