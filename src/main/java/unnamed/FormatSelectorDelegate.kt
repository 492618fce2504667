/*
 * Renders FormatDetailItem entries in a RecyclerView driven by DelegateAdapter. createViewHolder
 * inflates the row layout, and bindViewHolder fills the format and size texts and routes row taps
 * to the listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class FormatSelectorDelegate(
    val listener: FormatClickListener
) : DelegateAdapter<FormatDetailItem, FormatSelectorDelegate.FormatSelectorViewHolder>(FormatDetailItem::class.java) {


    override fun bindViewHolder(item: FormatDetailItem, holder: FormatSelectorViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        holder.binding.formatTv.text = item.name.uppercase()
        holder.binding.sizeTv.text = item.description

        // Set again on every bind because holders are recycled; the lambda captures this item, so
        // a tap reports the row's current item.
        holder.binding.root.setOnClickListener {
            listener.onFormatClick(item)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = FormatSelectorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FormatSelectorViewHolder(binding)
    }

    inner class FormatSelectorViewHolder(val binding: FormatSelectorItemBinding): RecyclerView.ViewHolder(binding.root)
}
