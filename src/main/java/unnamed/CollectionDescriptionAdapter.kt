/*
 * Binds a collection description row that spans the full width of a staggered grid and switches
 * between a short view and a full view. Each bind shows the short group and hides the full text.
 * Tapping the short text or the group expands the row, and tapping the full text collapses it.
 * setExpanded keeps exactly one of the two visible. An empty description hides both.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.databinding.CollectionDescriptionItemBinding

class CollectionDescriptionAdapter :
    DelegateAdapter<CollectionDescriptionItem, CollectionDescriptionAdapter.DescriptionViewHolder>(
        CollectionDescriptionItem::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DescriptionViewHolder(
            CollectionDescriptionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun bindViewHolder(
        model: CollectionDescriptionItem,
        viewHolder: DescriptionViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        viewHolder.setFullSpan()

        val description = model.description

        viewHolder.binding.apply {
            if (description.isNotEmpty()) {
                descriptionShortTv.text = description
                descriptionShortTv.setOnClickListener { viewHolder.setExpanded(true) }

                shortGroup.isVisible = true
                shortGroup.setOnClickListener { viewHolder.setExpanded(true) }

                descriptionTv.text = description
                // Every bind restores the collapsed state, so an expanded row comes back collapsed
                // when it is rebound.
                descriptionTv.isGone = true
                descriptionTv.setOnClickListener { viewHolder.setExpanded(false) }
            } else {
                // Listeners set by an earlier bind stay attached, but their views are hidden.
                shortGroup.isGone = true
                descriptionTv.isGone = true
            }
        }
    }

    override fun onViewAttachedToWindow(holder: DescriptionViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.itemViewType
    }

    inner class DescriptionViewHolder(val binding: CollectionDescriptionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setFullSpan() {
            val lp = itemView.layoutParams
            // Only staggered grid params carry a span flag, so under other layout managers this
            // does nothing.
            if (lp is StaggeredGridLayoutManager.LayoutParams) {
                lp.isFullSpan = true
                // Assigning the params back requests a new layout, so the changed flag takes
                // effect.
                itemView.layoutParams = lp
            }
        }

        fun setExpanded(isExpanded: Boolean) {
            with(binding) {
                shortGroup.isGone = isExpanded
                descriptionTv.isGone = !isExpanded
            }
        }
    }
}
