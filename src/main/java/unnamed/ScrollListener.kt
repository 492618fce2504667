/*
 * Sends a LoadMore event to the fragment's view model when a downward scroll reaches the end of
 * the list.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

internal class ScrollListener(private val fragment: CreatorCreationsFragment) : RecyclerView.OnScrollListener() {
    /**
     * The dy > 0 check skips upward scrolls and the layout pass, which RecyclerView reports with
     * dy 0.
     */
    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
    ) {
        // 1 indicates checking the scrolling downward
        if (!recyclerView.canScrollVertically(1) && dy > 0) {
            fragment.viewModel.onEvent(CreatorCreationsEvent.Event.LoadMore)
        }
    }
}
