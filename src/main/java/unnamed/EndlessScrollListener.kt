package unnamed

import androidx.recyclerview.widget.RecyclerView

class EndlessScrollListener(
    val callback: ScrollHost,
) : RecyclerView.OnScrollListener() {
    /**
     * The dy > 0 check means no load is requested for an upward scroll or a zero-dy pass while at
     * the bottom.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Asks for more items once the list is scrolled down to its end.
        if (!recyclerView.canScrollVertically(1) && dy > 0) {
            callback.getViewModel().onEvent(ListViewModel.Event.GridItemProcessor)
        }
    }
}
