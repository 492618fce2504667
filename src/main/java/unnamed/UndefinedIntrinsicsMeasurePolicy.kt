/*
 * A measure policy that stacks every child at the top-left corner and sizes itself to the largest
 * child, clamped to the constraints. Intrinsic measurement is left to the
 * NoIntrinsicsMeasurePolicy base, which reports the given error message.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.util.fastForEach

class UndefinedIntrinsicsMeasurePolicy(
    error: String,
) : LayoutNode.NoIntrinsicsMeasurePolicy(error) {

    override fun MeasureScope.measure(
        list: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        return when (list.size) {
            // With no children, the layout takes the minimum width and height the constraints
            // allow.
            0 -> layout(
                constraints.minWidth,
                constraints.minHeight,
                emptyMap()
            ) {}
            1 -> {
                val p = list[0].measure(constraints)
                // constrainWidth clamps the child's size into the allowed range; for example, a
                // child 50 wide under minWidth 100 yields a width of 100.
                layout(constraints.constrainWidth(p.width), constraints.constrainHeight(p.height), emptyMap()) { p.place(0, 0) }
            }
            else -> {
                val placeables = ArrayList<Placeable>(list.size)
                var maxWidth = 0
                var maxHeight = 0
                // Each child gets the parent constraints unchanged. The result combines the widest
                // width and tallest height, which can come from different children: 100x20 and
                // 40x80 give 100x80 before clamping.
                for (i in list.indices) {
                    val placeable = list[i].measure(constraints)
                    maxWidth = maxOf(placeable.width, maxWidth)
                    maxHeight = maxOf(placeable.height, maxHeight)
                    placeables.add(placeable)
                }
                layout(constraints.constrainWidth(maxWidth), constraints.constrainHeight(maxHeight), emptyMap()) { placeables.fastForEach { it.place(0, 0) } }
            }
        }
    }

    companion object {
        /**
         * A single shared instance whose message is used when intrinsics are requested.
         */
        val UNDEFINED_INTRINSICS =
            UndefinedIntrinsicsMeasurePolicy("Undefined intrinsics block and it is required")
    }
}
