package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class SkeletonAdapter(
    modelClass: Class<out SkeletonItem>
) : DelegateAdapter<SkeletonItem, SkeletonAdapter.SkeletonViewHolder>(modelClass) {

    /**
     * Inflates without attaching to parent, because RecyclerView adds the row itself.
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
        item: SkeletonItem,
        viewHolder: SkeletonViewHolder,
        payloads: List<Any>
    ) {
        // Skeleton rows only show a placeholder, so there is nothing to bind.
    }

    /**
     * The shimmer animates only while the row is on screen.
     */
    override fun onViewAttachedToWindow(viewHolder: SkeletonViewHolder) {
        viewHolder.binding.root.apply { startShimmer() }
    }

    /**
     * Stopping on detach keeps rows that are off screen or waiting for reuse from animating.
     */
    override fun onViewDetachedFromWindow(viewHolder: SkeletonViewHolder) {
        viewHolder.binding.root.apply { stopShimmer() }
    }

    class SkeletonViewHolder(
        val binding: ItemExploreSectionSkeletonBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
