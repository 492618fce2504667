/*
 * Adapts a SnapCalculator by subtracting a provided offset from the max, and usually from the
 * start, before delegating.
 */
package unnamed

class RtlOffsetEasing(
    private val offsetProvider: Function0<Int>,
    private val layoutDirection: LayoutDirection,
    private val reverseOffset: Boolean,
    private val delegate: SnapCalculator
) : SnapCalculator {
    override fun computeOffset(offset: Float, distance: Float, max: Float): Float {
        val currentOffset = this.offsetProvider().toFloat()
        val isRtl = this.layoutDirection == LayoutDirection.Rtl
        // The start stays unchanged only for RTL without reverseOffset, while max is always
        // reduced.
        val adjustedStart = if (this.reverseOffset || !isRtl) offset - currentOffset else offset
        return this.delegate.computeOffset(adjustedStart, distance, max - currentOffset)
    }
}
