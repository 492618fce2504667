/*
 * Works out an inclusive span from the smallest range start to the largest range end, clamped to
 * the last item. Each placeholder entry is mapped through `safeGapLocalOffset`, and mapped indices
 * outside the span but inside [0, itemCount) are kept. Every span index is then added and the list
 * is sorted in place. Duplicate placeholder indices are not removed.
 */
package unnamed

/**
 * Collects the indices of the placeholder entries that lie outside the selection range and are valid for [text],
 * together with every index of the selection range, and returns them sorted.
 */
internal fun collectSortedIndices(
    text: ItemProvider,
    placeholderRanges: KeyedItemList,
    selectionRange: RangeSet,
): IntArrayList {
    val placeholders = placeholderRanges.state
    val existingOverrides = ReplayHelpers.readState(placeholders).items
    val ranges = selectionRange.ranges

    // When both inputs are empty, the shared `defaultInstance` is returned instead of a fresh
    // list.
    if (ranges.size == 0 && existingOverrides.isEmpty()) {
        return ConstantsHolder.defaultInstance
    }

    val overrides = IntArrayList()
    // With no ranges, the span is start 1 and end 0. The span loop is skipped, and every in-bounds
    // placeholder index is kept.
    var selectionStartState = 1
    val selectionEndState: Int
    if (selectionRange.ranges.size != 0) {
        val startCount = ranges.size
        if (startCount == 0) {
            CollectionErrors.throwEmpty("MutableVector is empty.")
        }
        val startContent = ranges.content
        selectionStartState = (startContent[0] as RangeSet.Range).start
        for (i in 0 until startCount) {
            val start = (startContent[i] as RangeSet.Range).start
            if (start < selectionStartState) {
                selectionStartState = start
            }
        }
        if (selectionStartState < 0) {
            Checks.fail("negative minIndex")
        }
        val endCount = ranges.size
        if (endCount == 0) {
            CollectionErrors.throwEmpty("MutableVector is empty.")
        }
        val endContent = ranges.content
        var maxEnd = (endContent[0] as RangeSet.Range).end
        for (i in 0 until endCount) {
            val end = (endContent[i] as RangeSet.Range).end
            if (end > maxEnd) {
                maxEnd = end
            }
        }
        // For example, a max end of 20 with 10 items clamps to 9. With 0 items the end is -1, so
        // the span stays empty.
        selectionEndState = minOf(maxEnd, text.itemCount() - 1)
    } else {
        selectionEndState = 0
    }

    val placeholderOverrides = existingOverrides
    val placeholderIterator = placeholderOverrides.size
    for (i in 0 until placeholderIterator) {
        val range = placeholderOverrides[i] as KeyedItemList.Entry
        val index = safeGapLocalOffset(
            offset = range.index,
            text = text,
            start = range.key,
        )
        if ((selectionStartState > index || index > selectionEndState) && index >= 0 && index < text.itemCount()) {
            overrides.add(index)
        }
    }

    if (selectionStartState <= selectionEndState) {
        var current = selectionStartState
        while (true) {
            overrides.add(current)
            if (current == selectionEndState) break
            current++
        }
    }

    val overridesSize = overrides.size
    if (overridesSize == 0) {
        return overrides
    }
    val overridesArray = overrides.values
    // Only the first `size` slots of the backing array are sorted.
    overridesArray.sort(0, overridesSize)
    return overrides
}
