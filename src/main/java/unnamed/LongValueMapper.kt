package unnamed

/**
 * Maps a [Size4] to a zero value (mode 0) or returns it unchanged (any other mode).
 */
class LongValueMapper(private val mode: Byte) :
    Function1<Size4, Size4> {

    /**
     * Only mode 0 gives zero. Every other byte, not just 1, returns the input unchanged.
     */
    override fun invoke(input: Size4): Size4 = when (mode) {
        0.toByte() -> Size4(0L)
        else -> input
    }

    companion object {
        val ZERO_MAPPER = LongValueMapper(0)
        val IDENTITY_MAPPER = LongValueMapper(1)
    }
}
