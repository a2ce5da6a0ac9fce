package app.event2

import app.listener.IntPairListener

class SyncController private constructor(){
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var deviceState: IntPairListener

    /** The sync progress listener (commands sent, commands in the round), or null before a screen sets one. */
    val listener: IntPairListener?
        get() = if (::deviceState.isInitialized) deviceState else null

    companion object {
        private val lazyInstance = lazy { SyncController() }

        val instance: SyncController
            get() = lazyInstance.value
    }
}
