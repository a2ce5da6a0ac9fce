package app.settings.list

import app.mvp.MvpView

interface GoogleFitView : MvpView {

    /**
     * Presenter-driven view; the Google Fit authorization callback takes no arguments and returns
     * nothing.
     */
    fun authorizeGoogleFit(callback: () -> Unit)

}
