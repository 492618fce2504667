/*
 * Adapts a PagerState to CameraCapabilities by reading the pager's current layout info each time a
 * value is read. pageOffset moves the first visible index down and the last visible index up.
 */
package unnamed

class PaginationInfo(
    val paginator: PagerState,
    val pageOffset: Int
) : CameraCapabilities {
    override val tileHeight: Int
        get() {
            if (paginator.layoutInfo().visibleItems().size == 0) return 0
            val pageSize = ArgumentChecks3.viewportSize(paginator.layoutInfo())
            val maxOffset = paginator.layoutInfo().itemSize()
            val itemsCount = paginator.layoutInfo().itemSpacing() + maxOffset
            // A combined size of zero gives 1; otherwise the result is at least 1. For example,
            // 1000 / (300 + 20) = 3.
            return if (itemsCount == 0) 1
            else (pageSize / itemsCount).coerceAtLeast(1)
        }

    override val enabled: Boolean
        get() {
            return paginator.layoutInfo().visibleItems().isNotEmpty()
        }

    override val offsetY: Int
        get() = (paginator.firstVisibleIndex - pageOffset).coerceAtLeast(0)

    /**
     * Needs at least one visible item, because last() throws on an empty list. The result is
     * capped at itemCount - 1.
     */
    override val scrollRange: Int
        get() = (paginator.itemCount() - 1).coerceAtMost(
            paginator.layoutInfo().visibleItems().last().index + pageOffset
        )

    override val tileWidth: Int
        get() = paginator.itemCount()
}
