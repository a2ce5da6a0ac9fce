package app.remind

/**
 * View contract that receives a single result of type T.
 */
public interface BaseView<T> {
    fun onResult(date: T)
}
