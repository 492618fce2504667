/*
 * Answers the CameraCapabilities queries with figures from the lazy list in FlingHolder: item
 * count, items that fit the main axis, current position and last visible index.
 */
package unnamed

class GridSpanProvider(val state: FlingHolder) : CameraCapabilities {

    override fun getWidth() = state.lazyItem().count()

    // Main-axis size divided by the size from computeAverageSize, at least 1 once there are items.
    override fun getHeight(): Int {
        if (state.lazyItem().items().isEmpty()) return 0
        val lazyItem = state.lazyItem()
        // packedSize holds two 32-bit halves: vertical lists take the low half, others the high
        // half. For example, a size of 800 with an average of 300 gives 800 / 300 = 2.
        val mainAxisSize = (if (lazyItem.orientation() == Orientation2.Vertical) {
            lazyItem.packedSize() and 0xFFFFFFFF
        } else {
            lazyItem.packedSize() shr 32
        }).toInt()
        val averageSize = SharingStartedEagerly.computeAverageSize(state.lazyItem())

        return if (averageSize == 0) 1 else (mainAxisSize / averageSize).takeIf { it >= 1 } ?: 1
    }

    override fun isFlashAvailable() = state.lazyItem().items().isNotEmpty()

    override fun getSensorOrientation() = state.position().coerceAtLeast(0)

    override fun getMaxZoom(): Int {
        val endOfSearch = ListUtils.last(state.lazyItem().items()).index
        return endOfSearch.coerceAtMost(getWidth() - 1)
    }
}
