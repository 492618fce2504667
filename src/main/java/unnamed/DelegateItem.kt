package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * One style of the style selector grid (StyleSelectFragment): its preview image, its name and a
 * check when selected. A tap reports the bound item to [onClick].
 */
class DelegateItem(
    val onClick: (StyleViewItem) -> Unit,
) : DelegateAdapter<StyleViewItem, DelegateItem.ViewHolder>(StyleViewItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(ItemStyleSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(model: StyleViewItem, holder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        with(holder.binding) {
            titleTv.text = model.value
            // A style without a preview shows no image rather than the recycled one.
            if (model.imageUrl != null) imageIv.load(model.imageUrl) else imageIv.setImageDrawable(null)
            selectedCheckIv.isVisible = model.isSelected
            root.setOnClickListener { onClick(model) }
        }
    }

    inner class ViewHolder(val binding: ItemStyleSelectBinding) : RecyclerView.ViewHolder(binding.root)
}
