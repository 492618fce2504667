/*
 * Measures every child with the parent's constraints and places them all at the top-left corner,
 * so later children draw over earlier ones. The layout takes the width of the widest child and the
 * height of the tallest one.
 */
package unnamed

import androidx.compose.ui.layout.MeasurePolicy

internal val StackMeasurePolicy = MeasurePolicy { measurables, constraints ->
    var width = 0
    var height = 0

    val placeables = measurables.map { measurable ->
        measurable.measure(constraints).also { placeable ->
            width = maxOf(width, placeable.width)
            height = maxOf(height, placeable.height)
        }
    }

    // With no children, the layout takes the minimum size the constraints allow.
    if (measurables.isEmpty()) {
        width = constraints.minWidth
        height = constraints.minHeight
    }

    layout(width, height) {
        placeables.forEach { it.place(0, 0) }
    }
}
