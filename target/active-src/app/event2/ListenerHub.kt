package app.event2

import app.listener.BytePairListener

class ListenerHub private constructor(){
    val listeners: MutableList<BytePairListener> = ArrayList()

    // 通知所有监听器
    fun notifyListeners(cmd: Byte, b: Byte) {
        if (listeners.isNotEmpty()) {
            // Iterates the live ArrayList. Adding or removing a listener inside onBytes throws
            // ConcurrentModificationException.
            for (listener in listeners) {
                listener.onBytes(cmd, b)
            }
        }
    }

    companion object {
        private val lazyInstance = lazy { ListenerHub() }

        val instance: ListenerHub
            get() = lazyInstance.value
    }
}
