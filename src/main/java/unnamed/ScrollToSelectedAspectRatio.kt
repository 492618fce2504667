/*
 * Scrolls the list so the selected item sits centered, and does nothing for negative indices.
 */
package unnamed

class ScrollToSelectedAspectRatio(
    private val selectedIndex: Int,
    private val listState: FlingHolder
) {
    suspend fun scrollToSelected() {
        if (selectedIndex >= 0) {
            listState.scrollToItemCentered(selectedIndex)
        }
    }
}
