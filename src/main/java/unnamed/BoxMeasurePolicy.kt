/*
 * Measures and places the children of a box-style layout. With no children the box simply takes
 * the size read from the incoming constraints; otherwise children are measured and the box grows
 * to fit the largest one. Children whose parent data is an active CompositionLocalNode do not size
 * the box: they are measured afterwards at exactly the box's final size. Every child is then
 * placed inside the box by its own alignment from parent data, falling back to the policy's
 * alignment.
 */
package unnamed

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints

internal data class BoxMeasurePolicy(
    val alignment: Alignment,
    val propagateMinConstraints: Boolean,
) : IntrinsicMeasurePolicy2 {
    override fun measure(
        density: DensityScope,
        measurables: List<FrameSource>,
        constraints: Long,
    ): MeasureResult {
        // No children means nothing to measure or place, so the layout takes its size straight
        // from the constraints.
        if (measurables.isEmpty()) {
            return density.layout(
                Constraints.width(constraints), Constraints.height(constraints), emptyMap()
            ) {}
        }
        // When propagateMinConstraints is false, children get the masked constraints and can
        // therefore come out smaller than the box.
        val contentConstraints = if (propagateMinConstraints) {
            constraints
        } else {
            // keep only the maximum dimensions
            constraints and 0x1fffffffcL.inv()
        }
        when (measurables.size) {
            // With a single child no second pass is needed, because an active child can be given
            // the box size up front.
            1 -> {
                val measurable = measurables[0]
                val boxChildData = measurable.parentData as? CompositionLocalNode
                val placeable: Placeable
                val boxWidth: Int
                val boxHeight: Int
                // An active child does not affect the box size: the box takes the size read from
                // the constraints, and the child is measured with fixed constraints of exactly
                // that width and height.
                if (boxChildData != null && boxChildData.active) {
                    boxWidth = Constraints.width(constraints)
                    boxHeight = Constraints.height(constraints)
                    val fixedWidth = Constraints.width(constraints)
                    val fixedHeight = Constraints.height(constraints)
                    // Both sizes must be non-negative before they are packed; a negative one is
                    // handed to PreconditionHelper.illegalArgument.
                    if (!(fixedWidth >= 0 && fixedHeight >= 0)) {
                        PreconditionHelper.illegalArgument("width and height must be >= 0")
                    }
                    placeable = measurable.frameAt(
                        ConstraintsHelper.packConstraints(fixedWidth, fixedWidth, fixedHeight, fixedHeight)
                    )
                } else {
                    placeable = measurable.frameAt(contentConstraints)
                    // The box is at least the constraint-derived size and grows to fit the child.
                    // For example, 100 by 50 with a 120 by 40 child gives a box of 120 by 50.
                    boxWidth = maxOf(Constraints.width(constraints), placeable.measuredWidth)
                    boxHeight = maxOf(Constraints.height(constraints), placeable.measuredHeight)
                }
                return density.layout(boxWidth, boxHeight, emptyMap()) {
                    // Parent data is read again at placement time, and a child's own alignment
                    // wins over the policy's alignment.
                    val boxChildDataNode = measurable.parentData as? CompositionLocalNode
                    val childAlignment = boxChildDataNode?.alignment ?: alignment
                    placeable.placeAligned(boxWidth, boxHeight, childAlignment, false, null)
                }
            }

            else -> {
                // Each slot stays null until its child is measured, and every index is filled by
                // one of the two passes below.
                val placeables = arrayOfNulls<Placeable>(measurables.size)
                var boxWidth = Constraints.width(constraints)
                var boxHeight = Constraints.height(constraints)
                var hasMatchParentSize = false
                // First pass: only children without active parent data are measured, and the box
                // grows to the largest of them.
                measurables.forEachIndexed { index, measurable ->
                    val boxChildData = measurable.parentData as? CompositionLocalNode
                    if (boxChildData != null && boxChildData.active) {
                        hasMatchParentSize = true
                    } else {
                        val placeable = measurable.frameAt(contentConstraints)
                        placeables[index] = placeable
                        boxWidth = maxOf(boxWidth, placeable.measuredWidth)
                        boxHeight = maxOf(boxHeight, placeable.measuredHeight)
                    }
                }
                // Second pass: active children are measured at exactly the final box size. A side
                // equal to Int.MAX_VALUE gets a minimum of 0 instead, so that side is bounded only
                // by its maximum.
                if (hasMatchParentSize) {
                    val matchParentSizeConstraints = ConstraintsHelper.createConstraints(
                        minWidth = if (boxWidth == Int.MAX_VALUE) 0 else boxWidth,
                        maxWidth = boxWidth,
                        minHeight = if (boxHeight == Int.MAX_VALUE) 0 else boxHeight,
                        maxHeight = boxHeight,
                    )
                    measurables.forEachIndexed { index, measurable ->
                        val boxChildData = measurable.parentData as? CompositionLocalNode
                        if (boxChildData != null && boxChildData.active) {
                            placeables[index] = measurable.frameAt(matchParentSizeConstraints)
                        }
                    }
                }
                return density.layout(boxWidth, boxHeight, emptyMap()) {
                    // The cast holds because every child was measured in one of the two passes.
                    // Any active child sets hasMatchParentSize, so the second pass always runs
                    // when one exists.
                    placeables.forEachIndexed { index, _placeable ->
                        val placeable = _placeable as Placeable
                        val measurable = measurables[index]
                        val childAlignment =
                            (measurable.parentData as? CompositionLocalNode)?.alignment ?: alignment
                        placeable.placeAligned(
                            boxWidth,
                            boxHeight,
                            childAlignment,
                            false,
                            null
                        )
                    }
                }
            }
        }
    }
}
