/*
 * Sets presenter.serverTime, in seconds, from a server authorization reply, and keeps the stored
 * clock deviation that DialListRequestTask adds to the local clock.
 */
package app.clockface.dial.sync;

import com.dradanor.orunningplus.bean.FirmAuthorization;

import app.util.AppLogger;
import app.util.PrefsHelper;

public final class TimeSyncConsumer implements io.reactivex.functions.Consumer {
	public final DialListPresenter presenter;

	public TimeSyncConsumer(DialListPresenter dialListPresenter) {
		this.presenter = dialListPresenter;
	}

	@Override
	public final void accept(Object obj) {
		DialListPresenter presenter = this.presenter;
		FirmAuthorization authorization = (FirmAuthorization) obj;
		if (authorization.getTime() == 0) {
			AppLogger.Logger.error("getServiceTime: \u670d\u52a1\u5668\u8fd4\u56de\u65f6\u95f4\u4e3a0  " + authorization + " ");
			// no server time: fall back to the local clock plus the last known deviation
			long deviation = PrefsHelper.INSTANCE.getLong("time_deviation_value", 0L);
			// The stored deviation is left unchanged in this branch.
			presenter.serverTime = System.currentTimeMillis() / 1000 + deviation;
		} else {
			// Example: server time 1000 and local 990 seconds give a deviation of 10, saved for
			// later requests.
			long deviation = (presenter.serverTime = authorization.getTime()) - System.currentTimeMillis() / 1000;
			PrefsHelper.INSTANCE.putValue("time_deviation_value", deviation);
		}
	}
}
