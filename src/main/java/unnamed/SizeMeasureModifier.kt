/*
 * Measures the wrapped content with constraints computed by a subclass, optionally limited by the
 * incoming constraints, and reports the content's own measured size as the layout size, placing it
 * through assignTo. The four intrinsic measurements pass straight to the measurable's matching
 * calls, so computeMeasuredSize does not affect them.
 */
package unnamed

import androidx.compose.ui.Modifier

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

internal abstract class SizeMeasureModifier : Modifier.Node(), MeasureModifier {

    /**
     * Computes the constraints with which the wrapped content is measured.
     */
    abstract fun computeMeasuredSize(measurable: FrameSource, constraints: Long): Long

    /**
     * Whether the computed constraints are also constrained by the incoming ones.
     */
    abstract val isMatchingParentSize: Boolean

    override fun maxIntrinsicHeight(scope: LayoutDirectionAware, measurable: IndexMapper, width: Int): Int {
        return measurable.getSize(width)
    }

    override fun maxIntrinsicWidth(scope: LayoutDirectionAware, measurable: IndexMapper, height: Int): Int {
        return measurable.getOffset(height)
    }

    final override fun measure(scope: DensityScope, measurable: FrameSource, constraints: Long): MeasureResult {
        val size = computeMeasuredSize(measurable, constraints)
        // When isMatchingParentSize is true, the computed constraints go through
        // Constraints.constrain together with the incoming ones; otherwise the child gets them
        // exactly as computed.
        val childConstraints = if (isMatchingParentSize) {
            Constraints.constrain(constraints, size)
        } else {
            size
        }
        val placeable = measurable.frameAt(childConstraints)
        fun placementBlock(): MeasureScope.PlacementScope.() -> Unit {
            return {
                placeable.assignTo(this) // PlacementScope.place(Placeable)
            }
        }
        // The layout takes the placeable's measured width and height, whatever the incoming
        // constraints were, and reports no alignment lines.
        return scope.layout(placeable.measuredWidth, placeable.measuredHeight, emptyMap(), placementBlock())
    }

    override fun minIntrinsicHeight(scope: LayoutDirectionAware, measurable: IndexMapper, width: Int): Int {
        return measurable.mapIndex(width)
    }

    override fun minIntrinsicWidth(scope: LayoutDirectionAware, measurable: IndexMapper, height: Int): Int {
        return measurable.unmapIndex(height)
    }
}
