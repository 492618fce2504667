package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * Draws an [ItemSelection] as its image; a tap hands the item to [onItemClick]. A selected item
 * shows as selected.
 */
class HeaderItemDelegate(
    val onItemClick: (ItemSelection) -> Unit,
) : DelegateAdapter<ItemSelection, HeaderItemDelegate.ViewHolder>(ItemSelection::class.java) {

    class ViewHolder(val binding: SerieResourceRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(SerieResourceRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(model: ItemSelection, holder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        val image = holder.binding.resourceImageTv
        image.load(model.aspectRatio.url.takeIf { it.isNotEmpty() }?.let { normalizeImageUrl(it) }) {
            placeholder(R.drawable.bg_skeleton)
        }
        holder.itemView.isSelected = model.isSelected
        image.setOnClickListener { onItemClick(model) }
    }
}
