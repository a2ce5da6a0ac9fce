package app.clockface.actions;

import app.event.MessageEvent;
import app.util.AppLogger;

public final class DialSendTimeoutAction2 implements l.c.p0.a {

	public static final DialSendTimeoutAction2 INSTANCE = new DialSendTimeoutAction2();

	@Override
	public final void run() {
		AppLogger.Logger.info("--- \u8d85\u65f6  DIAL_SEND_END  false");
		// Ends the pending send by posting DIAL_SEND_END with FALSE.
		r.a.a.c_2.b().g(new MessageEvent("DIAL_SEND_END", Boolean.FALSE));
	}
}
