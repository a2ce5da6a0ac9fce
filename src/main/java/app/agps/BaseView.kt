package app.agps

/**
 * Screen side of a contract: it is given the presenter that serves it.
 */
interface BaseView<T> {
    fun setPresenter(presenter: T)
}
