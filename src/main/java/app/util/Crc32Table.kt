package app.util

/** Lookup table of the reflected CRC-32 (polynomial 0xEDB88320) used to checksum dial files byte by byte. */
object Crc32Table {
    @JvmField
    val table: IntArray = build()

    // Built in a plain loop: the inlined IntArray(256) { } initialiser failed verification in the static initialiser.
    private fun build(): IntArray {
        val table = IntArray(256)
        for (n in 0 until 256) {
            var c = n
            for (k in 0 until 8) {
                c = if (c and 1 != 0) (c ushr 1) xor 0xEDB88320.toInt() else c ushr 1
            }
            table[n] = c
        }
        return table
    }
}
