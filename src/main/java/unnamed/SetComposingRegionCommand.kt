/*
 * Sets a buffer's composing region after clearing any existing one, clamping start and end to the
 * buffer length and swapping them when they are reversed; an empty range leaves no composition.
 */
package unnamed

data class SetComposingRegionCommand(
    val start: Int,
    val end: Int
) : ResultCallback10 {

    override fun onResult(buffer: EditingBuffer) {
        with(buffer) {
            if (hasComposition()) {
                compositionStart = -1
                compositionEnd = -1
            }

            val tmpStart = RangeMath.coerceIn(start, 0, gapBuffer.length())
            val tmpEnd = RangeMath.coerceIn(end, 0, gapBuffer.length())
            if (tmpStart == tmpEnd) return

            if (tmpStart < tmpEnd) {
                setComposition(tmpStart, tmpEnd)
            } else {
                setComposition(tmpEnd, tmpStart)
            }
        }
    }
}
