/*
 * Records on the owning fragment that the user has scrolled the list.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.features.mycreations.presentation.ui.LatestCreationsModalFragment

class ScrollStateListener(
    private val owner: LatestCreationsModalFragment,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only a user drag sets the flag; settling and programmatic scrolls leave it untouched,
        // and nothing here resets it.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            owner.hasScrolled = true
        }
    }
}
