package unnamed

/**
 * Both halves are read back as signed 32-bit Ints.
 */
@JvmInline
internal value class Size(private val packedValue: Long) {

    // The first value sits in the upper 32 bits, the second in the lower 32 bits.
    override fun toString() = "${(packedValue shr 32).toInt()} x ${(packedValue and 0xffffffffL).toInt()}"
}
