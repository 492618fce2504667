package unnamed

import androidx.compose.ui.unit.Constraints

class IntrinsicSizeMeasurable(
    private val measurable: IndexMapper,
    private val intrinsicSize: IntrinsicSize,
    private val dimension: Dimension
) : FrameSource by measurable {
    override fun frameAt(l: Long): Placeable {
        val constrainedLength: Int
        val unconstrainedLength: Int
        // Max uses getOffset and Min uses unmapIndex, both with the max width from the packed
        // constraints.
        if (dimension == Dimension.Width) {
            constrainedLength = if (intrinsicSize == IntrinsicSize.Max) {
                measurable.getOffset(Constraints.maxWidth(l))
            } else {
                measurable.unmapIndex(Constraints.maxWidth(l))
            }
            // An unbounded width falls back to 32767.
            unconstrainedLength = if (Constraints.hasBoundedWidth(l)) {
                Constraints.maxWidth(l)
            } else {
                32767
            }
            return PackedLongSpan(
                placed = 1.toByte(),
                index = constrainedLength,
                unconsumed = unconstrainedLength
            )
        } else {
            constrainedLength = if (intrinsicSize == IntrinsicSize.Max) {
                measurable.getSize(Constraints.maxHeight(l))
            } else {
                measurable.mapIndex(Constraints.maxHeight(l))
            }
            unconstrainedLength = if (Constraints.hasBoundedHeight(l)) {
                Constraints.maxHeight(l)
            } else {
                32767
            }
            // The slots are swapped compared with the width branch: the max height goes in index
            // and the measured length goes in unconsumed.
            return PackedLongSpan(
                placed = 1.toByte(),
                index = unconstrainedLength,
                unconsumed = constrainedLength
            )
        }
    }
}
