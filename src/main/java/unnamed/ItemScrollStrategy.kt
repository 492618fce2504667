package unnamed

import androidx.collection.IntList
import androidx.collection.emptyIntList
import androidx.collection.mutableIntListOf

/**
 * Strategy for picking an index from a list of indices and for computing an item's offset.
 */
interface ItemScrollStrategy {

    /**
     * Finds the last value in [itemPosition] that is not greater than [scrollPosition].
     *
     * @return a list holding that value, or an empty list when there is none
     */
    fun findNextIndex(scrollPosition: Int, itemsCount: Int, itemPosition: bs6): IntList

    /**
     * Computes an offset from [trailingViewport] and [viewportSize], capped by the offset of the first item
     * whose index is not [targetItem].
     */
    fun computeScrollDelta(
        items: ArrayList<l87>,
        targetItem: Int,
        leadingViewport: Int,
        trailingViewport: Int,
        viewportSize: Int,
        reverseLayout: Boolean,
    ): Int

    companion object {
        /**
         * Default strategy: picks the last value not past the scroll position and keeps the offset
         * no lower than -viewportSize.
         */
        val DEFAULT: ItemScrollStrategy = object : ItemScrollStrategy {
            override fun findNextIndex(scrollPosition: Int, itemsCount: Int, itemPosition: bs6): IntList {
                // Empty when scrollPosition exceeds itemsCount or there are no values.
                if (itemsCount - scrollPosition < 0 || itemPosition.b == 0) {
                    return emptyIntList()
                }
                var lastIndex = -1
                for (position in 0 until itemPosition.b) {
                    // Stops at the first value above scrollPosition: for ascending values 0, 4, 9
                    // and scrollPosition 6 the result is [4].
                    if (itemPosition.a(position) > scrollPosition) {
                        break
                    }
                    lastIndex = itemPosition.a(position)
                }
                // Still -1 when the very first value already exceeds scrollPosition.
                if (lastIndex == -1) {
                    return emptyIntList()
                }
                return mutableIntListOf(lastIndex)
            }

            override fun computeScrollDelta(
                items: ArrayList<l87>,
                targetItem: Int,
                leadingViewport: Int,
                trailingViewport: Int,
                viewportSize: Int,
                reverseLayout: Boolean,
            ): Int {
                // First item other than the target, if any
                val otherItem = items.firstOrNull { it.index != targetItem }
                val otherItemOffset = if (otherItem != null) {
                    // Packed offset: x in the high 32 bits, y in the low 32 bits
                    val offset = otherItem.l(0)
                    if (reverseLayout) (offset and 0xFFFFFFFFL).toInt() else (offset shr 32).toInt()
                } else {
                    // Marks that no other item exists, which skips the cap below.
                    Int.MIN_VALUE
                }
                // Int.MIN_VALUE means no trailing bound. With viewportSize 100, trailing -150
                // gives -100 and trailing 20 gives 20; an other item at 30 with leadingViewport 50
                // then caps it to -20.
                val delta = if (trailingViewport == Int.MIN_VALUE) {
                    -viewportSize
                } else {
                    maxOf(-viewportSize, trailingViewport)
                }
                if (otherItemOffset != Int.MIN_VALUE) {
                    return minOf(delta, otherItemOffset - leadingViewport)
                }
                return delta
            }
        }
    }
}
