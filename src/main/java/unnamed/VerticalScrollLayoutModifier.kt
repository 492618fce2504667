/*
 * Measures content that scrolls vertically. The child is measured with Int.MAX_VALUE passed as a
 * height bound, and the reported height is then capped at the incoming maximum. Placement is left
 * to VideoConversationTask, which receives this modifier, the placeable and the capped height.
 * Equality checks scrollerPosition by identity and the other fields with equals.
 */
package unnamed

import androidx.compose.ui.layout.MeasureResult

class VerticalScrollLayoutModifier(
    val scrollerPosition: ExpandState,
    val cursorOffset: Int,
    val transformedText: TransformedText,
    val textLayoutResultProvider: Function0<OffsetTransformer>
) : IntrinsicMeasurePolicy3 {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerticalScrollLayoutModifier) return false
        // scrollerPosition is compared by reference, so two elements holding equal but distinct
        // positions are not equal.
        if (this.scrollerPosition !== other.scrollerPosition) return false
        if (this.cursorOffset != other.cursorOffset) return false
        if (this.transformedText != other.transformedText) return false
        return this.textLayoutResultProvider == other.textLayoutResultProvider
    }

    override fun hashCode(): Int {
        var result = this.scrollerPosition.hashCode()
        result = (31 * result) + this.cursorOffset
        result = (31 * result) + this.transformedText.hashCode()
        result = (31 * result) + this.textLayoutResultProvider.hashCode()
        return result
    }

    override fun measure_3p2s80s(measure: DensityScope, measurable: FrameSource, constraints: Long): MeasureResult {
        val placeable = measurable.frameAt(ConstraintHelpers.copyConstraints(constraints, 0, 0, 0, Int.MAX_VALUE, 7))
        // The visible height is the smaller of the child's height and the maximum allowed. For
        // example, a 900px child under a 400px maximum gives a 400px layout, while a 300px child
        // gives 300.
        val scrollerSize = Math.min(placeable.measuredHeight, ConstraintHelpers.maxHeight(constraints))
        val width = placeable.measuredWidth

        return measure.layout(width, scrollerSize, EmptyMaps.EMPTY, VideoConversationTask(this, placeable, scrollerSize))
    }

    override fun toString(): String {
        return "VerticalScrollLayoutModifier(scrollerPosition=" +
                this.scrollerPosition + ", cursorOffset=" +
                this.cursorOffset + ", transformedText=" +
                this.transformedText + ", textLayoutResultProvider=" +
                this.textLayoutResultProvider + ")"
    }
}
