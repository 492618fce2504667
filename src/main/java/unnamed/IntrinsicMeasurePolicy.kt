/*
 * Lays out children stacked at the origin, sized to the widest and tallest child, and publishes
 * that size to a shared state flow. measure runs every child with the parent's constraints, packs
 * the largest width and height into a Size3, and hands the measured placeables to
 * PlaceablesPlacer. The four intrinsic queries each return the maximum over children of one
 * IndexMapper call, or 0 when there are none. The measuredOnce flag lets a lookahead pass take
 * over the published size.
 */
package unnamed

import kotlin.math.max
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints

class IntrinsicMeasurePolicy(val state: SharedStateHolder3) : IntrinsicMeasurePolicy2 {
    /**
     * Set by the first lookahead measure; after that, only lookahead passes write the shared size.
     */
    var measuredOnce = false

    override fun MeasurePolicyScope.measure(
        measurables: List<FrameSource>,
        constraints: Constraints,
    ): MeasureResult {
        val sizeState = state.stateFlow
        var largestWidth = 0
        var largestHeight = 0
        // Example: children of 100x40 and 60x80 give a 100x80 layout, packed with 100 in the high
        // half.
        val placeables = measurables.mapTo(ArrayList(measurables.size)) {
            val placeable = it.frameAt(constraints)
            largestWidth = max(largestWidth, placeable.width)
            largestHeight = max(largestHeight, placeable.height)
            placeable
        }
        // Width in the high 32 bits, height in the low 32 bits
        val size = Size3((largestWidth.toLong() shl 32) or (largestHeight.toLong() and 0xFFFFFFFFL))
        // Lookahead passes always publish; an ordinary pass publishes only until a lookahead pass
        // has run, so a later main pass cannot overwrite the lookahead size.
        if (isLookingAhead) {
            measuredOnce = true
            sizeState.value = size
        } else if (!measuredOnce) {
            sizeState.value = size
        }
        return layout(largestWidth, largestHeight, emptyMap(), PlaceablesPlacer(placeables))
    }

    override fun minIntrinsicWidth(
        scope: LayoutDirectionAware,
        measurables: List<IndexMapper>,
        height: Int,
    ): Int {
        // No children means an intrinsic size of 0; otherwise the first child seeds the running
        // maximum.
        if (measurables.isEmpty()) return 0
        var intrinsicWidth = measurables[0].unmapIndex(height)
        for (index in 1..measurables.lastIndex) {
            intrinsicWidth = max(intrinsicWidth, measurables[index].unmapIndex(height))
        }
        return intrinsicWidth
    }

    override fun minIntrinsicHeight(
        scope: LayoutDirectionAware,
        measurables: List<IndexMapper>,
        width: Int,
    ): Int {
        if (measurables.isEmpty()) return 0
        var intrinsicHeight = measurables[0].mapIndex(width)
        for (index in 1..measurables.lastIndex) {
            intrinsicHeight = max(intrinsicHeight, measurables[index].mapIndex(width))
        }
        return intrinsicHeight
    }

    override fun maxIntrinsicWidth(
        scope: LayoutDirectionAware,
        measurables: List<IndexMapper>,
        height: Int,
    ): Int {
        if (measurables.isEmpty()) return 0
        var intrinsicWidth = measurables[0].getOffset(height)
        for (index in 1..measurables.lastIndex) {
            intrinsicWidth = max(intrinsicWidth, measurables[index].getOffset(height))
        }
        return intrinsicWidth
    }

    override fun maxIntrinsicHeight(
        scope: LayoutDirectionAware,
        measurables: List<IndexMapper>,
        width: Int,
    ): Int {
        if (measurables.isEmpty()) return 0
        var intrinsicHeight = measurables[0].getSize(width)
        for (index in 1..measurables.lastIndex) {
            intrinsicHeight = max(intrinsicHeight, measurables[index].getSize(width))
        }
        return intrinsicHeight
    }
}
