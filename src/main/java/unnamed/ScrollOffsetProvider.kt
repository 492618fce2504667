package unnamed

/**
 * Scroll position of a lazy layout read from [layoutState]; scrolling itself is forwarded to
 * [delegate].
 */
class ScrollOffsetProvider(
    val delegate: ScrollDelegate,
    val layoutState: ScrollLayoutHolder,
) : ScrollOffsetSource,
    ScrollDelegate by delegate {

    override fun getSize(): Int = layoutState.layoutInfo().totalItemCount()

    // Index of the last visible item, or 0 when nothing is visible.
    override fun getCurrentIndex(): Int {
        return layoutState.layoutInfo().visibleItems().lastOrNull()?.index ?: 0
    }

    override fun applyScroll(total: Int, offset: Int) {
        layoutState.scrollTo(total, offset)
    }

    override fun getOffsetForIndex(index: Int): Int {
        val layoutInfo = layoutState.layoutInfo()
        // With nothing visible there is no size to average, so 0 is returned.
        if (layoutInfo.visibleItems().isEmpty()) return 0

        val firstVisible = layoutState.firstVisibleIndex()

        // If index is within the visible range, its exact offset is read from the visible items.
        if (index in firstVisible..getCurrentIndex()) {
            // Falls back to 0 if the index has no entry among the visible items.
            val row = layoutInfo.visibleItems().firstOrNull { it.index == index }
            return row?.offset ?: 0
        }

        // Linear distribution based on average item size
        val currentAverageSize = averageItemSize(layoutInfo)
        // Example: index 10, first visible 4, average size 50, first visible offset 20 gives (10 -
        // 4) * 50 - 20 = 280.
        return (index - layoutState.firstVisibleIndex()) * currentAverageSize - layoutState.firstVisibleOffset()
    }

    override fun getFirstVisibleOffset(): Int = layoutState.firstVisibleOffset()

    override fun getFirstVisibleIndex(): Int = layoutState.firstVisibleIndex()
}
