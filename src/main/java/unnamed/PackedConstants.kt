package unnamed

object PackedConstants {
    /**
     * All fields are zero, but the top bit makes this Long.MIN_VALUE, not 0.
     */
    val zeroPacked: Long = Packer.pack(zero, zero, zero, zero)
    const val zero = 0

    object Packer {
        // Packs four 15-bit values into one Long and sets the top bit.
        fun pack(first: Int, second: Int, third: Int, fourth: Int): Long =
            1L shl 63 or
            ((first.toLong() and 0x7FFF) shl 0) or
            ((second.toLong() and 0x7FFF) shl 15) or
            ((third.toLong() and 0x7FFF) shl 30) or
            ((fourth.toLong() and 0x7FFF) shl 45)
    }
}
