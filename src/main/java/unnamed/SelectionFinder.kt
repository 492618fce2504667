package unnamed

/**
 * Picks a value from an [IndexList] and computes offset deltas for placed items.
 */
internal interface SelectionFinder {

    /**
     * Finds the last value of [layoutInput] that is not greater than [selectionStart].
     *
     * @param selectionStart start offset.
     * @param selectionEnd end offset.
     * @param layoutInput values to search
     * @return a list holding the found value, or an empty list when [selectionEnd] is before
     * [selectionStart], [layoutInput] is empty or no value qualifies.
     */
    fun findRange(selectionStart: Int, selectionEnd: Int, layoutInput: IndexList): MutableIndexList

    /**
     * Calculates amount to scroll in the scroll orientation.
     *
     * @param marques placed items
     * @param activeChildIndex index skipped when looking for the first other item
     * @param activeChildOffset offset subtracted from that item's offset
     * @param scrollDistance proposed delta, or [Int.MIN_VALUE] for none
     * @param containerPrimaryAxisSize its negation is the lowest delta returned
     * @param isRtl whether to read the vertical (low 32 bits) instead of the horizontal offset
     * @return the delta, capped by the first other item's offset minus [activeChildOffset]
     */
    fun computeScrollDelta(
        marques: ArrayList<PlacedItem>,
        activeChildIndex: Int,
        activeChildOffset: Int,
        scrollDistance: Int,
        containerPrimaryAxisSize: Int,
        isRtl: Boolean
    ): Int

    companion object {
        /**
         * Returns the default selection finder.
         */
        internal val DEFAULT: SelectionFinder = object : SelectionFinder {
            override fun findRange(selectionStart: Int, selectionEnd: Int, layoutInput: IndexList): MutableIndexList {
                // A negative range means selectionEnd is before selectionStart.
                val range = selectionEnd - selectionStart
                // cant have negative ranges or empty input, return empty selection
                if (range < 0 || layoutInput.size == 0)
                    return IndexLists.EMPTY

                var startIndex = -1

                // Each value not greater than selectionStart overwrites startIndex, so the scan
                // keeps the last such value before the first larger one. For example, [2, 5, 9]
                // with start 6 gives 5.
                for (index in 0 until layoutInput.size) {
                    // current value is greater than start, we have found our value
                    if (layoutInput.get(index) > selectionStart)
                        break
                    startIndex = layoutInput.get(index)
                }

                // Still -1 when the first value already exceeds selectionStart.
                if (startIndex == -1)
                    return IndexLists.EMPTY

                // The result holds exactly one value.
                val result = MutableIndexList(1)
                result.add(startIndex)
                return result
            }

            override fun computeScrollDelta(
                marques: ArrayList<PlacedItem>,
                activeChildIndex: Int,
                activeChildOffset: Int,
                scrollDistance: Int,
                containerPrimaryAxisSize: Int,
                isRtl: Boolean
            ): Int {
                // Takes the first item in list order whose index differs from activeChildIndex.
                val other = marques.firstOrNull { it.index != activeChildIndex }
                val otherOffset = if (other != null) {
                    // packed offset: horizontal in the high 32 bits, vertical in the low 32 bits
                    val offset = other.getOffset(0)
                    (if (isRtl) offset and 0xffffffffL else offset shr 32).toInt()
                } else {
                    // Int.MIN_VALUE marks that there is no other item, so the result is not
                    // capped.
                    Int.MIN_VALUE
                }
                // When no distance is given, the delta falls back to the full negative container
                // size.
                val delta = if (scrollDistance == Int.MIN_VALUE) {
                    -containerPrimaryAxisSize
                } else {
                    // The lower bound is -containerPrimaryAxisSize. For example, size 500 and
                    // distance -800 give -500.
                    maxOf(-containerPrimaryAxisSize, scrollDistance)
                }
                if (otherOffset != Int.MIN_VALUE) {
                    // For example, delta 40, other offset 100 and active offset 80 give 20.
                    return minOf(delta, otherOffset - activeChildOffset)
                }
                return delta
            }
        }
    }
}
