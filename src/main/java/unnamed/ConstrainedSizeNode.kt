/*
 * Lays out one child with no bound along a single axis, vertical or horizontal as set by vertical,
 * and shows only the window that fits the incoming constraints. The child is shifted by the offset
 * held in state.sizeState. Each measure pass writes the overflow, the viewport length and the full
 * content length into state, and clamps the offset into the new range. Placement then reads the
 * offset to move the child. The same state values feed the scroll-axis semantics, and the
 * intrinsic queries lift the main-axis bound just as measure does.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.horizontalScrollAxisRange
import androidx.compose.ui.semantics.verticalScrollAxisRange
import androidx.compose.ui.unit.Constraints

/**
 * A node that measures its child without a bound along its main axis and publishes the
 * resulting sizes to [state].
 *
 * @property vertical whether the main axis is vertical or horizontal.
 */
class ConstrainedSizeNode(
    var state: SwipeStateHolder,
    var vertical: Boolean,
) : Modifier.Node(), LayoutModifierNode, SemanticsModifierNode {

    override fun SemanticsPropertyReceiver.applySemantics() {
        yab.j(this)
        // ScrollAxisRange takes lambdas, so value and maxValue are read from state when they are
        // queried rather than captured here.
        val range = ScrollAxisRange(
            value = { state.sizeState.intValue.toFloat() },
            maxValue = { state.maxBound.intValue.toFloat() },
        )
        if (vertical) {
            verticalScrollAxisRange = range
        } else {
            horizontalScrollAxisRange = range
        }
    }

    /**
     * Intrinsics mirror measure: the main axis is queried with Constraints.Infinity, and the cross
     * axis keeps the size it was given.
     */
    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int,
    ): Int =
        if (vertical) measurable.minIntrinsicWidth(Constraints.Infinity) else measurable.minIntrinsicWidth(height)

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int,
    ): Int =
        if (vertical) measurable.maxIntrinsicWidth(Constraints.Infinity) else measurable.maxIntrinsicWidth(height)

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int,
    ): Int =
        if (vertical) measurable.minIntrinsicHeight(width) else measurable.minIntrinsicHeight(Constraints.Infinity)

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int,
    ): Int =
        if (vertical) measurable.maxIntrinsicHeight(width) else measurable.maxIntrinsicHeight(Constraints.Infinity)

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        requireOrientationIsConsistent(constraints)
        // The main axis gets an unbounded maximum so the child reports its full content length,
        // while the cross axis keeps the parent's maximum.
        val maxConstraint = if (vertical) Constraints.Infinity else constraints.maxHeight
        val measurePlaceable =
            measurable.measure(
                constraints.copy(
                    maxWidth = if (vertical) constraints.maxWidth else Constraints.Infinity,
                    maxHeight = maxConstraint,
                ),
            )
        // The node's own size is the child's size capped by the constraints, so along the main
        // axis it is the visible viewport.
        val width = measurePlaceable.width.coerceAtMost(constraints.maxWidth)
        val height = measurePlaceable.height.coerceAtMost(constraints.maxHeight)
        val standardSize = if (vertical) measurePlaceable.height else measurePlaceable.width
        val controlSize = if (vertical) height else width
        // This is the overflow, and it is never negative because the viewport is capped at the
        // content size. For example, content 1500 px tall in a 600 px viewport gives 900, and
        // content shorter than the viewport gives 0.
        val maxBounds = standardSize - controlSize

        with(state) {
            // Update state metrics.
            maxBound.intValue = maxBounds
            // This read is not observed, so measure does not re-run when the offset changes. The
            // offset is only lowered when the content shrank below it; for example, 1000 with
            // maxBounds 900 becomes 900.
            Snapshot.withoutReadObservation {
                if (sizeState.intValue > maxBounds) {
                    sizeState.intValue = maxBounds
                }
            }
            controlSizePx.intValue = controlSize
            standardSizePx.intValue = standardSize
            // Every measure pass resets wasSwiped to false.
            wasSwiped.value = false
        }

        // The offset is read inside the placement block, so a change to it re-runs only placement.
        // coerceIn keeps it within 0..maxBounds.
        return layout(width, height) {
            val offset = state.sizeState.intValue.coerceIn(0, maxBounds)
            if (vertical) {
                // A negative position moves the child up, or left in the horizontal case, so the
                // window starts at the offset into the content.
                measurePlaceable.place(0, -offset)
            } else {
                measurePlaceable.place(-offset, 0)
            }
        }
    }

    private fun requireOrientationIsConsistent(constraints: Constraints) {
        d2.j(
            constraints,
            if (vertical) Orientation.Vertical else Orientation.Horizontal,
        )
    }
}
