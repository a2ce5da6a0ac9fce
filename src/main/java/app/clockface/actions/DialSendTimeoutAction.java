/*
 * RxJava Action that logs a message and posts DIAL_SEND_END with false on the default EventBus,
 * the same failure event DialSendClickListener posts.
 */
package app.clockface.actions;

import com.dradanor.orunningplus.function.main.clockface.ClockFaceFragment;

import app.event.MessageEvent;
import app.util.AppLogger;
import io.reactivex.functions.Action;
import org.greenrobot.eventbus.EventBus;

public final class DialSendTimeoutAction implements Action {
    /**
     * The class has no fields, so one shared instance serves every use.
     */
    public static final DialSendTimeoutAction INSTANCE = new DialSendTimeoutAction();

    @Override
    public final void run() {
        int i = ClockFaceFragment.TAG;
        AppLogger.Logger.info("--- 超时  DIAL_SEND_END  false");
        EventBus.getDefault().post(new MessageEvent("DIAL_SEND_END", Boolean.FALSE));
    }
}
