/*
 * layout() seeds rangeList with a one-index range and widens it by one index per pass toward the
 * requested side. Each pass forces a remeasure and reruns the caller's block, stopping when the
 * block returns non-null, no items remain, or a cap is reached. hasBeyondBoundsItems and
 * isReversedDirection turn the numeric direction into an orientation test and a side.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.LayoutDirection

/**
 * Modifier node of a lazy list that composes extra items beyond the visible
 * bounds when a beyond-bounds layout is requested.
 */
class LazyListMeasureNode(
) : Modifier.Node(),
    LayoutModifierNode,
    BeyondBoundsLayoutParent,
    BeyondBoundsLayout {

    /**
     * These are lateinit, so all three must be assigned before layout or hasBeyondBoundsItems
     * runs, or access throws.
     */
    lateinit var measureState: CameraCapabilities
    lateinit var rangeList: RangeList
    lateinit var orientation: Orientation2

    override fun measure(
        scope: DensityScope,
        measurable: FrameSource,
        constraints: Long
    ): MeasureResult {
        // Measures the child with the given constraints and reports exactly its measured size as
        // this node's size.
        val placeable = measurable.frameAt(constraints)
        val width = placeable.measuredWidth
        val height = placeable.measuredHeight
        return scope.layout(width, height, emptyMap(),
            NodeActionRunner(placeable, handle = 4.toByte())
        )
    }

    override val beyondBoundsParent: BeyondBoundsLayoutParent
        get() = this

    override fun <T> layout(
        direction: Int,
        block: (BeyondBoundsLayout.BeyondBoundsCheck) -> T
    ): T {
        // With a non-positive width, isFlashAvailable false, or a detached node, the block still
        // runs once but sees no further items.
        if (measureState.width <= 0 || !measureState.isFlashAvailable || !isAttached) {
            return block(ALWAYS_FALSE)
        }

        val currentDirection = if (isReversedDirection(direction)) {
            RangeList.Range(
                measureState.maxZoom,
                measureState.maxZoom
            )
        } else {
            RangeList.Range(
                measureState.sensorOrientation,
                measureState.sensorOrientation
            )
        }
        rangeList.ranges.add(currentDirection)

        var currentKey = currentDirection
        var result: T? = null
        var counter = 0
        // Caps the passes at twice height, but never more than width: height 3 and width 10 allow
        // 6 passes.
        val maxCount = (measureState.height * 2).coerceAtMost(measureState.width)

        while (result == null && hasBeyondBoundsItems(currentKey, direction) && counter < maxCount) {
            // Forward directions grow the range by lowering start and reversed ones by raising
            // end, so (4,4) becomes (3,4) or (4,5).
            var addToIndex = currentKey.start
            var removeFromIndex = currentKey.end
            if (isReversedDirection(direction)) {
                removeFromIndex++
            } else {
                addToIndex--
            }
            val nextKey = RangeList.Range(addToIndex, removeFromIndex)

            // The new range is added before the old one is removed, so rangeList always holds a
            // range for this request during the swap.
            rangeList.ranges.add(nextKey)
            rangeList.ranges.remove(currentKey)
            currentKey = nextKey
            counter++
            nodeChainOf(this).forceRemeasure()

            // The check reads currentKey when it is called, so it reflects the latest widening.
            result = block(object : BeyondBoundsLayout.BeyondBoundsCheck {
                override fun hasMoreItems(): Boolean {
                    return hasBeyondBoundsItems(currentKey, direction)
                }
            })
        }

        // Drops the final range and remeasures, so the extra items are no longer kept.
        rangeList.ranges.remove(currentKey)
        nodeChainOf(this).forceRemeasure()
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    // Directions 1 and 2 run along the list; 3 and 4 are horizontal, 5 and 6 vertical.
    fun hasBeyondBoundsItems(key: RangeList.Range, direction: Int): Boolean {
        val hasOrientation = when (direction) {
            5, 6 -> orientation != Orientation2.Horizontal

            3, 4 -> orientation != Orientation2.Vertical

            1, 2 -> true

            else -> {
                error("Lazy list does not support beyond bounds layout for the specified direction")
            }
        }

        // Forward growth stops once start reaches 0, and reversed growth stops at the last index;
        // width 10 allows extending while end is at most 8.
        return hasOrientation && if (isReversedDirection(direction)) {
            key.end < measureState.width - 1
        } else {
            key.start > 0
        }
    }

    fun isReversedDirection(direction: Int): Boolean {
        return when (direction) {
            1 -> false

            2 -> true

            5 -> false

            6 -> true

            3 -> {
                // Directions 3 and 4 flip with layout direction: 3 is reversed only in RTL, and 4
                // only in LTR.
                when (nodeChainOf(this).layoutDirection) {
                    LayoutDirection.Ltr -> false
                    LayoutDirection.Rtl -> true
                }
            }

            4 -> {
                when (nodeChainOf(this).layoutDirection) {
                    LayoutDirection.Ltr -> true
                    LayoutDirection.Rtl -> false
                }
            }

            else -> {
                error("Lazy list does not support beyond bounds layout for the specified direction")
            }
        }
    }

    companion object {
        val ALWAYS_FALSE = object : BeyondBoundsLayout.BeyondBoundsCheck {
            override fun hasMoreItems(): Boolean = false
        }
    }
}
