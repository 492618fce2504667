/*
 * Layout modifier node that measures its child inside constraints reduced by the padding. It
 * reports the child size plus the padding, clamped to the incoming constraints, and places the
 * child offset by the left and top padding.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

class PaddingNode : Modifier.Node(), LayoutModifierNode {
    /**
     * Must be assigned before the first measure pass, or reading it throws.
     */
    lateinit var paddingValues: PaddingValues

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val left = paddingValues.calculateLeftPadding(layoutDirection)
        val top = paddingValues.calculateTopPadding()
        val right = paddingValues.calculateRightPadding(layoutDirection)
        val bottom = paddingValues.calculateBottomPadding()
        requirePrecondition(
            (left >= 0.dp) and (top >= 0.dp) and (right >= 0.dp) and (bottom >= 0.dp)
        ) { "Padding must be non-negative" }
        val leftPx = left.roundToPx()
        // Example at density 2 with 8dp left and right and 4dp top and bottom: horizontal is 32
        // and vertical is 16. A 100x50 child gives 132x66 before clamping and is placed at (16,
        // 8).
        val horizontal = right.roundToPx() + leftPx

        val topPx = top.roundToPx()
        val vertical = bottom.roundToPx() + topPx

        val placeable = measurable.measure(constraints.offset(-horizontal, -vertical))

        val width = constraints.constrainWidth(placeable.width + horizontal)
        val height = constraints.constrainHeight(placeable.height + vertical)

        return layout(width, height) {
            placeable.place(leftPx, topPx)
        }
    }
}
