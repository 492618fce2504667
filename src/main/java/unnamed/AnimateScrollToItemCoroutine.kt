/*
 * Scrolls this grid state to an item with animation through a grid scroll controller.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridState

suspend fun LazyGridState.animateScrollToItem(
    scope: ScrollingScope,
    index: Int,
    scrollOffset: Int,
) {
    // The third argument is the layout's items per line times 100, so 4 per line passes 400.
    GridScrollController(scope, this, 0).animateToItem(
        index,
        scrollOffset,
        (e.value as GridLayoutResult).lineItemCount * 100,
        (e.value as GridLayoutResult).density,
    )
}
