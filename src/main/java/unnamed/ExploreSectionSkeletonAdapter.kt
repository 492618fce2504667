/*
 * Delegate adapter for skeleton placeholder rows in the explore section. It inflates a shimmer
 * layout for each row and binds no data. The shimmer runs only while the row is attached to a
 * window and stops when the row is detached.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class ExploreSectionSkeletonAdapter(modelClass: Class<ExploreItemType.Skeleton>) :
    DelegateAdapter<ExploreItemType.Skeleton, ExploreSectionSkeletonAdapter.SkeletonViewHolder>(modelClass) {

    override fun createViewHolder(parent: ViewGroup): SkeletonViewHolder {
        // The view is not attached here because the RecyclerView adds the row itself. The root is
        // cast to ShimmerFrameLayout, so the layout's root must be one.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_explore_section_skeleton, parent, false)
            ?: NullChecks.throwNull("rootView")
        return SkeletonViewHolder(
            ItemExploreSectionSkeletonBinding(view as ShimmerFrameLayout)
        )
    }

    /**
     * Placeholders carry no model data, so binding does nothing.
     */
    override fun bindViewHolder(
        model: ExploreItemType.Skeleton,
        viewHolder: SkeletonViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) = Unit

    override fun onViewAttachedToWindow(holder: SkeletonViewHolder) {
        holder.binding.rootView.startShimmer()
    }

    override fun onViewDetachedFromWindow(holder: SkeletonViewHolder) {
        holder.binding.rootView.stopShimmer()
    }

    class SkeletonViewHolder(val binding: ItemExploreSectionSkeletonBinding) :
        RecyclerView.ViewHolder(binding.rootView)
}
