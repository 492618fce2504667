/*
 * Enlarges the wrapped layout to at least one pixel size taken from LocalBaselinePadding, applied
 * to both width and height, and centres the child in the result. measure reads the padding,
 * enforces it only while attached and positive, and publishes the child's offsets as two alignment
 * lines kept in a reused map.
 */
package unnamed

import androidx.compose.ui.Modifier

import kotlin.math.roundToInt
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

internal class BaselinePaddingNode : Modifier.Node(), MarkerInterface, LayoutModifierNode {
    /**
     * Created on the first enforced measure and reused afterwards; layout gets an empty map while
     * this is still null.
     */
    var alignmentLines: LinkedHashMap<AlignmentLine, Int>? = null
    override fun MeasureSpec.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        var minPadding: DpSize = readCompositionLocal(LocalBaselinePadding)
        // NaN is not below zero, so it passes here and is handled by the NaN checks below.
        if (minPadding.value < 0f) minPadding = DpSize(0f)

        val placeable = measurable.frameAt(constraints)
        // the minimum size is only enforced while attached and for a positive padding
        val enforce = isAttached && !minPadding.value.isNaN() && minPadding > DpSize(0f)
        // A NaN padding gives 0 px.
        val sizePx = if (!minPadding.value.isNaN()) minPadding.roundToPx() else 0

        // Example: sizePx 48 and a 30 x 20 child give a 48 x 48 box; a child larger than sizePx
        // keeps its own size.
        val width = if (enforce) maxOf(placeable.measuredWidth, sizePx) else placeable.measuredWidth
        val height = if (enforce) maxOf(placeable.measuredHeight, sizePx) else placeable.measuredHeight

        if (enforce) {
            val lines = alignmentLines ?: LinkedHashMap<AlignmentLine, Int>(2).also { alignmentLines = it }
            // Offsets of the child inside the box: 48 px around 30 x 20 gives 9 left and 14 top; a
            // child at least sizePx wide or tall gets 0.
            lines[BaselinePaddingLeftLine] =
                ((sizePx - placeable.measuredWidth) / 2f).roundToInt().coerceAtLeast(0)
            lines[BaselinePaddingTopLine] =
                ((sizePx - placeable.measuredHeight) / 2f).roundToInt().coerceAtLeast(0)
        }

        return layout(
            width = width,
            height = height,
            alignmentLines = this.alignmentLines ?: emptyMap()
        ) {
            // Without enforcement the box equals the child, so it is placed at (0, 0).
            placeable.place((width - placeable.measuredWidth) / 2, (height - placeable.measuredHeight) / 2)
        }
    }
}
