package unnamed

/**
 * Semantics key and offset helper for selection handles.
 */
object SelectionHandleUtils {
    val SelectionHandleKey = SemanticsPropertyKey<SelectionHandleInfo>("SelectionHandleInfo")

    /**
     * Moves a packed handle offset by -1 on the y axis; x is kept.
     *
     * @param offset The current handle offset, packed as two floats.
     * @return The adjusted packed offset.
     */
    fun adjustHandleOffset(offset: Long): Long {
        // x sits in the high 32 bits and y in the low 32. For example, (x=5f, y=10f) becomes (5f,
        // 9f).
        val currX = Float.fromBits((offset shr 32).toInt())
        val currY = Float.fromBits((offset and 0xffffffffL).toInt())
        val nudgeY = -1f
        // Masking y to 32 bits stops sign extension from overwriting the x half.
        return ((currY + nudgeY).toRawBits().toLong() and 0xffffffffL) or (currX.toRawBits().toLong() shl 32)
    }
}
