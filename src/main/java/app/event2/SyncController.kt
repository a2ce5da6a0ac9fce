package app.event2

import app.listener.IntPairListener

class SyncController private constructor(){
    /** Told the sync progress (commands sent, commands in the round); no one listens until a screen sets it. */
    var deviceState: IntPairListener = object : IntPairListener {
        override fun onInts(int1: Int, int2: Int) {}
    }

    companion object {
        private val lazyInstance = lazy { SyncController() }

        val instance: SyncController
            get() = lazyInstance.value
    }
}
