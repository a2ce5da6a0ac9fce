package app.mvp

/**
 * Presenter typed to its view V; attachView and detachView bracket its use.
 */
interface Presenter<V : MvpView> {
    fun attachView(view: V)
    fun detachView()
}
