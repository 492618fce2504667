/*
 * Renders SectionItem rows for a delegate-based RecyclerView adapter. createViewHolder inflates a
 * SectionRowBinding for each holder, and bindViewHolder writes the item's title into that
 * binding's text view. SectionViewHolder only carries the binding between the two calls.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class SectionDelegateAdapter(
    val onClick: (SectionItem) -> Unit
) : DelegateAdapter<SectionItem, SectionDelegateAdapter.SectionViewHolder>(SectionItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches holder views itself, and a view
        // that already has a parent would be rejected.
        val binding = SectionRowBinding.inflate(inflater, parent, false)

        return SectionViewHolder(binding)
    }

    /**
     * Payloads are ignored, so partial and full binds both rewrite the title.
     */
    override fun bindViewHolder(
        model: SectionItem,
        holder: SectionViewHolder,
        payloads: List<DelegateAdapterItem.Payload>
    ) {
        with(holder.binding) {
            textView.text = model.title
        }
    }

    inner class SectionViewHolder(val binding: SectionRowBinding) : RecyclerView.ViewHolder(binding.root) {
    }
}
