package app.listener

/**
 * Callback carrying two raw bytes; each caller sets their meaning.
 */
interface BytePairListener {
    fun onBytes(byte1: Byte, byte2: Byte)
}
