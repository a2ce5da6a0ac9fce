package app.clockface.dial.sync;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import app.zennovia.cycle.DialView;

/**
 * Handles a failed more-watch-faces request. It logs the throwable with its own prefix and shows a
 * load error on the presenter's view when a view is attached.
 */
public final class MoreWatchFacesErrorConsumer implements io.reactivex.functions.Consumer {
	public final DialListPresenter presenter;

	public MoreWatchFacesErrorConsumer(DialListPresenter dialListPresenter) {
		this.presenter = dialListPresenter;
	}

	@Override
	public final void accept(Object obj) {
		DialListPresenter presenter = this.presenter;
		Throwable e = (Throwable) obj;
		AppHelpers.concatThrowableAndCallback("requestMoreWatchFaces: \u8bf7\u6c42\u8868\u76d8\u5931\u8d25 ", e, AppLogger.Logger);
		DialView view = presenter.dialView;
		if (view != null) {
			view.showLoadError();
		}
	}
}
