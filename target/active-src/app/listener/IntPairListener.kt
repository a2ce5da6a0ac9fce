package app.listener

/**
 * Callback carrying two integers; each caller sets their meaning.
 */
interface IntPairListener {
    fun onInts(int1: Int, int2: Int)
}
