/*
 * Error handler for the server-time request started by KeyCheckClickListener. It logs the
 * throwable and posts a FIRMWARE_UPDATE_END MessageEvent carrying false on the default EventBus.
 */
package app.keycheck;

import app.event.MessageEvent;
import app.util.AppLogger;

/**
 * 如果失败
 */
public final class AuthErrorConsumer implements io.reactivex.functions.Consumer {
    /**
     * The handler keeps no state, so one shared instance serves every subscription.
     */
    public static final AuthErrorConsumer INSTANCE = new AuthErrorConsumer();

    @Override
    public final void accept(Object value) {
        Throwable throwable = (Throwable) value;
        //如果失败： 请求授权失败
        AppLogger.Logger.info("请求授权失败 " + throwable);
        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("FIRMWARE_UPDATE_END", Boolean.FALSE));
    }
}
