package unnamed

class PaddingOffsetCalculator(
    val padding: Int,
) : OffsetMeasurer {

    override fun measure(
        containerSize: e67,
        childSize: Long,
        fragments: oi7,
        tickStartHorizontal: Long,
    ): Long {
        // The high 32 bits of tickStartHorizontal hold the horizontal value, the low 32 bits the
        // vertical one.
        val s = containerSize.x - (tickStartHorizontal shr 32).toInt()

        val availableWidth = s.coerceAtLeast(0)
        val availableHeight = containerSize.y - (tickStartHorizontal and 0xffffffffL).toInt()

        // Only the width is clamped at 0. For example, height 200, low bits 50 and padding 16 give
        // 134.
        val verticalOffset = availableHeight - padding
        // Packs the horizontal value into the high and the vertical value into the low 32 bits.
        return (verticalOffset.toLong() and 0xffffffffL) or (availableWidth.toLong() shl 32)
    }
}
