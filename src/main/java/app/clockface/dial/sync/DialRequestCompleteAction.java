/*
 * A stateless completion callback, shared through INSTANCE, that only writes a log line when the
 * dial-list request stream completes.
 */
package app.clockface.dial.sync;

import app.util.AppLogger;

public final class DialRequestCompleteAction implements io.reactivex.functions.Action {

	public static final DialRequestCompleteAction INSTANCE = new DialRequestCompleteAction();

	@Override
	public final void run() {
		AppLogger.Logger.info("\u8868\u76d8\u8bf7\u6c42\u5b8c\u6210");
	}
}
