package app.remind

import java.lang.ref.WeakReference

/**
 * 使用弱引用缓存实例
 */
internal class WeakLazy<T> {

    /**
     * Starts empty. The referent can be collected at any time, so get() may return null.
     */
    var valueRef: WeakReference<T> = WeakReference<T>(null)
}
