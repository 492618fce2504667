/*
 * Delegate adapter for a single highlighted row: it inflates a title, a see-more button and a
 * horizontal carousel, and fills the carousel from a Section's use cases. Each view holder owns a
 * CompositeAdapter that mixes an image delegate with one HighlightedVideoAdapter, which the
 * adapter and all its holders share. Playback is driven from outside the carousel. Attaching a
 * holder, or the carousel settling idle, checks visibility and may start playback, while detaching
 * or the start of a drag stops it.
 */
package unnamed

import android.graphics.Rect
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.carousel.CarouselSnapHelper
import com.google.android.material.carousel.MultiBrowseCarouselStrategy

/**
 * Binds Section items to a title, a see-more button and a carousel.
 */
class HighlightedUseCasesAdapter(
    val clickListener: (UseCaseView) -> Unit,
    val seeMoreListener: () -> Unit
) : DelegateAdapter<HighlightedUseCasesAdapter.Section, ViewHolder>(Section::class.java) {

    /** The highlighted row's item: its title and the use cases of its carousel. */
    data class Section(val title: String, val items: List<UseCaseView>) : DelegateAdapterItem {
        /**
         * Every Section returns this same constant id; only content(), built from the title and
         * the use-case list, varies between them.
         */
        override fun id(): Any = "highlighted"

        override fun content(): Any = listOf(title, items)
    }

    /**
     * Created once per adapter and registered at key 1 in every holder's CompositeAdapter, so a
     * stopPlayback call here or from the scroll listener acts on the same delegate for all
     * holders.
     */
    val carouselItem = HighlightedVideoAdapter(clickListener)
    val items = listOf(
        carouselItem
    )

    override fun bindViewHolder(
        item: Section,
        holder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        // The cast throws if this delegate is bound to a holder it did not create.
        holder as HighlightedUseCasesViewHolder
        holder.binding.title.text = item.title
        holder.adapter.submitList(item.items)
        // Set on every bind, replacing the listener left from the holder's previous item.
        holder.binding.seeMore.setOnClickListener {
            seeMoreListener()
        }
    }

    inner class HighlightedUseCasesViewHolder(
        val binding: UseCasesBinding,
    ) : ViewHolder(binding.root) {

        val adapter: CompositeAdapter = CompositeAdapter(
            SparseArray<DelegateAdapter<*, *>>().apply {
                put(0, HighlightedImageDelegate(clickListener))
                put(1, carouselItem)
            }
        )

        init {
            with(binding.useCasesRv) {
                // Multi-browse carousel with snapping; nested scrolling is turned off so the
                // horizontal carousel does not hand its scroll to an enclosing scrolling parent.
                layoutManager = CarouselLayoutManager(MultiBrowseCarouselStrategy())
                adapter = this@HighlightedUseCasesViewHolder.adapter
                CarouselSnapHelper().attachToRecyclerView(this)
                isNestedScrollingEnabled = false
                addOnScrollListener(UseCasesScrollListener(this@HighlightedUseCasesAdapter, this@HighlightedUseCasesViewHolder))
            }
        }

        // plays only while at least half of the item is on screen
        fun reportVisibility() {
            with(carouselItem) {
                if (itemView.isShown && itemView.isAttachedToWindow) {
                    val visibleArea = Rect()
                    val isVisible: Boolean = itemView.getGlobalVisibleRect(visibleArea)
                    // The visible height must be at least half the full height: a 300 px tall view
                    // passes with 150 px on screen and fails with 149 px.
                    if (isVisible && visibleArea.height() >= itemView.height * 0.5) {
                        playMostVisible()
                        return
                    }
                }

                stopPlayback()
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        UseCasesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .run {
                HighlightedUseCasesViewHolder(
                    this
                )
            }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as HighlightedUseCasesViewHolder)
            .reportVisibility()
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        holder as HighlightedUseCasesViewHolder
        carouselItem.stopPlayback()
        super.onViewDetachedFromWindow(holder)
    }
}
