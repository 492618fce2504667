package unnamed

/** Lookup table of CRC-32C (Castagnoli, reflected polynomial 0x82F63B78), one entry per byte value. */
object CrcTable {
    @JvmField
    val table: IntArray = IntArray(256) { n ->
        var c = n
        repeat(8) { c = if (c and 1 != 0) (c ushr 1) xor 0x82F63B78.toInt() else c ushr 1 }
        c
    }
}
