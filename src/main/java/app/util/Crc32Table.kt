package app.util

/** Lookup table of the reflected CRC-32 (polynomial 0xEDB88320) used to checksum dial files byte by byte. */
object Crc32Table {
    @JvmField
    val table: IntArray = IntArray(256) { n ->
        var c = n
        for (k in 0 until 8) {
            c = if (c and 1 != 0) (c ushr 1) xor 0xEDB88320.toInt() else c ushr 1
        }
        c
    }
}
