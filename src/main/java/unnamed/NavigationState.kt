/*
 * Holds prefetch bookkeeping and finds the index next to the visible items in a given direction.
 */
package unnamed

class NavigationState {
    var requestOffset: Int = 0
    var request: PrefetchHandle? = null
    var lastPrefetchingIndex: Boolean = false
    var scrollToBeConsumed: Int = 0
    var progressBeforePrefetch: Float = 0f

    fun findAdjacentIndex(item: LazyItem, forward: Boolean): Int {

        return if (forward) {
            item.visibleItems().last().index + 1
        } else {
            // Gives -1 when the first visible index is 0.
            item.visibleItems().first().index - 1
        }
    }
}
