package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.google.android.material.chip.Chip

/** Renders a [CustomChipsItem] as a checkable chip; a tap reports the item. */
class ChipsAdapterDelegate(
    private val onItemClick: (CustomChipsItem) -> Unit,
) : DelegateAdapter<CustomChipsItem, RecyclerView.ViewHolder>(CustomChipsItem::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            Chip(parent.context).apply {
                isCheckable = true
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            },
        ) {}

    override fun bindViewHolder(model: CustomChipsItem, holder: RecyclerView.ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        val chip = holder.itemView as Chip
        chip.text = model.label
        chip.isChecked = model.isSelected
        // Set again on every bind so a recycled holder reports the item it shows.
        chip.setOnClickListener { onItemClick(model) }
    }
}
