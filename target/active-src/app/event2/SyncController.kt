package app.event2

import app.listener.IntPairListener

class SyncController private constructor(){
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var deviceState: IntPairListener

    companion object {
        private val lazyInstance = lazy { SyncController() }

        val instance: SyncController
            get() = lazyInstance.value
    }
}
