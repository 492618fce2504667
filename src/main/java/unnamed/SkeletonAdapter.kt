/*
 * Delegate adapter for placeholder rows of the model class passed in. It inflates a
 * section-skeleton layout and binds no data. The root's shimmer runs only between attach and
 * detach.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** The explore list's section placeholder row (the Java SkeletonItem.class is ExploreItemType.Skeleton). */
class SkeletonAdapter(
    modelClass: Class<out ExploreItemType.Skeleton>
) : DelegateAdapter<ExploreItemType.Skeleton, SkeletonAdapter.SkeletonViewHolder>(modelClass) {

    /**
     * Inflated with attachToParent false, because RecyclerView adds the row view itself.
     */
    override fun createViewHolder(parent: ViewGroup) =
        SkeletonViewHolder(
            ItemExploreSectionSkeletonBinding
                .inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
        )

    override fun bindViewHolder(
        item: ExploreItemType.Skeleton,
        viewHolder: SkeletonViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        // Skeleton rows only show a placeholder, so there is nothing to bind.
    }

    /**
     * The shimmer starts here rather than in bind, so a recycled holder restarts it each time it
     * is attached again.
     */
    override fun onViewAttachedToWindow(viewHolder: SkeletonViewHolder) {
        viewHolder.binding.root.apply { startShimmer() }
    }

    /**
     * Stopping on detach keeps rows that have left the window from animating.
     */
    override fun onViewDetachedFromWindow(viewHolder: SkeletonViewHolder) {
        viewHolder.binding.root.apply { stopShimmer() }
    }

    class SkeletonViewHolder(
        val binding: ItemExploreSectionSkeletonBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
