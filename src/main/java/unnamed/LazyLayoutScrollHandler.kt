/*
 * On each scroll, adjusts a window of item indices around the visible range of a lazy layout,
 * using item sizes cached from earlier measurements. scrollBy first points the helper at the
 * current layout snapshot and prefetch controller. It then grows the window backward or forward
 * over cached sizes, releases the items outside it, and fills it. The window is refreshed both
 * before and after this work.
 */
package unnamed

class LazyLayoutScrollHandler(
    config: ConfigProvider,
    val scrollState: PrefetchController,
    measureScope: LayoutMeasureScope,
) : Dispatcher2(config) {
    val measureHelper = LayoutInfoHelper(measureScope)

    fun scrollBy(difference: Float, coroutineScope: Point2) {
        measureHelper.layoutSnapshot = coroutineScope
        measureHelper.prefetchController = scrollState
        // The scroll offset is the negated difference; zero or a negative value takes the backward
        // branch.
        val scrollOffset = -difference

        refreshWindow()
        if (measureHelper.hasLayoutInfo()) {
            measureHelper.layoutInfo()!!
            itemCount = measureHelper.itemCount()
            val firstVisibleIndex = measureHelper.firstVisibleIndex()
            val lastVisibleIndex = measureHelper.lastVisibleIndex()
            val totalItemCount = measureHelper.itemCount()
            val startOffset = measureHelper.startOffset()
            val endOffset = measureHelper.endOffset()
            if (scrollOffset <= 0) {
                // Extend the window backwards over cached item sizes until the extra space is used up.
                startSpace = 0 - startOffset
                windowStart = firstVisibleIndex
                // Worked example: startOffset -30, first visible index 5, cached sizes 20 at index
                // 4 and 15 at index 3. startSpace starts at 30, falls to 10 with windowStart 4,
                // then to -5 with windowStart 3, and the loop stops.
                while (startSpace > 0) {
                    if (windowStart <= 0) break
                    // The loop also stops at the first index with no cached size, so the window
                    // never extends over an unmeasured item.
                    if (!itemSizes.containsKey(windowStart - 1)) break
                    val size = itemSizes[windowStart - 1]!!.size
                    windowStart--
                    startSpace -= size
                }
                // Releases every index before the new window start.
                releaseRange(0, windowStart - 1)
            } else {
                // Extend the window forwards over cached item sizes until the extra space is used up.
                endSpace = 0 - endOffset
                windowEnd = lastVisibleIndex
                while (endSpace > 0) {
                    if (windowEnd >= totalItemCount - 1) break
                    // This mirrors the backward case: growth stops at the last item or at the
                    // first neighbour with no cached size.
                    if (!itemSizes.containsKey(windowEnd + 1)) break
                    val size = itemSizes[windowEnd + 1]!!.size
                    windowEnd++
                    endSpace -= size
                }
                // Releases every index after the new window end, up to the last item.
                releaseRange(windowEnd + 1, totalItemCount - 1)
            }
        }
        if (measureHelper.hasLayoutInfo()) {
            // The line count from the config state is passed only when the layout info has an item
            // provider; otherwise 0 is passed.
            val constraintOffset = if (measureHelper.layoutInfo()!!.itemProvider != null) {
                (config.state as ScrollStateData).lineCount
            } else 0
            fillWindow(
                measureHelper,
                measureHelper.firstVisibleIndex(),
                measureHelper.lastVisibleIndex(),
                constraintOffset,
                measureHelper.endOffset(),
                measureHelper.startOffset(),
                scrollOffset,
                scrollOffset <= 0
            )
        }
        // Stores the offset for later calls, then refreshes the window again after filling.
        lastScrollDelta = scrollOffset
        refreshWindow()
    }
}
