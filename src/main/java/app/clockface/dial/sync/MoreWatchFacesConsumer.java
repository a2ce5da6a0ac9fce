package app.clockface.dial.sync;

import com.dradanor.orunningplus.bean.DialFitCloudBean;

import app.util.AppLogger;
import app.zennovia.cycle.DialView;

/**
 * Passes a FitCloud watch-face response to the view only when its error code is 0. Any other code
 * is just logged, and the view is left unchanged, with no error shown.
 */
public final class MoreWatchFacesConsumer implements io.reactivex.functions.Consumer {
	public final DialListPresenter presenter;

	public MoreWatchFacesConsumer(DialListPresenter dialListPresenter) {
		this.presenter = dialListPresenter;
	}

	@Override
	public final void accept(Object obj) {
		DialListPresenter presenter = this.presenter;
		DialFitCloudBean bean = (DialFitCloudBean) obj;
		AppLogger.Logger.info("requestMoreWatchFaces: it = " + bean);
		if (bean.getErrorCode() == 0) {
			DialView view = presenter.dialView;
			if (view != null) {
				view.showFitCloudDials(bean);
			}
		}
	}
}
