package unnamed

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter

/**
 * Starts the muted preview of the video row most in view once a list stops scrolling (the rows'
 * players are built paused by VideoResourceAdapter) and pauses the others. The owner clears the
 * fields when its view goes away.
 */
class AutoPlayScrollListener(
    var recyclerView: RecyclerView?,
    var adapter: CompositeAdapter?,
    private val delayMillis: Long = 300L,
) : RecyclerView.OnScrollListener() {

    var handler: Handler? = Handler(Looper.getMainLooper())
    var pendingAutoPlay: Runnable? = null

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // A new scroll cancels the start that was waiting; only a list at rest plays.
        pendingAutoPlay?.let { handler?.removeCallbacks(it) }
        pendingAutoPlay = null
        if (newState == RecyclerView.SCROLL_STATE_IDLE) schedule()
    }

    /** Plays the most visible row after [delayMillis]; also used for the first page. */
    fun schedule() {
        val runnable = Runnable { playMostVisible() }
        pendingAutoPlay = runnable
        handler?.postDelayed(runnable, delayMillis)
    }

    private fun playMostVisible() {
        pendingAutoPlay = null
        val list = recyclerView ?: return
        val layoutManager = list.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION || adapter == null) return
        var best: VideoResourceAdapter.VideoViewHolder? = null
        var bestHeight = 0
        for (position in first..last) {
            val holder = list.findViewHolderForAdapterPosition(position) as? VideoResourceAdapter.VideoViewHolder ?: continue
            val view = holder.itemView
            val visible = minOf(view.bottom, list.height) - maxOf(view.top, 0)
            if (visible > bestHeight) {
                bestHeight = visible
                best = holder
            }
        }
        for (position in first..last) {
            val holder = list.findViewHolderForAdapterPosition(position) as? VideoResourceAdapter.VideoViewHolder ?: continue
            holder.player?.playWhenReady = holder === best
        }
    }
}
