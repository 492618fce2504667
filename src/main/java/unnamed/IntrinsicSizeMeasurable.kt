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
        // Max uses getOffset and Min uses unmapIndex, both with the max height from the packed
        // constraints.
        if (dimension == Dimension.Width) {
            constrainedLength = if (intrinsicSize == IntrinsicSize.Max) {
                measurable.getOffset(Constraints.maxHeight(l))
            } else {
                measurable.unmapIndex(Constraints.maxHeight(l))
            }
            // An unbounded height falls back to 32767.
            unconstrainedLength = if (Constraints.hasBoundedHeight(l)) {
                Constraints.maxHeight(l)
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
                measurable.getSize(Constraints.maxWidth(l))
            } else {
                measurable.mapIndex(Constraints.maxWidth(l))
            }
            unconstrainedLength = if (Constraints.hasBoundedWidth(l)) {
                Constraints.maxWidth(l)
            } else {
                32767
            }
            // The slots are swapped compared with the width branch: the max width goes in index
            // and the measured length goes in unconsumed.
            return PackedLongSpan(
                placed = 1.toByte(),
                index = unconstrainedLength,
                unconsumed = constrainedLength
            )
        }
    }
}
