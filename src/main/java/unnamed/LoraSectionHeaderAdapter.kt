/*
 * Shows each SectionItem as a header row whose inflated root is the title text view, filled from
 * the item's title.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class LoraSectionHeaderAdapter() : DelegateAdapter<SectionItem, LoraSectionHeaderAdapter.SectionHeaderViewHolder>(SectionItem::class.java) {
    override fun bindViewHolder(item: SectionItem, holder: SectionHeaderViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        // Every bind resets the text in full, and payloads are ignored.
        holder.binding.root.text = item.title
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The layout root is the title TextView itself.
        return SectionHeaderViewHolder(LoraSectionHeaderViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
    class SectionHeaderViewHolder(val binding: LoraSectionHeaderViewBinding) : RecyclerView.ViewHolder(binding.root)
}
