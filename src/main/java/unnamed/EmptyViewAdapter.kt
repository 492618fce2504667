/*
 * Shows the collection's empty state as a single RecyclerView row. createViewHolder inflates the
 * empty-view binding into an EmptyViewHolder. bindViewHolder takes that holder back, stretches it
 * across a staggered grid and sends button taps to onTryAgainClicked.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class EmptyViewAdapter(
    val emptyViewCallback: EmptyViewCallback
) : DelegateAdapter<CollectionEmptyViewItem, RecyclerView.ViewHolder>(
    CollectionEmptyViewItem::class.java
) {
    override fun bindViewHolder(
        modelClass: CollectionEmptyViewItem,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        // This cast relies on the holder coming from this adapter's createViewHolder, and any
        // other holder type throws ClassCastException.
        val emptyViewHolder = viewHolder as EmptyViewHolder

        emptyViewHolder.itemView.layoutParams?.let { layoutParams ->
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                // Full span makes the empty view fill every column of a staggered grid. Params
                // from other layout managers are left alone, and a view with no params is skipped.
                layoutParams.isFullSpan = true
                emptyViewHolder.itemView.layoutParams = layoutParams
            }
        }

        // Each bind replaces the previous listener, so rebinding never stacks callbacks.
        emptyViewHolder.binding.browserButtonTv.setOnClickListener {
            emptyViewCallback.onTryAgainClicked()
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = CollectionEmptyViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return EmptyViewHolder(binding = binding)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val emptyViewHolder = holder as EmptyViewHolder
        super.onViewAttachedToWindow(emptyViewHolder)
        emptyViewHolder.itemViewType
    }

    inner class EmptyViewHolder(val binding: CollectionEmptyViewBinding) : RecyclerView.ViewHolder(binding.root)
}
