/*
 * Builds the items for one index inside a snapshot made current for the call. It asks the active
 * layout info's spanLookup for that index's entries and creates one item per entry through the
 * item factory. The previous snapshot is restored in the finally block, even if creation throws.
 */
package unnamed

class PagedItemsLoader(val state: PagedItemsState) {
    fun loadItems(index: Int): ArrayList<Any?> {
        val indexedItems = ArrayList<Any?>()
        val prevSnapshot = SnapshotHandle.takeSnapshot()
        val readObserver = prevSnapshot?.readObserver()
        val snapshot = SnapshotHandle.makeCurrent(prevSnapshot)
        try {
            // isDirect picks the direct layout info over the lazily held one, and a null layout
            // info returns an empty list.
            val layoutInfo = if (state.isDirect) state.direct else state.lazy.value
            if (layoutInfo != null) {
                val itemCounter = IntCounter()
                // The counter starts at 1 and the same instance goes to every ItemLoadLambda built
                // in this call.
                itemCounter.element = 1
                val indexedValues = layoutInfo.spanLookup.invoke(index)
                for (i in 0 until indexedValues.size) {
                    val indexedValue = indexedValues[i]
                    indexedItems.add(
                        state.itemFactory.createItem(
                            indexedValue.first,
                            indexedValue.second.span,
                            false,
                            ItemLoadLambda(
                                null,
                                itemCounter,
                                indexedValues,
                                index,
                                layoutInfo
                            )
                        )
                    )
                }
            }
        } finally {
            SnapshotHandle.restore(prevSnapshot, snapshot, readObserver)
        }
        return indexedItems
    }
}
