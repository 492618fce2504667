package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * One trashed creation in the trash grid: its preview and a check mark when selected. A tap hands
 * the item to [onItemSelected]; a long press turns selection mode on and hands it to
 * [onLongItemSelected].
 */
class TrashCreationDelegate(
    private val onSelectionChanged: (Boolean) -> Unit,
    private val onItemSelected: (CreationView) -> Unit,
    private val onLongItemSelected: (CreationView) -> Unit,
) : DelegateAdapter<CreationView, TrashCreationDelegate.ViewHolder>(CreationView::class.java) {

    class ViewHolder(val binding: ItemTrashCreationBinding) : RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(ItemTrashCreationBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(model: CreationView, holder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        Glide.with(holder.binding.imageIv).load(model.preview.ifEmpty { model.url }).into(holder.binding.imageIv)
        holder.binding.selectedIv.setImageResource(
            if (model.isSelected) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked
        )
        holder.binding.root.setOnClickListener { onItemSelected(model) }
        holder.binding.root.setOnLongClickListener {
            onSelectionChanged(true)
            onLongItemSelected(model)
            true
        }
    }
}
