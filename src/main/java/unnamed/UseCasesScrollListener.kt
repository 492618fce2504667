/*
 * Pauses the shared carousel video when a drag starts and rechecks visibility when scrolling
 * settles idle. It also stops a drag-started scroll once it has covered more than one list width.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class UseCasesScrollListener(private val adapter:HighlightedUseCasesAdapter, private val holder: HighlightedUseCasesAdapter.HighlightedUseCasesViewHolder) : RecyclerView.OnScrollListener(){
    private var scrolledDistance = 0
    private var isDragging = false


    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                isDragging = false
                scrolledDistance = 0
                holder.reportVisibility()
            }
            RecyclerView.SCROLL_STATE_DRAGGING ->{
                isDragging = true
                scrolledDistance = 0
                adapter.carouselItem.stopPlayback()
            }
            else -> {
                //do nothing
            }
        }

    }
    /**
     * isDragging stays true through settling until idle, so a fling counts as well; with a width
     * of 1080, reaching 1100 px stops the scroll.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (isDragging){
            scrolledDistance += abs(dx)
            if (scrolledDistance > recyclerView.width) recyclerView.stopScroll()
        }
    }
}
