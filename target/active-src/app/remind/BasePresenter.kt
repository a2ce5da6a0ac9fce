package app.remind

/**
 * Presenter contract whose only entry point is refresh().
 */
public interface BasePresenter {
    fun refresh()
}
