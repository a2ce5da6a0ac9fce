/*
 * A stateless RxJava action, shared through INSTANCE, that writes a log line and then posts a
 * DIAL_SEND_END event carrying false on the default EventBus.
 */
package app.clockface.actions;

import app.event.MessageEvent;
import app.util.AppLogger;

public final class DialSendTimeoutAction2 implements io.reactivex.functions.Action {

	public static final DialSendTimeoutAction2 INSTANCE = new DialSendTimeoutAction2();

	@Override
	public final void run() {
		AppLogger.Logger.info("--- \u8d85\u65f6  DIAL_SEND_END  false");
		org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("DIAL_SEND_END", Boolean.FALSE));
	}
}
