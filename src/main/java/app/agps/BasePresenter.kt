package app.agps

/**
 * Presenter side of a screen's contract: the screen creates it, and it hands itself to the screen
 * (BaseView.setPresenter) as it is made.
 */
interface BasePresenter {
    fun start() {}

    /** The screen is closing: what the presenter holds is let go. */
    fun onDestroy() {}
}
