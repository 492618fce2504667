/*
 * Measures and places children side by side horizontally, taking its spacing from
 * horizontalArrangement and sharing leftover width by each child's row weight. measure unpacks the
 * packed constraints and hands the work to Lazies.measureWeightedChildren. arrange, getConstraints
 * and measureRows are the RowLayoutPolicy overrides that position children, build per-child
 * constraints and produce the final layout. The four intrinsic methods estimate sizes without a
 * full measure. Width estimates add fixed widths to weighted widths scaled from the largest width
 * per unit of weight. Height estimates share the remaining width among weighted children and then
 * take the tallest child.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints

/**
 * Equality and hashing use both constructor values, so two policies built from equal arrangement
 * and alignment compare equal.
 */
class RowMeasurePolicy(
    val horizontalArrangement: ArrangementHost.Arrangement,
    val verticalAlignment: Alignment.VerticalAlignment
) : IntrinsicMeasurePolicy2, RowLayoutPolicy {
    /**
     * Wraps the placeables, their offsets and this policy in a NodeLayoutAction, then lays out a
     * box of mainAxisSize by width with no alignment lines.
     */
    override fun measureRows(placeables: Array<Placeable?>, density: DensityScope, offsets: IntArray, mainAxisSize: Int, width: Int): MeasureResult {
        val nodeLayoutAction = NodeLayoutAction(placeables, this, width, offsets)
        return density.layout(mainAxisSize, width, emptyMap(), nodeLayoutAction)
    }

    override fun getHeight2(placeable: Placeable): Int {
        return placeable.measuredHeight
    }

    override fun getWidth2(placeable: Placeable): Int {
        return placeable.measuredWidth
    }

    /**
     * Passes the scope's layout direction to horizontalArrangement, which writes one position for
     * each entry in sizes into outPositions.
     */
    override fun arrange(totalSize: Int, density: DensityScope, sizes: IntArray, outPositions: IntArray) {
        horizontalArrangement.arrange(density, totalSize, sizes, density.getLayoutDirection(), outPositions)
    }

    /**
     * Both branches give a cross-axis minimum of 0 and the given cross-axis maximum. prioritized
     * picks Constraints.build; otherwise RowConstraintsFactory.create builds the value.
     */
    override fun getConstraints(mainAxisMin: Int, mainAxisMax: Int, crossAxisMax: Int, prioritized: Boolean): Long {
        val rowPolicyFactory = RowPolicyFactory.DefaultRowPolicy
        return if (prioritized) {
            Constraints.Companion.build(mainAxisMin, mainAxisMax, 0, crossAxisMax)
        } else {
            RowConstraintsFactory.create(mainAxisMin, mainAxisMax, 0, crossAxisMax)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RowMeasurePolicy) {
            return false
        }
        return horizontalArrangement == other.horizontalArrangement && verticalAlignment == other.verticalAlignment
    }

    override fun hashCode(): Int {
        return horizontalArrangement.hashCode() * 31 + verticalAlignment.hashCode()
    }

    /**
     * Gives the height needed at availableWidth. Gaps are reserved first, capped at
     * availableWidth. Unweighted children then claim width in list order, and weighted children
     * split what is left. The result is the largest mapWidth over all children at their assigned
     * widths.
     */
    override fun maxIntrinsicHeight(scope: LayoutDirectionAware, measurables: List<HorizontalAlignment>, availableWidth: Int): Int {
        val gapPx = scope.roundToPx(horizontalArrangement.spacing)
        // An empty row needs no height, even when spacing is set.
        if (measurables.isEmpty()) {
            return 0
        }
        // With 3 children and gapPx 8, 16 px is reserved before any child, but never more than
        // availableWidth.
        var usedWidth = minOf((measurables.size - 1) * gapPx, availableWidth)
        var maxHeight = 0
        var totalWeight = 0.0f
        // First pass: unweighted children take their width, weights are summed
        for (index in measurables.indices) {
            val element = measurables[index]
            // A weight of 0 marks a fixed child. A negative weight matches neither branch, so that
            // child is skipped in both passes.
            val weight = Dispatchers.toFloat(Dispatchers.rowWeight(element))
            if (weight == 0.0f) {
                // An unbounded availableWidth keeps remaining unbounded, so later children are not
                // squeezed by earlier ones.
                val remaining = if (availableWidth == Int.MAX_VALUE) Int.MAX_VALUE else availableWidth - usedWidth
                val childWidth = minOf(element.mapHeight(Int.MAX_VALUE), remaining)
                usedWidth += childWidth
                maxHeight = maxOf(maxHeight, element.mapWidth(childWidth))
            } else if (weight > 0.0f) {
                totalWeight += weight
            }
        }
        // Example: availableWidth 300, usedWidth 100 and totalWeight 2 give round(200 / 2) = 100
        // per unit of weight, so a child weighing 1.5 gets round(150) = 150. maxOf keeps the share
        // at 0 when fixed children used all the width.
        val weightUnitSpace = if (totalWeight == 0.0f) {
            0
        } else if (availableWidth == Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else {
            Math.round(maxOf(availableWidth - usedWidth, 0) / totalWeight)
        }
        // Second pass: weighted children share the remaining width
        for (index in measurables.indices) {
            val element = measurables[index]
            val weight = Dispatchers.toFloat(Dispatchers.rowWeight(element))
            if (weight > 0.0f) {
                // An unbounded share is passed on as Int.MAX_VALUE instead of being scaled by the
                // weight.
                maxHeight = maxOf(maxHeight, element.mapWidth(if (weightUnitSpace != Int.MAX_VALUE) Math.round(weightUnitSpace * weight) else Int.MAX_VALUE))
            }
        }
        return maxHeight
    }

    /**
     * Gives the width needed at availableHeight. Fixed children add their mapHeight values
     * directly. Weighted children are all sized at the largest width per unit of weight. Example:
     * fixed 40, weight 1 at 30, and weight 2 at 100 give max(30, 50) = 50 per unit, then 50 * 3 +
     * 40 = 190, and 2 gaps of 8 make 206.
     */
    override fun maxIntrinsicWidth(scope: LayoutDirectionAware, measurables: List<HorizontalAlignment>, availableHeight: Int): Int {
        val gapPx = scope.roundToPx(horizontalArrangement.spacing)
        if (measurables.isEmpty()) {
            return 0
        }
        var maxWidthPerWeight = 0
        var fixedWidth = 0
        var totalWeight = 0.0f
        for (index in measurables.indices) {
            val element = measurables[index]
            val rowWeight = Dispatchers.toFloat(Dispatchers.rowWeight(element))
            val intrinsicWidth = element.mapHeight(availableHeight)
            if (rowWeight == 0.0f) {
                fixedWidth += intrinsicWidth
            } else if (rowWeight > 0.0f) {
                totalWeight += rowWeight
                maxWidthPerWeight = maxOf(maxWidthPerWeight, Math.round(intrinsicWidth / rowWeight))
            }
        }
        val childrenWidth = Math.round(maxWidthPerWeight * totalWeight) + fixedWidth
        return (measurables.size - 1) * gapPx + childrenWidth
    }

    /**
     * Unpacks the packed constraints and converts spacing to whole pixels once. It passes them,
     * with one empty placeable slot per child, to Lazies.measureWeightedChildren.
     */
    override fun measure(density: DensityScope, measurables: List<Measurable>, constraints: Long): MeasureResult {
        val minWidth = Constraints.minWidth(constraints)
        val minHeight = Constraints.minHeight(constraints)
        val maxWidth = Constraints.maxWidth(constraints)
        val maxHeight = Constraints.maxHeight(constraints)
        val roundToPx = density.roundToPx(horizontalArrangement.spacing)
        return Lazies.measureWeightedChildren(this, minWidth, maxWidth, minHeight, maxHeight, roundToPx, density, measurables, arrayOfNulls<Placeable>(measurables.size), measurables.size)
    }

    /**
     * Uses the same two-pass width share as maxIntrinsicHeight, but each child's height comes from
     * minIntrinsicSize at its assigned width.
     */
    override fun minIntrinsicHeight(scope: LayoutDirectionAware, measurables: List<HorizontalAlignment>, availableWidth: Int): Int {
        val gapPx = scope.roundToPx(horizontalArrangement.spacing)
        if (measurables.isEmpty()) {
            return 0
        }
        var usedWidth = minOf((measurables.size - 1) * gapPx, availableWidth)
        var maxHeight = 0
        var totalWeight = 0.0f
        // First pass: unweighted children take their width, weights are summed
        for (index in measurables.indices) {
            val element = measurables[index]
            val weight = Dispatchers.toFloat(Dispatchers.rowWeight(element))
            if (weight == 0.0f) {
                val remaining = if (availableWidth == Int.MAX_VALUE) Int.MAX_VALUE else availableWidth - usedWidth
                val childWidth = minOf(element.mapHeight(Int.MAX_VALUE), remaining)
                usedWidth += childWidth
                maxHeight = maxOf(maxHeight, element.minIntrinsicSize(childWidth))
            } else if (weight > 0.0f) {
                totalWeight += weight
            }
        }
        val weightUnitSpace = if (totalWeight == 0.0f) {
            0
        } else if (availableWidth == Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else {
            Math.round(maxOf(availableWidth - usedWidth, 0) / totalWeight)
        }
        // Second pass: weighted children share the remaining width
        for (index in measurables.indices) {
            val element = measurables[index]
            val weight = Dispatchers.toFloat(Dispatchers.rowWeight(element))
            if (weight > 0.0f) {
                maxHeight = maxOf(maxHeight, element.minIntrinsicSize(if (weightUnitSpace != Int.MAX_VALUE) Math.round(weightUnitSpace * weight) else Int.MAX_VALUE))
            }
        }
        return maxHeight
    }

    /**
     * Uses the same weight scaling as maxIntrinsicWidth, but each child's width comes from
     * mapToIndex(availableHeight).
     */
    override fun minIntrinsicWidth(scope: LayoutDirectionAware, measurables: List<HorizontalAlignment>, availableHeight: Int): Int {
        val gapPx = scope.roundToPx(horizontalArrangement.spacing)
        if (measurables.isEmpty()) {
            return 0
        }
        var maxWidthPerWeight = 0
        var fixedWidth = 0
        var totalWeight = 0.0f
        for (index in measurables.indices) {
            val element = measurables[index]
            val rowWeight = Dispatchers.toFloat(Dispatchers.rowWeight(element))
            val intrinsicWidth = element.mapToIndex(availableHeight)
            if (rowWeight == 0.0f) {
                fixedWidth += intrinsicWidth
            } else if (rowWeight > 0.0f) {
                totalWeight += rowWeight
                maxWidthPerWeight = maxOf(maxWidthPerWeight, Math.round(intrinsicWidth / rowWeight))
            }
        }
        // Scaling by the largest width per unit of weight, rather than summing, keeps every
        // weighted child at least as wide as its own intrinsic width.
        val childrenWidth = Math.round(maxWidthPerWeight * totalWeight) + fixedWidth
        return (measurables.size - 1) * gapPx + childrenWidth
    }

    override fun toString(): String {
        return "RowMeasurePolicy(horizontalArrangement=$horizontalArrangement, verticalAlignment=$verticalAlignment)"
    }
}
