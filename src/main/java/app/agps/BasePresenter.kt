package app.agps

/**
 * Presenter side of a screen's contract: the screen creates it, and it hands itself to the screen
 * (BaseView.setPresenter) as it is made.
 */
interface BasePresenter {
    fun start() {}

    /** What the presenter holds is let go (the square designer's presenter). */
    fun release() {}

    /** The screen is closing: what the presenter holds is let go. */
    fun onDestroy() {}
}
