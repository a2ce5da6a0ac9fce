/*
 * Handles a failed dial-list request. It logs the throwable with a prefix, then shows a load error
 * on the presenter's view if one is attached. A non-zero status thrown by DialListResponseConsumer
 * also ends up here.
 */
package app.clockface.dial.sync;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import app.zennovia.cycle.DialView;

public final class DialRequestErrorConsumer implements io.reactivex.functions.Consumer {
	public final DialListPresenter presenter;

	public DialRequestErrorConsumer(DialListPresenter dialListPresenter) {
		this.presenter = dialListPresenter;
	}

	@Override
	public final void accept(Object obj) {
		DialListPresenter presenter = this.presenter;
		Throwable e = (Throwable) obj;
		AppHelpers.concatThrowableAndCallback("\u8bf7\u6c42\u8868\u76d8\u5931\u8d25 ", e, AppLogger.Logger);
		DialView view = presenter.dialView;
		if (view != null) {
			view.showLoadError();
		}
	}
}
