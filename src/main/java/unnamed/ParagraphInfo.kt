package unnamed

data class ParagraphInfo(
    val paragraph: TextParagraph,
    val startIndex: Int,
    val endIndex: Int,
    val startLineIndex: Int,
    val endLineIndex: Int,
    val top: Float,
    val bottom: Float
) {
    /**
     * Translates a bounds rect down by this paragraph's top.
     */
    fun applyTopOffset(boundsRect: BoundsRect): BoundsRect =
        boundsRect.translate((0f.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL))

    /**
     * Translates a bounds rect up by this paragraph's top.
     */
    fun applyNegativeOffset(boundsRect: BoundsRect): BoundsRect {
        val dy = -top
        return boundsRect.translate((0f.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xffffffffL))
    }

    /**
     * Shifts a packed paragraph-local range by [startIndex].
     * With [exclusiveEnd] set, the zero range is returned unchanged.
     */
    fun coerceOffset(offset: Long, exclusiveEnd: Boolean): Long {
        // Only with exclusiveEnd does the zero range stay zero instead of shifting.
        if (exclusiveEnd && TextSpans.isSame(offset, TextSpans.zero)) {
            return TextSpans.zero
        }
        // Both halves shift; local (2, 5) with startIndex 10 becomes (12, 15).
        return LineSpanIndex.pack((offset shr 32).toInt() + startIndex, (offset and 0xffffffffL).toInt() + startIndex)
    }

    /**
     * Converts global text index to local paragraph index.
     */
    fun toLocalIndex(globalIndex: Int): Int =
        MathUtils2.clampInt(globalIndex, startIndex, endIndex) - startIndex
}
