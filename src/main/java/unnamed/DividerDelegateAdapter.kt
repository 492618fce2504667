/*
 * Renders DividerItem rows in a delegate-based RecyclerView adapter. createViewHolder inflates a
 * DividerRowBinding once per holder, and bindViewHolder only toggles the two spacer views from the
 * item's hidden flag.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * The delegate adapter for presenting a [DividerItem].
 */
class DividerDelegateAdapter : DelegateAdapter<DividerItem, DividerDelegateAdapter.DividerViewHolder>(
    DividerItem::class.java
) {

    override fun createViewHolder(parent: ViewGroup): DividerViewHolder {
        // Passing false leaves attaching the row to RecyclerView, which adds holder views itself.
        return DividerViewHolder(DividerRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun bindViewHolder(
        item: DividerItem,
        viewHolder: DividerViewHolder,
        actions: List<DelegateAdapterItem.Payload>
    ) {
        viewHolder.binding.apply {
            // GONE, not INVISIBLE, so hidden spacers take no space. Payloads are ignored, so every
            // bind sets both spacers fully.
            val visibility = if (item.hidden.not()) View.VISIBLE else View.GONE
            startSpaceV.visibility = visibility
            endSpaceV.visibility = visibility
        }
    }

    class DividerViewHolder(val binding: DividerRowBinding) :
        RecyclerView.ViewHolder(binding.root)
}
