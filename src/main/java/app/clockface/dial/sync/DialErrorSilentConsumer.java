/*
 * An RxJava consumer that ignores the value it receives and asks the presenter's view to show a
 * load error, if a view is attached.
 */
package app.clockface.dial.sync;

import app.zennovia.cycle.DialView;

public final class DialErrorSilentConsumer implements io.reactivex.functions.Consumer {
	public final DialListPresenter presenter;

	public DialErrorSilentConsumer(DialListPresenter dialListPresenter) {
		this.presenter = dialListPresenter;
	}

	@Override
	public final void accept(Object obj) {
		DialListPresenter presenter = this.presenter;
		DialView view = presenter.dialView;
		// The view may be detached by the time this runs, so a null view is skipped.
		if (view != null) {
			view.showLoadError();
		}
	}
}
