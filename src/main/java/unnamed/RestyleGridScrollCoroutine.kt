package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridState

/**
 * Scrolls the grid back to its first item when there is a first key.
 */
suspend fun scrollGridToFirstKey(firstKey: Any?, gridState: LazyGridState) {
    if (firstKey == null) return
    // The key only gates the scroll, which jumps to the top without animating.
    gridState.scrollToItem(index = 0, scrollOffset = 0)
}
